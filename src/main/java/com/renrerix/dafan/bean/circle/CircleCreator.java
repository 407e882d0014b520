/*
 * Rebuilds Circle from a Parcel through its protected constructor, which this class can reach
 * because it shares the package.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

final class CircleCreator implements Parcelable.Creator<Circle> {

    @Override
    public Circle createFromParcel(Parcel source) {
        return new Circle(source);
    }

    @Override
    public Circle[] newArray(int size) {
        return new Circle[size];
    }
}
