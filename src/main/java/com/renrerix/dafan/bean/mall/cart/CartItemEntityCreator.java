/*
 * Serves as CartItemEntity.CREATOR, which CartEntity uses to rebuild each cart line when it reads
 * its typed list back.
 */
package com.renrerix.dafan.bean.mall.cart;

import android.os.Parcel;
import android.os.Parcelable;

final class CartItemEntityCreator implements
		Parcelable.Creator<CartItemEntity> {

	@Override
	public CartItemEntity createFromParcel(Parcel p) {
		return new CartItemEntity(p);
	}

	@Override
	public CartItemEntity[] newArray(int size) {
		return new CartItemEntity[size];
	}
}
