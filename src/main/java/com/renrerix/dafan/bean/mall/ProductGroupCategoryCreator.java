/*
 * Rebuilds ProductGroupCategory from a Parcel through its protected constructor; newArray only
 * allocates an array of the given size with null slots.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductGroupCategoryCreator implements Parcelable.Creator<ProductGroupCategory> {

  @Override public ProductGroupCategory createFromParcel(Parcel source) {
    return new ProductGroupCategory(source);
  }

  @Override public ProductGroupCategory[] newArray(int size) {
    return new ProductGroupCategory[size];
  }
}
