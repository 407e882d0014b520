/*
 * Lets the Android framework rebuild MemberEntity objects through their protected Parcel
 * constructor, and allocate arrays of null slots on request.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberEntityCreator implements Parcelable.Creator<MemberEntity> {
    @Override
    public MemberEntity createFromParcel(Parcel source) {
        return new MemberEntity(source);
    }

    @Override
    public MemberEntity[] newArray(int size) {
        return new MemberEntity[size];
    }
}
