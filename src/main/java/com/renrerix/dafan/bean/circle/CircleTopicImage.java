/*
 * Describes one image attached to a topic, with an original and a small variant. Its five strings
 * go through a Parcel in declaration order.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleTopicImage implements Parcelable {
    private String id;
    private String originalImg;
    private String topicId;
    private String orders;
    private String smallImg;

    public String getOriginalImg() {
        return originalImg;
    }

    /**
     * setOrders, setOriginalImg and setSmallImg change their fields directly. id and topicId have
     * no setter and are assigned only in the Parcel constructor.
     */
    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.originalImg);
        dest.writeString(this.topicId);
        dest.writeString(this.orders);
        dest.writeString(this.smallImg);
    }

    public CircleTopicImage() {
    }

    /**
     * Reads the strings in the same order writeToParcel wrote them, so any change in one method
     * must be mirrored in the other.
     */
    protected CircleTopicImage(Parcel in) {
        this.id = in.readString();
        this.originalImg = in.readString();
        this.topicId = in.readString();
        this.orders = in.readString();
        this.smallImg = in.readString();
    }

    public static final Creator<CircleTopicImage> CREATOR = new CircleTopicImageCreator();
}
