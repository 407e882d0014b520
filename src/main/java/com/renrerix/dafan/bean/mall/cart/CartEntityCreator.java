/*
 * Rebuilds CartEntity objects from a Parcel by calling their protected Parcel constructor, which
 * this package can reach.
 */
package com.renrerix.dafan.bean.mall.cart;

import android.os.Parcel;
import android.os.Parcelable;

final class CartEntityCreator implements Parcelable.Creator<CartEntity> {

	@Override
	public CartEntity createFromParcel(Parcel p) {
		return new CartEntity(p);
	}

	@Override
	public CartEntity[] newArray(int size) {
		return new CartEntity[size];
	}
}
