/*
 * Backs ProductOrderEntity.CREATOR, turning a Parcel into a new order through its constructor and
 * making sized arrays in newArray.
 */
package com.renrerix.dafan.bean.mall.order;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductOrderEntityCreator implements
		Parcelable.Creator<ProductOrderEntity> {
	public ProductOrderEntity createFromParcel(Parcel p) {
		return new ProductOrderEntity(p);
	}

	public ProductOrderEntity[] newArray(int size) {
		return new ProductOrderEntity[size];
	}
}
