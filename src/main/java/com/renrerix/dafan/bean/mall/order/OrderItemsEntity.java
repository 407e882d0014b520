/*
 * Holds one line of a placed order: product, serial, prices, quantities, return and refund
 * counters, and review and gift flags, and carries them across a Parcel. writeToParcel and the
 * Parcel constructor walk the same sequence, starting with isReview and placing isGift and the
 * product in the middle, so reads line up only while both lists match.
 */
package com.renrerix.dafan.bean.mall.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrerix.dafan.bean.mall.Product;

public class OrderItemsEntity implements Parcelable {
	/**
	 * Counts, prices and the isReturn and isRefund markers are all kept as strings, unlike
	 * isReview and isGift, which are booleans.
	 */
	private String sn, weight, isReturn, shippedQuantity, isRefund, subtotal, applyReturnQuantity, returnQuantity,
			id, appleyRefundQuantity, price, thumbnail, name, quantity, fullName;
	private boolean isReview, isGift;
	private Product product;

	public static final Parcelable.Creator<OrderItemsEntity> CREATOR = new OrderItemsEntityCreator();

	public String getId() {
		return id;
	}

	public Product getProduct() {
		return product;
	}

	public String getQuantity() {
		return quantity;
	}

	public boolean isReview() {
		return isReview;
	}

	@Override
	public void writeToParcel(Parcel p, int which) {
		p.writeByte((byte) (isReview ? 1 : 0));
		p.writeString(sn);
		p.writeString(weight);
		p.writeString(isReturn);
		p.writeString(shippedQuantity);
		p.writeString(isRefund);
		p.writeString(subtotal);
		p.writeString(applyReturnQuantity);
		p.writeString(returnQuantity);
		p.writeString(id);
		p.writeByte((byte) (isGift ? 1 : 0));
		// The product is written with its class name so readParcelable can recreate it with
		// Product's class loader; a null product reads back as null.
		p.writeParcelable(product, 0);
		p.writeString(appleyRefundQuantity);
		p.writeString(price);
		p.writeString(thumbnail);
		p.writeString(name);
		p.writeString(quantity);
		p.writeString(fullName);
	}

	protected OrderItemsEntity(Parcel p) {
		isReview = p.readByte() != 0;
		sn = p.readString();
		weight = p.readString();
		isReturn = p.readString();
		shippedQuantity = p.readString();
		isRefund = p.readString();
		subtotal = p.readString();
		applyReturnQuantity = p.readString();
		returnQuantity = p.readString();
		id = p.readString();
		isGift = p.readByte() != 0;
		product = p.readParcelable(Product.class.getClassLoader());
		appleyRefundQuantity = p.readString();
		price = p.readString();
		thumbnail = p.readString();
		name = p.readString();
		quantity = p.readString();
		fullName = p.readString();
	}

	public OrderItemsEntity() {

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
