/*
 * Parcelable sale attribute with an id, an order, a name and its list of SaleAttributeValues.
 * Product and the category classes parcel lists of these. Writes and reads follow the same
 * four-field order.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SaleAttributes implements Parcelable {

  private String id;
  private String order;
  private String name;
  private ArrayList<SaleAttributeValues> saleAttributeValues;

  public SaleAttributes() {
  }

  public ArrayList<SaleAttributeValues> getSaleAttributeValues() {
    return saleAttributeValues;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.order);
    dest.writeString(this.name);
    // The values list goes last and is read back with SaleAttributeValues.CREATOR; a null list
    // comes back null.
    dest.writeTypedList(this.saleAttributeValues);
  }

  protected SaleAttributes(Parcel in) {
    this.id = in.readString();
    this.order = in.readString();
    this.name = in.readString();
    this.saleAttributeValues = in.createTypedArrayList(SaleAttributeValues.CREATOR);
  }

  public static final Creator<SaleAttributes> CREATOR = new SaleAttributesCreator();
}
