/*
 * Rebuilds CircleTopicImage from a Parcel through its protected constructor, which this class can
 * call because it shares the package.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

final class CircleTopicImageCreator implements Parcelable.Creator<CircleTopicImage> {

    @Override
    public CircleTopicImage createFromParcel(Parcel source) {
        return new CircleTopicImage(source);
    }

    @Override
    public CircleTopicImage[] newArray(int size) {
        return new CircleTopicImage[size];
    }
}
