package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value of a sale attribute (a style or a size). It parcels the id and then the name.
 */
public class SaleAttributeValues implements Parcelable {

  private String id;

  private String name;

  public SaleAttributeValues() {
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.name);
  }

  protected SaleAttributeValues(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
  }

  public static final Creator<SaleAttributeValues> CREATOR = new SaleAttributeValuesCreator();
}
