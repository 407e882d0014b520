/*
 * Creator that unparcels one Ad through its Parcel constructor and makes typed Ad arrays of the
 * requested size.
 */
package com.renrerix.dafan.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ads through the protected Parcel constructor.
 */
final class AdCreator implements Parcelable.Creator<Ad> {
    @Override
    public Ad createFromParcel(Parcel in) {
        return new Ad(in);
    }

    @Override
    public Ad[] newArray(int size) {
        return new Ad[size];
    }
}
