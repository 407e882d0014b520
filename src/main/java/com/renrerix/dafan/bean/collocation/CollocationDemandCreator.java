/*
 * Lets the Android framework rebuild CollocationDemand objects through their protected Parcel
 * constructor, and allocate arrays of null slots when a typed array of demands is unparcelled.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

final class CollocationDemandCreator implements Parcelable.Creator<CollocationDemand> {
    @Override
    public CollocationDemand createFromParcel(Parcel source) {
        return new CollocationDemand(source);
    }

    @Override
    public CollocationDemand[] newArray(int size) {
        return new CollocationDemand[size];
    }
}
