/*
 * Rebuilds ShopEntity from a Parcel through its protected constructor, and allocates ShopEntity
 * arrays of the given size.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopEntityCreator implements Parcelable.Creator<ShopEntity> {

  @Override public ShopEntity createFromParcel(Parcel source) {
    return new ShopEntity(source);
  }

  @Override public ShopEntity[] newArray(int size) {
    return new ShopEntity[size];
  }
}
