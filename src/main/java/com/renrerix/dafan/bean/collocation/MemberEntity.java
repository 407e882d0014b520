/*
 * Parcelable record of an id, rank, nickname, head image and gender, with no getters or setters.
 * In the parcel, two ints frame three strings. The constructor reads them in that same int,
 * string, string, string, int sequence.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberEntity implements Parcelable {

    private int id;
    private String rank;
    private String nickname;
    private String headImage;
    private int gender;

    public MemberEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.rank);
        dest.writeString(this.nickname);
        dest.writeString(this.headImage);
        dest.writeInt(this.gender);
    }

    /**
     * id and gender were written with writeInt, so they must be read with readInt at the same
     * positions; reading them in any other place would misalign every later field.
     */
    protected MemberEntity(Parcel in) {
        this.id = in.readInt();
        this.rank = in.readString();
        this.nickname = in.readString();
        this.headImage = in.readString();
        this.gender = in.readInt();
    }

    public static final Parcelable.Creator<MemberEntity> CREATOR = new MemberEntityCreator();
}
