/*
 * Holds one collocation record (its author, like and adopt state, item list, notes, photo, item
 * count and total price) and carries it between Android components as a Parcelable. writeToParcel
 * and the protected Parcel constructor share one field sequence: the constructor reads each value
 * in exactly the order it was written. The nested Member and ItemsEntity values go through their
 * own Parcelable code. Only the like count, like flag and adopt flag have setters, so those are
 * the values callers can change after the object is built.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrerix.dafan.bean.user.Member;

import java.util.ArrayList;

public class Collocation implements Parcelable {

    private Member member;
    private String id;
    private String likeCount;
    private ArrayList<ItemsEntity> items;
    private boolean isAdopt;
    private boolean isLike;
    private String writePublic;
    private String writeOneself;
    private String modifyDate;
    private String itemCount;
    private String photo;
    private String totalPrice;

    public String getId() {
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public ArrayList<ItemsEntity> getItems() {
        return items;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public Member getMember() {
        return member;
    }

    public String getWriteOneself() {
        return writeOneself;
    }

    public String getWritePublic() {
        return writePublic;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getPhoto() {
        return photo;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setAdopt(boolean adopt) {
        isAdopt = adopt;
    }

    public boolean isAdopt() {
        return isAdopt;
    }

    public boolean isLike() {
        return isLike;
    }

    public Collocation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Member is nested with flags 0; a null member is written as a null marker and comes back
        // as null from readParcelable.
        dest.writeParcelable(this.member, 0);
        dest.writeString(this.id);
        dest.writeString(this.likeCount);
        // writeTypedList stores the list size and then each ItemsEntity; a null list is written as
        // -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.items);
        // Booleans travel as single bytes, 1 for true and 0 for false, and the constructor decodes
        // them with != 0.
        dest.writeByte(this.isAdopt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeString(this.writePublic);
        dest.writeString(this.writeOneself);
        dest.writeString(this.modifyDate);
        dest.writeString(this.itemCount);
        dest.writeString(this.photo);
        dest.writeString(this.totalPrice);
    }

    /**
     * Reads must follow the write sequence above. Because most fields are strings, swapping two
     * reads raises no error and just misplaces values: swapping id and likeCount would put the
     * like count into id.
     */
    protected Collocation(Parcel in) {
        // Member's class loader lets readParcelable resolve the nested Parcelable class when
        // unmarshalling.
        this.member = in.readParcelable(Member.class.getClassLoader());
        this.id = in.readString();
        this.likeCount = in.readString();
        // ItemsEntity.CREATOR rebuilds each element into a new ArrayList.
        this.items = in.createTypedArrayList(ItemsEntity.CREATOR);
        this.isAdopt = in.readByte() != 0;
        this.isLike = in.readByte() != 0;
        this.writePublic = in.readString();
        this.writeOneself = in.readString();
        this.modifyDate = in.readString();
        this.itemCount = in.readString();
        this.photo = in.readString();
        this.totalPrice = in.readString();
    }

    /**
     * The framework looks this field up by the name CREATOR; CollocationCreator calls back into
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Collocation> CREATOR = new CollocationCreator();
}
