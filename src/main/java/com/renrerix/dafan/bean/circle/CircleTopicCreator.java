/*
 * Rebuilds CircleTopic from a Parcel through its protected constructor, which this class can reach
 * because it shares the package.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

final class CircleTopicCreator implements Parcelable.Creator<CircleTopic> {

    @Override
    public CircleTopic createFromParcel(Parcel source) {
        return new CircleTopic(source);
    }

    @Override
    public CircleTopic[] newArray(int size) {
        return new CircleTopic[size];
    }
}
