/*
 * Rebuilds SinaShareContent from a Parcel by passing it to the protected Parcel constructor. It
 * also sizes arrays for Android's typed-array unparceling.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

final class SinaShareContentCreator implements Parcelable.Creator<SinaShareContent> {
    @Override
    public SinaShareContent[] newArray(int size) {
        return new SinaShareContent[size];
    }

    @Override
    public SinaShareContent createFromParcel(Parcel source) {
        return new SinaShareContent(source);
    }
}
