/*
 * Lets the Android framework rebuild TagsEntity objects through their protected Parcel
 * constructor, and allocate arrays of null slots on request.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

final class TagsEntityCreator implements Parcelable.Creator<TagsEntity> {

    @Override
    public TagsEntity createFromParcel(Parcel source) {
        return new TagsEntity(source);
    }

    @Override
    public TagsEntity[] newArray(int size) {
        return new TagsEntity[size];
    }
}
