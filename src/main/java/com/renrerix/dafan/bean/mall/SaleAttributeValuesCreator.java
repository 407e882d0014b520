/*
 * Creator that rebuilds SaleAttributeValues from a Parcel through its Parcel constructor; newArray
 * only allocates an array of the given size with null slots.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

final class SaleAttributeValuesCreator implements Parcelable.Creator<SaleAttributeValues> {

  @Override public SaleAttributeValues createFromParcel(Parcel source) {
    return new SaleAttributeValues(source);
  }

  @Override public SaleAttributeValues[] newArray(int size) {
    return new SaleAttributeValues[size];
  }
}
