/*
 * Lets Android rebuild AreaUserEntity objects from a Parcel and allocate typed arrays of them when
 * parceling arrays or lists.
 */
package com.renrerix.dafan.usercenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AreaUserEntityCreator implements Parcelable.Creator<AreaUserEntity>{

    @Override
    public AreaUserEntity createFromParcel(Parcel source) {
        return new AreaUserEntity(source);
    }

    @Override
    public AreaUserEntity[] newArray(int size) {
        return new AreaUserEntity[size];
    }
}
