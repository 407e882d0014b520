package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reached through GoodsEntity.CREATOR when Product reads its nested goods.
 */
final class GoodsEntityCreator implements Parcelable.Creator<GoodsEntity> {

  @Override public GoodsEntity createFromParcel(Parcel source) {
    return new GoodsEntity(source);
  }

  @Override public GoodsEntity[] newArray(int size) {
    return new GoodsEntity[size];
  }
}
