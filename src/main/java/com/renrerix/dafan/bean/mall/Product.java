/*
 * Parcelable product model that carries shop, goods, sale attribute and image data between Android
 * components. writeToParcel writes 25 values, and the protected Parcel constructor reads them back
 * in the same order and with the same types. The two methods must change together, or every later
 * field is misread. The nested ShopEntity and GoodsEntity go through writeParcelable, and the
 * lists go through typed lists that use their element CREATORs. Only availableStock, id, name and
 * price have setters.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrerix.dafan.bean.mall.order.ImageEntity;

import java.util.ArrayList;

public class Product implements Parcelable {

  private ShopEntity shop;
  private String sn;
  private GoodsEntity goods;
  private ArrayList<SaleAttributeValues> saleAttributeValues;
  private String image;
  private String id;
  private boolean isGift;
  private String unit;
  private String hits;
  private String thumbnail;
  /**
   * Prices, counts and stock are all strings, copied as-is without parsing.
   */
  private String price;
  private String qiumengPrice;
  private String sales;
  private String name;
  private String path;
  private String fullName;
  private String deliverAreaName;
  private String reviewRate;
  private boolean fareTemplateIsFree;
  private String favoriteMemberContent;
  private String marketPrice;
  private ArrayList<SaleAttributes> saleAttribute;
  private String quantity;
  private ArrayList<ImageEntity> productImages;
  private String availableStock;//可用库存

  public Product() {
  }

  public String getAvailableStock() {
    return availableStock;
  }

  public String getDeliverAreaName() {
    return deliverAreaName;
  }

  public String getFavoriteMemberContent() {
    return favoriteMemberContent;
  }

  public GoodsEntity getGoods() {
    return goods;
  }

  public String getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public String getMarketPrice() {
    return marketPrice;
  }

  public String getName() {
    return name;
  }

  public String getPrice() {
    return price;
  }

  public ArrayList<ImageEntity> getProductImages() {
    return productImages;
  }

  public String getQiumengPrice() {
    return qiumengPrice;
  }

  public String getReviewRate() {
    return reviewRate;
  }

  public ArrayList<SaleAttributes> getSaleAttribute() {
    return saleAttribute;
  }

  public ArrayList<SaleAttributeValues> getSaleAttributeValues() {
    return saleAttributeValues;
  }

  public String getSales() {
    return sales;
  }

  public ShopEntity getShop() {
    return shop;
  }

  public String getSn() {
    return sn;
  }

  public boolean isFareTemplateIsFree() {
    return fareTemplateIsFree;
  }

  /**
   * These setters assign without checks; all other fields change only through unparcelling.
   */
  public void setAvailableStock(String availableStock) {
    this.availableStock = availableStock;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // For the nested parcelable, writeParcelable records the class name before its contents; a
    // null shop is written as a null marker that readParcelable turns back into null.
    dest.writeParcelable(this.shop, 0);
    dest.writeString(this.sn);
    dest.writeParcelable(this.goods, 0);
    dest.writeTypedList(this.saleAttributeValues);
    dest.writeString(this.image);
    dest.writeString(this.id);
    // Booleans are encoded as one byte, 1 for true and 0 for false.
    dest.writeByte(this.isGift ? (byte) 1 : (byte) 0);
    dest.writeString(this.unit);
    dest.writeString(this.hits);
    dest.writeString(this.thumbnail);
    dest.writeString(this.price);
    dest.writeString(this.qiumengPrice);
    dest.writeString(this.sales);
    dest.writeString(this.name);
    dest.writeString(this.path);
    dest.writeString(this.fullName);
    dest.writeString(this.deliverAreaName);
    dest.writeString(this.reviewRate);
    dest.writeByte(this.fareTemplateIsFree ? (byte) 1 : (byte) 0);
    dest.writeString(this.favoriteMemberContent);
    dest.writeString(this.marketPrice);
    dest.writeTypedList(this.saleAttribute);
    dest.writeString(this.quantity);
    dest.writeTypedList(this.productImages);
    dest.writeString(this.availableStock);
  }

  protected Product(Parcel in) {
    // The ShopEntity class loader lets readParcelable find that class and its CREATOR when it
    // rebuilds the nested shop.
    this.shop = in.readParcelable(ShopEntity.class.getClassLoader());
    this.sn = in.readString();
    this.goods = in.readParcelable(GoodsEntity.class.getClassLoader());
    // A typed list needs its element type's CREATOR; a list written as null comes back null, not
    // empty.
    this.saleAttributeValues = in.createTypedArrayList(SaleAttributeValues.CREATOR);
    this.image = in.readString();
    this.id = in.readString();
    // Any nonzero byte reads as true, which matches the 1 or 0 written for isGift.
    this.isGift = in.readByte() != 0;
    this.unit = in.readString();
    this.hits = in.readString();
    this.thumbnail = in.readString();
    this.price = in.readString();
    this.qiumengPrice = in.readString();
    this.sales = in.readString();
    this.name = in.readString();
    this.path = in.readString();
    this.fullName = in.readString();
    this.deliverAreaName = in.readString();
    this.reviewRate = in.readString();
    this.fareTemplateIsFree = in.readByte() != 0;
    this.favoriteMemberContent = in.readString();
    this.marketPrice = in.readString();
    this.saleAttribute = in.createTypedArrayList(SaleAttributes.CREATOR);
    this.quantity = in.readString();
    this.productImages = in.createTypedArrayList(ImageEntity.CREATOR);
    this.availableStock = in.readString();
  }

  /**
   * Android looks up this static field by name to rebuild Product instances, so it must stay
   * public, static and named CREATOR.
   */
  public static final Creator<Product> CREATOR = new ProductCreator();

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPrice(String price) {
    this.price = price;
  }
}
