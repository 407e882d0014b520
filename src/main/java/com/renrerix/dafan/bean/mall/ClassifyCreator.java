/*
 * Rebuilds Classify from a Parcel through its protected constructor, and allocates Classify arrays
 * of the requested size.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

final class ClassifyCreator implements Parcelable.Creator<Classify> {

  @Override public Classify createFromParcel(Parcel source) {
    return new Classify(source);
  }

  @Override public Classify[] newArray(int size) {
    return new Classify[size];
  }
}
