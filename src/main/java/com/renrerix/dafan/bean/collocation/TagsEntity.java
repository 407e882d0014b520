/*
 * Describes a tag with an id, category value, name and image path, all strings, and parcels them
 * so CollocationDemand can nest a tag list. Fields are written and read in declaration order, and
 * all four have read-only getters.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

public class TagsEntity implements Parcelable {

    private String id;
    private String categoryValue;
    private String tagName;
    private String imagePath;

    public String getId() {
        return id;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

    public String getTagName() {
        return tagName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public TagsEntity() {
    }

    /**
     * CollocationDemand's createTypedArrayList reads this CREATOR to rebuild each tag;
     * TagsEntityCreator delegates to the protected constructor below.
     */
    public static final Creator<TagsEntity> CREATOR = new TagsEntityCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.categoryValue);
        dest.writeString(this.tagName);
        dest.writeString(this.imagePath);
    }

    /**
     * Four string reads in write order; any mismatch would swap values silently, such as tagName
     * landing in categoryValue.
     */
    protected TagsEntity(Parcel in) {
        this.id = in.readString();
        this.categoryValue = in.readString();
        this.tagName = in.readString();
        this.imagePath = in.readString();
    }
}
