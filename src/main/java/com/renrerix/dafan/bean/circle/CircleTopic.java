/*
 * Models one circle topic with its author, its nested circle, and its images, replies and praises,
 * and carries all of them through a Parcel. writeToParcel and the Parcel constructor step through
 * fourteen values in the same order, so a new field must go at the same position in both. Counts
 * are kept as strings and are replaced through their setters rather than incremented.
 */
package com.renrerix.dafan.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrerix.dafan.bean.user.Member;

import java.util.ArrayList;

public class CircleTopic implements Parcelable {

    private Member member;
    private String content;
    private String id;
    private String praiseCount;
    private String title;
    private String browseCount;
    private ArrayList<CircleTopicImage> circleTopicImages;
    private ArrayList<CircleTopicReply> circleTopicReplies;
    private Circle circle;
    private String isGood;
    private String commentCount;
    private String createDate;
    private ArrayList<CircleTopicPraise> circleTopicPraises;
    private boolean isPraise;

    public Circle getCircle() {
        return circle;
    }

    public ArrayList<CircleTopicImage> getCircleTopicImages() {
        return circleTopicImages;
    }

    public ArrayList<CircleTopicPraise> getCircleTopicPraises() {
        return circleTopicPraises;
    }

    public ArrayList<CircleTopicReply> getCircleTopicReplies() {
        return circleTopicReplies;
    }

    public String getCommentCount() {
        return commentCount;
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

    public Member getMember() {
        return member;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its data, so the reader needs a
        // class loader that can find Member. A null member is written as a null marker and reads
        // back as null.
        dest.writeParcelable(this.member, 0);
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.praiseCount);
        dest.writeString(this.title);
        dest.writeString(this.browseCount);
        // writeTypedList writes the size and then each element without class names, so reading
        // needs the element type's CREATOR. A null list is written as size -1 and comes back as
        // null.
        dest.writeTypedList(this.circleTopicImages);
        dest.writeTypedList(this.circleTopicReplies);
        dest.writeParcelable(this.circle, 0);
        dest.writeString(this.isGood);
        dest.writeString(this.commentCount);
        dest.writeString(this.createDate);
        dest.writeTypedList(this.circleTopicPraises);
        dest.writeByte(this.isPraise ? (byte) 1 : (byte) 0);
    }

    public CircleTopic() {
    }

    protected CircleTopic(Parcel in) {
        this.member = in.readParcelable(Member.class.getClassLoader());
        this.content = in.readString();
        this.id = in.readString();
        this.praiseCount = in.readString();
        this.title = in.readString();
        this.browseCount = in.readString();
        // Rebuilds each list with the element type's own CREATOR into new ArrayLists, so the
        // result holds lists separate from those of the written object.
        this.circleTopicImages = in.createTypedArrayList(CircleTopicImage.CREATOR);
        this.circleTopicReplies = in.createTypedArrayList(CircleTopicReply.CREATOR);
        this.circle = in.readParcelable(Circle.class.getClassLoader());
        this.isGood = in.readString();
        this.commentCount = in.readString();
        this.createDate = in.readString();
        this.circleTopicPraises = in.createTypedArrayList(CircleTopicPraise.CREATOR);
        // Any nonzero byte reads as true, matching the 1 or 0 written for isPraise.
        this.isPraise = in.readByte() != 0;
    }

    public static final Creator<CircleTopic> CREATOR = new CircleTopicCreator();
}
