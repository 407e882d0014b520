/*
 * Rebuilds CircleTopicPraise from a Parcel by calling its protected constructor, which is visible
 * here through the shared package.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

final class CircleTopicPraiseCreator implements Parcelable.Creator<CircleTopicPraise> {

    @Override
    public CircleTopicPraise createFromParcel(Parcel source) {
        return new CircleTopicPraise(source);
    }

    @Override
    public CircleTopicPraise[] newArray(int size) {
        return new CircleTopicPraise[size];
    }
}
