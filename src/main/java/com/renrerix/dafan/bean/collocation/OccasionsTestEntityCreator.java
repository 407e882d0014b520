package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delegates to OccasionsEntity's Parcel constructor. newArray returns the requested number of
 * null slots for the framework to fill.
 */
final class OccasionsTestEntityCreator implements Parcelable.Creator<OccasionsEntity> {
    @Override
    public OccasionsEntity createFromParcel(Parcel source) {
        return new OccasionsEntity(source);
    }

    @Override
    public OccasionsEntity[] newArray(int size) {
        return new OccasionsEntity[size];
    }
}
