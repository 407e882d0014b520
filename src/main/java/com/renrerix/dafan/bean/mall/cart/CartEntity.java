/*
 * Holds one shop's group in a cart as a Parcelable: the shop, its line items, a check flag, an
 * edit flag, a total as text and a memo. writeToParcel writes these in a fixed order, and the
 * Parcel constructor, reached through CartEntityCreator, reads them back in that same order, so
 * the two must always change together.
 */
package com.renrerix.dafan.bean.mall.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrerix.dafan.bean.mall.ShopEntity;

import java.util.ArrayList;

public class CartEntity implements Parcelable {
	/**
	 * Each flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads back
	 * as true.
	 */
	private boolean isCheck, isEditState;
	private String totalMoney;
	private ShopEntity shop;
	private ArrayList<CartItemEntity> cartItem;
	private String memo;// 备注

	public static final Parcelable.Creator<CartEntity> CREATOR = new CartEntityCreator();

	public ArrayList<CartItemEntity> getCartItem() {
		return cartItem;
	}

	public ShopEntity getShop() {
		return shop;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public boolean isEditState() {
		return isEditState;
	}

	public void setCartItem(ArrayList<CartItemEntity> cartItem) {
		this.cartItem = cartItem;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setEditState(boolean isEditState) {
		this.isEditState = isEditState;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setShop(ShopEntity shop) {
		this.shop = shop;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	@Override
	public void writeToParcel(Parcel p, int which) {
		p.writeParcelable(shop, 0);
		// A null cartItem list is written as a -1 count and read back as null rather than as an
		// empty list.
		p.writeTypedList(cartItem);
		p.writeByte((byte) (isCheck ? 1 : 0));
		p.writeString(totalMoney);
		p.writeByte((byte) (isEditState ? 1 : 0));
		p.writeString(memo);
	}

	protected CartEntity(Parcel p) {
		shop = p.readParcelable(ShopEntity.class.getClassLoader());
		cartItem = p.createTypedArrayList(CartItemEntity.CREATOR);
		isCheck = p.readByte() != 0;
		totalMoney = p.readString();
		isEditState = p.readByte() != 0;
		memo = p.readString();
	}

	public CartEntity() {

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
