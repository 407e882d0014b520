/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): the text and media of a share to one platform; parcels its text.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent implements Parcelable {

    String shareContent;
    UMediaObject shareMedia;

    public BaseShareContent() {
    }

    public BaseShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public BaseShareContent(UMediaObject shareMedia) {
        this.shareMedia = shareMedia;
    }

    protected BaseShareContent(Parcel in) {
        shareContent = in.readString();
    }

    public abstract SHARE_MEDIA getTargetPlatform();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareContent);
    }
}
