/*
 * Share content aimed at Sina Weibo. BaseShareContent holds the text or media object, and this
 * class reports SHARE_MEDIA.SINA as the target platform. Android rebuilds it from a Parcel through
 * CREATOR.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaShareContent extends BaseShareContent {
    public SinaShareContent() {
        super();
    }

    public SinaShareContent(String shareContent) {
        super(shareContent);
    }

    public SinaShareContent(UMediaObject shareMedia) {
        super(shareMedia);
    }

    protected SinaShareContent(Parcel in) {
        super(in);
    }

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.SINA;
    }

    @Override
    public String toString() {
        return super.toString() + "SinaShareContent";
    }

    /**
     * Adds no fields of its own, so the Parcel constructor's call to super reads back exactly what
     * this writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<SinaShareContent> CREATOR = new SinaShareContentCreator();

}
