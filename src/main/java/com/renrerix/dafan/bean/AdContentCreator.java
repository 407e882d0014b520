/*
 * Rebuilds AdContent from a Parcel through its protected constructor, which this class can reach
 * because both share a package.
 */
package com.renrerix.dafan.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AdContentCreator implements Parcelable.Creator<AdContent> {

    @Override
    public AdContent createFromParcel(Parcel source) {
        return new AdContent(source);
    }

    @Override
    public AdContent[] newArray(int size) {
        return new AdContent[size];
    }
}
