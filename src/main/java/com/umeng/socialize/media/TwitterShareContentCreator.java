/*
 * Android's Parcelable.Creator for TwitterShareContent. createFromParcel passes the Parcel to the
 * protected constructor, which restores the base fields, and newArray allocates an array of nulls.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

final class TwitterShareContentCreator implements Parcelable.Creator<TwitterShareContent> {
    @Override
    public TwitterShareContent[] newArray(int size) {
        return new TwitterShareContent[size];
    }

    @Override
    public TwitterShareContent createFromParcel(Parcel source) {
        return new TwitterShareContent(source);
    }
}
