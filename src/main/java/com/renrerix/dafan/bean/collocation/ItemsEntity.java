/*
 * Describes one product item in a collocation (id, name, photo and price, all strings) and parcels
 * it so Collocation can nest item lists. The parcel order is id, photo, price, name, which differs
 * from the declaration order. The Parcel constructor reads in that same order.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemsEntity implements Parcelable {

    private String productPrice;
    private String productPhoto;
    private String productName;
    private String id;

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductPhoto() {
        return productPhoto;
    }

    public String getProductName() {
        return productName;
    }

    public String getId() {
        return id;
    }

    public ItemsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.productPhoto);
        dest.writeString(this.productPrice);
        dest.writeString(this.productName);
    }

    /**
     * Reads the four strings in write order; all are strings, so a misordered read would silently
     * swap values, such as price and name, rather than fail.
     */
    protected ItemsEntity(Parcel in) {
        this.id = in.readString();
        this.productPhoto = in.readString();
        this.productPrice = in.readString();
        this.productName = in.readString();
    }

    /**
     * Collocation's createTypedArrayList uses this CREATOR to rebuild each item through
     * ItemsEntityCreator.
     */
    public static final Parcelable.Creator<ItemsEntity> CREATOR = new ItemsEntityCreator();
}
