/*
 * Creates ImageEntity instances from a Parcel, and sized arrays of them, for Android's Parcelable
 * lookup.
 */
package com.renrerix.dafan.bean.mall.order;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageEntityCreator implements Parcelable.Creator<ImageEntity> {
	public ImageEntity createFromParcel(Parcel p) {
		return new ImageEntity(p);
	}

	public ImageEntity[] newArray(int size) {
		return new ImageEntity[size];
	}
}
