/*
 * A photo's name, path and selected flag, which can be passed in an Intent as a Parcelable.
 */
package com.renrerix.dafan.common.album;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片Item实体类
 * 
 */
public class PhotoUpImageItem implements Parcelable {
	/**
	 * 照片名称
	 */
	private String name;
	/**
	 * 照片路径
	 */
	private String path;
	
	/**
	 * 图片是否被选择
	 */
	private boolean selected;
	
	public PhotoUpImageItem() {
		
	}
	/**
	 * Reads fields in the order writeToParcel writes them (name, path, then one byte), so the two
	 * methods must change together.
	 */
	public PhotoUpImageItem(Parcel in) {
		name = in.readString();
		path = in.readString();
		selected = in.readByte() !=0;
	}
	public String getPath() {
		return path;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public boolean isSelected() {
		return selected;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(path);
		// The flag is written as byte 1 or 0 and read back as true for any nonzero byte.
		dest.writeByte((byte) (selected?1:0));
	}
	public static final Creator<PhotoUpImageItem> CREATOR = new PhotoUpImageItemCreator();
}
