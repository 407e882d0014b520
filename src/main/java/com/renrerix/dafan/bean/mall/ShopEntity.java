/*
 * Parcelable shop summary made of an id, a name, an icon and two product counts, all strings.
 * Product embeds it with writeParcelable and reads it back using this class's loader.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopEntity implements Parcelable {

  private String id;
  private String newCountProduct;
  private String shopName;
  /**
   * The counts are strings, so a caller comparing or summing them must parse them first.
   */
  private String countProduct;
  private String shopIcon;

  public String getCountProduct() {
    return countProduct;
  }

  public String getId() {
    return id;
  }

  public String getNewCountProduct() {
    return newCountProduct;
  }

  public String getShopIcon() {
    return shopIcon;
  }

  public String getShopName() {
    return shopName;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Five strings are written in a fixed order that the constructor mirrors. Because every field
    // is a string, swapping two writes would misplace values without any error.
    dest.writeString(this.id);
    dest.writeString(this.newCountProduct);
    dest.writeString(this.shopName);
    dest.writeString(this.countProduct);
    dest.writeString(this.shopIcon);
  }

  public ShopEntity() {
  }

  protected ShopEntity(Parcel in) {
    this.id = in.readString();
    this.newCountProduct = in.readString();
    this.shopName = in.readString();
    this.countProduct = in.readString();
    this.shopIcon = in.readString();
  }

  public static final Creator<ShopEntity> CREATOR = new ShopEntityCreator();
}
