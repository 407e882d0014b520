/*
 * Rebuilds SaleAttributes from a Parcel through its protected constructor, and allocates arrays of
 * that type with null slots.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

final class SaleAttributesCreator implements Parcelable.Creator<SaleAttributes> {

  @Override public SaleAttributes createFromParcel(Parcel source) {
    return new SaleAttributes(source);
  }

  @Override public SaleAttributes[] newArray(int size) {
    return new SaleAttributes[size];
  }
}
