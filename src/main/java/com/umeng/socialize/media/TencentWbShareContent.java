/*
 * Share content aimed at Tencent Weibo, reporting SHARE_MEDIA.TENCENT as its target platform.
 * BaseShareContent keeps the text or media object passed in.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TencentWbShareContent extends BaseShareContent {
    public TencentWbShareContent() {
        super();
    }

    public TencentWbShareContent(String shareContent) {
        super(shareContent);
    }

    public TencentWbShareContent(UMediaObject shareMedia) {
        super(shareMedia);
    }

    protected TencentWbShareContent(Parcel in) {
        super(in);
    }

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.TENCENT;
    }

    @Override
    public String toString() {
        return super.toString() + "TencentWbShareContent";
    }

    /**
     * Writes only the base fields, which the protected Parcel constructor reads back through super
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Android needs this exact public static field name to unparcel the class.
     */
    public static final Parcelable.Creator<TencentWbShareContent> CREATOR = new TencentWbShareContentCreator();

}
