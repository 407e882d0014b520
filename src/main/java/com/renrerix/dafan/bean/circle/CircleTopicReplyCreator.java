/*
 * Rebuilds CircleTopicReply from a Parcel through its protected constructor, which this class can
 * call because it shares the package.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

final class CircleTopicReplyCreator implements Parcelable.Creator<CircleTopicReply> {

    @Override
    public CircleTopicReply createFromParcel(Parcel source) {
        return new CircleTopicReply(source);
    }

    @Override
    public CircleTopicReply[] newArray(int size) {
        return new CircleTopicReply[size];
    }
}
