package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text added to a demand's description later, kept in the demand's additional list. Parcel
 * order is id, content, createDate.
 */
public class Additional implements Parcelable {

    private String id;
    private String content;
    private String createDate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.createDate);
    }

    protected Additional(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.createDate = in.readString();
    }

    public static final Creator<Additional> CREATOR = new AdditionalCreator();
}
