package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Deliver area. It carries no fields yet, so its parcel is empty.
 */
public class DeliverAreaEntity implements Parcelable {

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
  }

  protected DeliverAreaEntity(Parcel in) {
  }

  public static final Creator<DeliverAreaEntity> CREATOR = new DeliverAreaEntityCreator();
}
