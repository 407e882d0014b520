/*
 * Lets the Android framework rebuild Collocation objects through their protected Parcel
 * constructor, and allocate arrays of null slots for typed arrays.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

final class CollocationCreator implements Parcelable.Creator<Collocation> {
    @Override
    public Collocation createFromParcel(Parcel source) {
        return new Collocation(source);
    }

    @Override
    public Collocation[] newArray(int size) {
        return new Collocation[size];
    }
}
