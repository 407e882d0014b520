package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delegates to OccasionsTestEntity's Parcel constructor. newArray returns the requested number of
 * null slots for the framework to fill.
 */
final class OccasionsTestEntityCreator implements Parcelable.Creator<OccasionsTestEntity> {
    @Override
    public OccasionsTestEntity createFromParcel(Parcel source) {
        return new OccasionsTestEntity(source);
    }

    @Override
    public OccasionsTestEntity[] newArray(int size) {
        return new OccasionsTestEntity[size];
    }
}
