/*
 * Parcelable.Creator for Product: it rebuilds one product from a parcel and makes typed arrays.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delegates to the Product parcel constructor.
 */
final class ProductCreator implements Parcelable.Creator<Product> {

  @Override public Product createFromParcel(Parcel source) {
    return new Product(source);
  }

  @Override public Product[] newArray(int size) {
    return new Product[size];
  }
}
