/*
 * Models one reply under a topic, holding memberId, memberNickname and memberHeadImage alongside
 * the matching beMember fields, the content and several ids. All twelve fields are strings,
 * written by writeToParcel and read back by the Parcel constructor in declaration order.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleTopicReply implements Parcelable {
    private String content;
    private String id;
    private String circleTopic;
    private String beMemberNickname;
    private String memberNickname;
    private String topicId;
    private String beMemberId;
    private String memberId;
    private String replyId;
    private String createDate;
    private String beMemberHeadImage;
    private String memberHeadImage;

    public String getBeMemberId() {
        return beMemberId;
    }

    public String getBeMemberNickname() {
        return beMemberNickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getMemberHeadImage() {
        return memberHeadImage;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getTopicId() {
        return topicId;
    }

    /**
     * Setters exist only for content, topicId and the three member fields. A reply built with the
     * no-argument constructor therefore leaves the beMember fields, id, circleTopic, replyId and
     * createDate null.
     */
    public void setContent(String content) {
        this.content = content;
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

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes through writeString, which accepts null and writes a marker that
        // readString turns back into null, so unset fields survive the round trip.
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.circleTopic);
        dest.writeString(this.beMemberNickname);
        dest.writeString(this.memberNickname);
        dest.writeString(this.topicId);
        dest.writeString(this.beMemberId);
        dest.writeString(this.memberId);
        dest.writeString(this.replyId);
        dest.writeString(this.createDate);
        dest.writeString(this.beMemberHeadImage);
        dest.writeString(this.memberHeadImage);
    }

    public CircleTopicReply() {
    }

    /**
     * Reads the twelve strings in the order they were written. Because every field has the same
     * type, a swapped pair would not fail but would quietly put each value in the other field.
     */
    protected CircleTopicReply(Parcel in) {
        this.content = in.readString();
        this.id = in.readString();
        this.circleTopic = in.readString();
        this.beMemberNickname = in.readString();
        this.memberNickname = in.readString();
        this.topicId = in.readString();
        this.beMemberId = in.readString();
        this.memberId = in.readString();
        this.replyId = in.readString();
        this.createDate = in.readString();
        this.beMemberHeadImage = in.readString();
        this.memberHeadImage = in.readString();
    }

    public static final Creator<CircleTopicReply> CREATOR = new CircleTopicReplyCreator();
}
