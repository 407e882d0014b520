/*
 * Holds one cart line as a Parcelable: the product, an id, a quantity, two temp values and a check
 * flag. writeToParcel and the Parcel constructor use the same order, product first and the flag
 * last, so any added field must go in the same place in both.
 */
package com.renrerix.dafan.bean.mall.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrerix.dafan.bean.mall.Product;

public class CartItemEntity implements Parcelable {
	/**
	 * Quantity and the temp price and point stay strings, and this class never turns them into
	 * numbers.
	 */
	private String id, quantity, tempPrice, tempPoint;
	private boolean isCheck;
	private Product product;

	public static final Parcelable.Creator<CartItemEntity> CREATOR = new CartItemEntityCreator();

	public String getId() {
		return id;
	}

	public Product getProduct() {
		return product;
	}

	public String getQuantity() {
		return quantity;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	@Override
	public void writeToParcel(Parcel p, int which) {
		p.writeParcelable(product, 0);
		p.writeString(id);
		p.writeString(quantity);
		p.writeString(tempPrice);
		p.writeString(tempPoint);
		p.writeByte((byte) (isCheck ? 1 : 0));
	}

	protected CartItemEntity(Parcel p) {
		product = p.readParcelable(Product.class.getClassLoader());
		id = p.readString();
		quantity = p.readString();
		tempPrice = p.readString();
		tempPoint = p.readString();
		isCheck = p.readByte() != 0;
	}

	public CartItemEntity() {

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
