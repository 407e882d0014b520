/*
 * Holds an image's title, order, source, file and size variants plus an empty flag, and moves them
 * through a Parcel in one fixed order. The empty flag sits between file and medium in both
 * writeToParcel and the constructor, so the two must stay aligned.
 */
package com.renrerix.dafan.bean.mall.order;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntity implements Parcelable {
	private String title, thumbnail, order, source, file, medium, large;
	private boolean empty;

	public static final Parcelable.Creator<ImageEntity> CREATOR = new ImageEntityCreator();

	public String getSource() {
		return source;
	}

	@Override
	public void writeToParcel(Parcel p, int which) {
		p.writeString(title);
		p.writeString(thumbnail);
		p.writeString(order);
		p.writeString(source);
		p.writeString(file);
		p.writeByte((byte) (empty ? 1 : 0));
		p.writeString(medium);
		p.writeString(large);
	}

	protected ImageEntity(Parcel p) {
		title = p.readString();
		thumbnail = p.readString();
		order = p.readString();
		source = p.readString();
		file = p.readString();
		empty = p.readByte() != 0;
		medium = p.readString();
		large = p.readString();
	}

	public ImageEntity() {

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
