/*
 * Rebuilds ProductChildCategory from a Parcel through its protected constructor; newArray only
 * allocates an array of the given size with null slots.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductChildCategoryCreator implements Parcelable.Creator<ProductChildCategory> {

  @Override public ProductChildCategory createFromParcel(Parcel source) {
    return new ProductChildCategory(source);
  }

  @Override public ProductChildCategory[] newArray(int size) {
    return new ProductChildCategory[size];
  }
}
