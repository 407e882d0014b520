/*
 * Models one circle that can travel as a Parcelable and can be compared as a value. writeToParcel
 * and the Parcel constructor must keep the same field order, with the boolean carried as a byte,
 * and CREATOR hands reading to CircleCreator. equals and hashCode use all eight fields, so two
 * instances read from separate parcels of the same data are equal.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

public class Circle implements Parcelable {
    private String id;
    private String circleImage;
    private String dictdataValue;
    private boolean isAttentioned;
    private String createDate;
    private String memberCount;
    private String circleName;
    private String circleDescribe;

    public String getCircleDescribe() {
        return circleDescribe;
    }

    public String getCircleImage() {
        return circleImage;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getDictdataValue() {
        return dictdataValue;
    }

    public String getId() {
        return id;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public boolean isAttentioned() {
        return isAttentioned;
    }

    /**
     * Changing this flag, or the name below, changes equals and hashCode, so an instance held in a
     * HashSet or used as a HashMap key must be removed before the change and added again after it.
     */
    public void setAttentioned(boolean attentioned) {
        isAttentioned = attentioned;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.circleImage);
        dest.writeString(this.dictdataValue);
        dest.writeByte(this.isAttentioned ? (byte) 1 : (byte) 0);
        dest.writeString(this.createDate);
        dest.writeString(this.memberCount);
        dest.writeString(this.circleName);
        dest.writeString(this.circleDescribe);
    }

    public Circle() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two string reads
     * would silently swap their values, and moving the byte read would misalign the fields read
     * after it.
     */
    protected Circle(Parcel in) {
        this.id = in.readString();
        this.circleImage = in.readString();
        this.dictdataValue = in.readString();
        this.isAttentioned = in.readByte() != 0;
        this.createDate = in.readString();
        this.memberCount = in.readString();
        this.circleName = in.readString();
        this.circleDescribe = in.readString();
    }

    public static final Creator<Circle> CREATOR = new CircleCreator();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses of Circle, and it rejects null because null is not an
        // instance of any type.
        if (!(o instanceof Circle)) return false;

        Circle circle = (Circle) o;

        if (isAttentioned != circle.isAttentioned) return false;
        // Each string comparison is null-safe: two nulls count as equal, and a null against a
        // non-null value counts as different.
        if (circleDescribe != null ? !circleDescribe.equals(circle.circleDescribe) : circle.circleDescribe != null)
            return false;
        if (circleImage != null ? !circleImage.equals(circle.circleImage) : circle.circleImage != null) return false;
        if (circleName != null ? !circleName.equals(circle.circleName) : circle.circleName != null) return false;
        if (createDate != null ? !createDate.equals(circle.createDate) : circle.createDate != null) return false;
        if (dictdataValue != null ? !dictdataValue.equals(circle.dictdataValue) : circle.dictdataValue != null)
            return false;
        if (id != null ? !id.equals(circle.id) : circle.id != null) return false;
        if (memberCount != null ? !memberCount.equals(circle.memberCount) : circle.memberCount != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal circles always share a hash. With
        // every string null and isAttentioned true, the result goes 0, 0, 0, then 1, then 31, 961,
        // 29791 and 923521.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (circleImage != null ? circleImage.hashCode() : 0);
        result = 31 * result + (dictdataValue != null ? dictdataValue.hashCode() : 0);
        result = 31 * result + (isAttentioned ? 1 : 0);
        result = 31 * result + (createDate != null ? createDate.hashCode() : 0);
        result = 31 * result + (memberCount != null ? memberCount.hashCode() : 0);
        result = 31 * result + (circleName != null ? circleName.hashCode() : 0);
        result = 31 * result + (circleDescribe != null ? circleDescribe.hashCode() : 0);
        return result;
    }
}
