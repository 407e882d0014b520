/*
 * Parcelable.Creator for Member: Android calls it to rebuild one member from a parcel or to
 * allocate a Member array.
 */
package com.renrerix.dafan.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds members through the protected Parcel constructor.
 */
final class MemberCreator implements Parcelable.Creator<Member> {

    @Override
    public Member createFromParcel(Parcel source) {
        return new Member(source);
    }

    @Override
    public Member[] newArray(int size) {
        // Only allocates the array; every slot stays null until it is filled.
        return new Member[size];
    }
}
