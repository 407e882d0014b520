/*
 * Lets the Android framework rebuild ItemsEntity objects through their protected Parcel
 * constructor, and allocate arrays of null slots on request.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemsEntityCreator implements Parcelable.Creator<ItemsEntity> {
    @Override
    public ItemsEntity createFromParcel(Parcel source) {
        return new ItemsEntity(source);
    }

    @Override
    public ItemsEntity[] newArray(int size) {
        return new ItemsEntity[size];
    }
}
