/*
 * Parcelable wrapper around a single goods id; its parcel form is one string, which the protected
 * constructor reads back for GoodsEntityCreator.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsEntity implements Parcelable {

  private String id;

  public String getId() {
    return id;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
  }

  public GoodsEntity() {}

  protected GoodsEntity(Parcel in) {
    this.id = in.readString();
  }

  public static final Creator<GoodsEntity> CREATOR = new GoodsEntityCreator();
}
