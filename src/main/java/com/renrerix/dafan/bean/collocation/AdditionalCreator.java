/*
 * Rebuilds Additional objects from a Parcel through their Parcel constructor, and allocates arrays
 * of null slots when the framework asks for them.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

final class AdditionalCreator implements Parcelable.Creator<Additional> {
    @Override
    public Additional createFromParcel(Parcel source) {
        return new Additional(source);
    }

    @Override
    public Additional[] newArray(int size) {
        return new Additional[size];
    }
}
