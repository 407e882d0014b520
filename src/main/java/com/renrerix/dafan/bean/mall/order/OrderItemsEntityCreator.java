/*
 * Acts as OrderItemsEntity.CREATOR, which ProductOrderEntity passes to createTypedArrayList to
 * rebuild its list of order lines.
 */
package com.renrerix.dafan.bean.mall.order;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderItemsEntityCreator implements
		Parcelable.Creator<OrderItemsEntity> {
	public OrderItemsEntity createFromParcel(Parcel p) {
		return new OrderItemsEntity(p);
	}

	public OrderItemsEntity[] newArray(int size) {
		return new OrderItemsEntity[size];
	}
}
