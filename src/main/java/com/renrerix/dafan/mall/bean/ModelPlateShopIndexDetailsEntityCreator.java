/*
 * Parcelable.Creator for ModelPlateShopIndexDetailsEntity. createFromParcel delegates to the
 * entity's protected parcel constructor, which it can reach from the same package, and newArray
 * returns an array of nulls of the requested size.
 */
package com.renrerix.dafan.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ModelPlateShopIndexDetailsEntityCreator implements Parcelable.Creator<ModelPlateShopIndexDetailsEntity> {
    @Override
    public ModelPlateShopIndexDetailsEntity createFromParcel(Parcel in) {
        return new ModelPlateShopIndexDetailsEntity(in);
    }

    @Override
    public ModelPlateShopIndexDetailsEntity[] newArray(int size) {
        return new ModelPlateShopIndexDetailsEntity[size];
    }
}
