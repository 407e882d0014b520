/*
 * Parcelable entry of an ad slot made of nine string fields, of which only image, type and value
 * are exposed. The parcel constructor and writeToParcel walk the fields in the same order, id
 * through createDate, because a Parcel holds values by position and not by name.
 * ModelPlateShopIndexDetailsEntityCreator calls the constructor to rebuild an entry.
 */
package com.renrerix.dafan.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelPlateShopIndexDetailsEntity implements Parcelable {
    public static final Creator<ModelPlateShopIndexDetailsEntity> CREATOR = new ModelPlateShopIndexDetailsEntityCreator();
    private String id;
    private String height;
    private String shopIndexModelPlateId;
    private String width;
    private String value;
    private String image;
    private String orders;
    private String type;
    private String createDate;

    /**
     * Protected, so code outside the package rebuilds entries only through CREATOR. A new field
     * must go at the same position here and in writeToParcel.
     */
    protected ModelPlateShopIndexDetailsEntity(Parcel in) {
        id = in.readString();
        height = in.readString();
        shopIndexModelPlateId = in.readString();
        width = in.readString();
        value = in.readString();
        image = in.readString();
        orders = in.readString();
        type = in.readString();
        createDate = in.readString();
    }

    public ModelPlateShopIndexDetailsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(height);
        dest.writeString(shopIndexModelPlateId);
        dest.writeString(width);
        dest.writeString(value);
        dest.writeString(image);
        dest.writeString(orders);
        dest.writeString(type);
        dest.writeString(createDate);
    }
}
