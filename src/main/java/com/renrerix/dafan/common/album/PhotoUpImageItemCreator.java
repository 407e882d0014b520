/*
 * Parcelable creator that rebuilds a PhotoUpImageItem through its Parcel constructor and sizes
 * arrays of that type; the raw-typed overrides delegate to the typed helpers.
 */
package com.renrerix.dafan.common.album;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoUpImageItemCreator implements Parcelable.Creator {

	public PhotoUpImageItem createItem(Parcel parcel) {
		return new PhotoUpImageItem(parcel);
	}

	public PhotoUpImageItem[] createArray(int size) {
		return new PhotoUpImageItem[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createItem(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
