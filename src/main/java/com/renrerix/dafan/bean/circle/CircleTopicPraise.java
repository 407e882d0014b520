/*
 * Records one member's praise on a topic: the member's id, nickname and head image, the topic id,
 * the creation date and an isAttentioned flag. writeToParcel and the Parcel constructor move the
 * six strings and then the boolean as a byte, in matching order.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleTopicPraise implements Parcelable {
    private String id;
    private String memberNickname;
    private String topicId;
    private String memberId;
    private String createDate;
    private String memberHeadImage;
    /**
     * Starts false for a praise built with the no-argument constructor. The Parcel constructor
     * overwrites it with the byte it reads.
     */
    private boolean isAttentioned = false;

    public String getCreateDate() {
        return createDate;
    }

    public String getMemberHeadImage() {
        return memberHeadImage;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public boolean isAttentioned() {
        return isAttentioned;
    }

    /**
     * Only isAttentioned and the three member fields have setters. id, topicId and createDate are
     * assigned only in the Parcel constructor.
     */
    public void setAttentioned(boolean attentioned) {
        isAttentioned = attentioned;
    }

    public void setMemberHeadImage(String memberHeadImage) {
        this.memberHeadImage = memberHeadImage;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.memberNickname);
        dest.writeString(this.topicId);
        dest.writeString(this.memberId);
        dest.writeString(this.createDate);
        dest.writeString(this.memberHeadImage);
        dest.writeByte(this.isAttentioned ? (byte) 1 : (byte) 0);
    }

    public CircleTopicPraise() {
    }

    protected CircleTopicPraise(Parcel in) {
        this.id = in.readString();
        this.memberNickname = in.readString();
        this.topicId = in.readString();
        this.memberId = in.readString();
        this.createDate = in.readString();
        this.memberHeadImage = in.readString();
        // Any nonzero byte reads as true, which reverses writing 1 for true and 0 for false.
        this.isAttentioned = in.readByte() != 0;
    }

    public static final Creator<CircleTopicPraise> CREATOR = new CircleTopicPraiseCreator();
}
