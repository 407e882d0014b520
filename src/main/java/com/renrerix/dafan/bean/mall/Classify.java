/*
 * Parcelable category bean holding a name, a value and a tag list. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrerix.dafan.bean.collocation.TagsEntity;

import java.util.ArrayList;

public class Classify implements Parcelable {

  private ArrayList<TagsEntity> tags;
  private String categoryName;
  private String categoryValue;

  public Classify() {}

  public String getCategoryName() {
    return categoryName;
  }

  public ArrayList<TagsEntity> getTags() {
    return tags;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Tags go first because the constructor reads them first; a null list is written as -1 and
    // comes back null.
    dest.writeTypedList(tags);
    dest.writeString(this.categoryName);
    dest.writeString(this.categoryValue);
  }

  protected Classify(Parcel in) {
    this.tags = in.createTypedArrayList(TagsEntity.CREATOR);
    this.categoryName = in.readString();
    this.categoryValue = in.readString();
  }

  public static final Creator<Classify> CREATOR = new ClassifyCreator();
}
