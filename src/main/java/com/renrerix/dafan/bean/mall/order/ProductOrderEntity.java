/*
 * Holds a whole placed order for one shop: buyer contact and address, money and quantity totals,
 * status text, key dates, flags and its order lines. It passes through a Parcel field by field, so
 * writeToParcel and the protected constructor must keep one identical order, and
 * ProductOrderEntityCreator calls that constructor to rebuild the object. The shop and the order
 * lines are parceled through their own writeToParcel code, so the order list flattens into
 * OrderItemsEntity records. Callers read fields through getters, and orderStatusShow is the only
 * field with a setter.
 */
package com.renrerix.dafan.bean.mall.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrerix.dafan.bean.mall.ShopEntity;

import java.util.ArrayList;

public class ProductOrderEntity implements Parcelable {
	private boolean expired;
	/**
	 * Every amount, quantity, status and date here stays a string; this class neither parses nor
	 * formats them.
	 */
	private String phone, remark, consignee, applyRefundQuantity, remindGoods, returnQuantity, amount, id,
			taskGoodsDate, name, quantity, shippingStatus, refundQuantity, sn, shippedQuantity, paymentStatus,
			couponDiscount, orderStatus, applyReturnQuantity, price, amountPayable, address, orderStatusShow, freight,
			orderfinalStatus, orderConfirmDate, orderPaymentDate, orderYeslibraryDate, fromGoodsRemainTime, memo;
	/**
	 * These flags, like expired, are each sent as one byte, 1 for true, and any nonzero byte reads
	 * back as true.
	 */
	private boolean isDelay, isPutGoods;
	private ShopEntity shop;
	private ArrayList<OrderItemsEntity> orderItems;

	public static final Parcelable.Creator<ProductOrderEntity> CREATOR = new ProductOrderEntityCreator();

	public String getAddress() {
		return address;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getCouponDiscount() {
		return couponDiscount;
	}

	public String getFreight() {
		return freight;
	}

	public String getFromGoodsRemainTime() {
		return fromGoodsRemainTime;
	}

	public String getId() {
		return id;
	}

	public boolean isDelay() {
		return isDelay;
	}

	public String getMemo() {
		return memo;
	}

	public String getOrderConfirmDate() {
		return orderConfirmDate;
	}

	public ArrayList<OrderItemsEntity> getOrderItems() {
		return orderItems;
	}

	public String getOrderPaymentDate() {
		return orderPaymentDate;
	}

	public String getOrderStatusShow() {
		return orderStatusShow;
	}

	public String getOrderYeslibraryDate() {
		return orderYeslibraryDate;
	}

	public String getOrderfinalStatus() {
		return orderfinalStatus;
	}

	public String getPhone() {
		return phone;
	}

	public String getPrice() {
		return price;
	}

	public String getQuantity() {
		return quantity;
	}

	public ShopEntity getShop() {
		return shop;
	}

	public String getSn() {
		return sn;
	}

	public void setOrderStatusShow(String orderStatusShow) {
		this.orderStatusShow = orderStatusShow;
	}

	@Override
	public void writeToParcel(Parcel p, int which) {
		// The shop goes first and is written with its class name, so a null shop reads back as
		// null through readParcelable.
		p.writeParcelable(shop, 0);
		p.writeString(phone);
		p.writeByte((byte) (expired ? 1 : 0));
		p.writeString(remark);
		p.writeString(consignee);
		p.writeString(applyRefundQuantity);
		p.writeString(remindGoods);
		p.writeString(returnQuantity);
		p.writeString(amount);
		p.writeString(id);
		p.writeString(taskGoodsDate);
		p.writeByte((byte) (isDelay ? 1 : 0));
		p.writeString(name);
		p.writeString(quantity);
		p.writeString(shippingStatus);
		p.writeString(refundQuantity);
		p.writeString(sn);
		p.writeString(shippedQuantity);
		p.writeString(paymentStatus);
		// The item list sits between paymentStatus and couponDiscount; a null list is written as a
		// -1 count and read back as null, and an empty one comes back as an empty list.
		p.writeTypedList(orderItems);
		p.writeString(couponDiscount);
		p.writeString(orderStatus);
		p.writeString(applyReturnQuantity);
		p.writeByte((byte) (isPutGoods ? 1 : 0));
		p.writeString(price);
		p.writeString(amountPayable);
		p.writeString(address);
		p.writeString(orderStatusShow);
		p.writeString(freight);
		p.writeString(orderfinalStatus);
		p.writeString(orderConfirmDate);
		p.writeString(orderPaymentDate);
		p.writeString(orderYeslibraryDate);
		p.writeString(fromGoodsRemainTime);
		p.writeString(memo);
	}

	/**
	 * Reads must mirror writeToParcel step by step; for example, swapping the reads of sn and
	 * shippedQuantity would put each value in the other's field with no error raised.
	 */
	protected ProductOrderEntity(Parcel p) {
		shop = p.readParcelable(ShopEntity.class.getClassLoader());
		phone = p.readString();
		expired = p.readByte() != 0;
		remark = p.readString();
		consignee = p.readString();
		applyRefundQuantity = p.readString();
		remindGoods = p.readString();
		returnQuantity = p.readString();
		amount = p.readString();
		id = p.readString();
		taskGoodsDate = p.readString();
		isDelay = p.readByte() != 0;
		name = p.readString();
		quantity = p.readString();
		shippingStatus = p.readString();
		refundQuantity = p.readString();
		sn = p.readString();
		shippedQuantity = p.readString();
		paymentStatus = p.readString();
		orderItems = p.createTypedArrayList(OrderItemsEntity.CREATOR);
		couponDiscount = p.readString();
		orderStatus = p.readString();
		applyReturnQuantity = p.readString();
		isPutGoods = p.readByte() != 0;
		price = p.readString();
		amountPayable = p.readString();
		address = p.readString();
		orderStatusShow = p.readString();
		freight = p.readString();
		orderfinalStatus = p.readString();
		orderConfirmDate = p.readString();
		orderPaymentDate = p.readString();
		orderYeslibraryDate = p.readString();
		fromGoodsRemainTime = p.readString();
		memo = p.readString();
	}

	public ProductOrderEntity() {

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
