/*
 * Rebuilds TencentWbShareContent objects from a Parcel and makes typed arrays of them, the two
 * calls Android's Parcelable unmarshalling makes on a creator.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

final class TencentWbShareContentCreator implements Parcelable.Creator<TencentWbShareContent> {
    @Override
    public TencentWbShareContent[] newArray(int size) {
        // Only allocates the array; its slots stay null until the caller fills them.
        return new TencentWbShareContent[size];
    }

    @Override
    public TencentWbShareContent createFromParcel(Parcel source) {
        return new TencentWbShareContent(source);
    }
}
