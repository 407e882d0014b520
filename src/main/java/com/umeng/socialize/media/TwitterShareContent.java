/*
 * Share content aimed at Twitter, reporting SHARE_MEDIA.TWITTER as its target platform. Parcelling
 * is left entirely to BaseShareContent.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TwitterShareContent extends BaseShareContent {

    public TwitterShareContent() {
        super();
    }

    public TwitterShareContent(String shareContent) {
        super(shareContent);
    }

    /**
     * Accepts only a UMImage as the media object, not any other UMediaObject type.
     */
    public TwitterShareContent(UMImage shareMedia) {
        super(shareMedia);
    }

    protected TwitterShareContent(Parcel in) {
        super(in);
    }

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.TWITTER;
    }

    public static final Parcelable.Creator<TwitterShareContent> CREATOR = new TwitterShareContentCreator();

}
