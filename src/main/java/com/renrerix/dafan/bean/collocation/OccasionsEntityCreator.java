/*
 * Lets the Android framework rebuild OccasionsEntity objects through their protected Parcel
 * constructor, and allocate arrays of null slots for typed arrays.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

final class OccasionsEntityCreator implements Parcelable.Creator<OccasionsEntity> {
    @Override
    public OccasionsEntity createFromParcel(Parcel source) {
        return new OccasionsEntity(source);
    }

    @Override
    public OccasionsEntity[] newArray(int size) {
        return new OccasionsEntity[size];
    }
}
