/*
 * Parcelable creator that passes each Parcel to the DeliverAreaEntity constructor taking a Parcel,
 * and allocates arrays of that type with null slots.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

final class DeliverAreaEntityCreator implements Parcelable.Creator<DeliverAreaEntity> {

  @Override public DeliverAreaEntity createFromParcel(Parcel source) {
    return new DeliverAreaEntity(source);
  }

  @Override public DeliverAreaEntity[] newArray(int size) {
    return new DeliverAreaEntity[size];
  }
}
