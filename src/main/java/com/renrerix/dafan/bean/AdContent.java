/*
 * Holds one advertisement entry and lets Android pass it between components as a Parcel.
 * writeToParcel and the Parcel constructor move the same eight fields in the same order, and
 * CREATOR hands the reading side to AdContentCreator. Only content, path, title and url have
 * getters.
 */
package com.renrerix.dafan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdContent implements Parcelable{
    private String content;
    private String id;
    private String title;
    private String path;     //图片链接
    private String orders;
    private String areaId;
    private String url;      //跳转链接
    private boolean isShow;

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeString(this.orders);
        dest.writeString(this.areaId);
        dest.writeString(this.url);
        // The boolean goes out as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte back as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    public AdContent() {
    }

    protected AdContent(Parcel in) {
        this.content = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.path = in.readString();
        this.orders = in.readString();
        this.areaId = in.readString();
        this.url = in.readString();
        this.isShow = in.readByte() != 0;
    }

    public static final Creator<AdContent> CREATOR = new AdContentCreator();
}
