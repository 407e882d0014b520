/*
 * Holds one member's public profile (id, rank, nickname, head image, gender and name) plus an
 * attention flag, and lets it travel between components as a Parcelable. writeToParcel and the
 * Parcel constructor are a matched pair that must stay in step field by field. Only isAttention
 * can change after creation, through setAttention.
 */
package com.renrerix.dafan.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class Member implements Parcelable {


    /**
     * Android looks up this public static CREATOR field by name when it rebuilds a Member from a
     * Parcel, so it must keep this name and modifiers.
     */
    public static final Creator<Member> CREATOR = new MemberCreator();

    //是否关注  true : 已关注。
    private boolean isAttention;
    private String id;
    //荣誉等级
    private String rank;
    private String nickname;
    private String headImage;
    private String gender;
    private String name;

    public String getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRank() {
        return rank;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public Member() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: one byte, then six strings.
     * Reordering either side silently swaps values between fields.
     */
    protected Member(Parcel in) {
        isAttention = in.readByte() != 0;
        id = in.readString();
        rank = in.readString();
        nickname = in.readString();
        headImage = in.readString();
        gender = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as a byte, 1 for true and 0 for false, which the constructor turns back
        // into a boolean with != 0.
        dest.writeByte((byte) (isAttention ? 1 : 0));
        dest.writeString(id);
        dest.writeString(rank);
        dest.writeString(nickname);
        dest.writeString(headImage);
        dest.writeString(gender);
        dest.writeString(name);
    }
}
