/*
 * Parcelable user profile holding body measurements, counts, contact details and two boolean
 * flags. Every value except the flags is kept as a string, so callers parse numbers themselves.
 * Only some fields have getters; the rest are carried through parceling alone. The Parcel
 * constructor and writeToParcel must list the same fields in the same order, since a Parcel stores
 * no field names.
 */
package com.renrerix.dafan.usercenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Person implements Parcelable{

    private String birth;
    private boolean isDapeishi;
    private String weight;
    private String talent;
    private String modifyDate;
    private String id;
    private String sportCalorie;
    private String rank;
    private String username;
    private String height;
    private String integralCount;
    private String waistline;
    private String gender;
    private String createDate;
    private String fansCount;
    private String attentionCount;
    private String nickname;
    private String status;
    private String hipline;
    private boolean isSystem;
    private String email;
    private String headImage;
    private String memberId;
    private String sportContinuousDays;
    private String signIn;
    private String goldCoins;
    private String mobile;

    /**
     * Getters return the stored strings unparsed, or null when the field was never set.
     */
    public String getBirth() {
        return birth;
    }

    public String getWeight() {
        return weight;
    }

    public String getId() {
        return id;
    }

    public String getRank() {
        return rank;
    }

    public String getHeight() {
        return height;
    }

    public String getWaistline() {
        return waistline;
    }

    public String getGender() {
        return gender;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHipline() {
        return hipline;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getGoldCoins() {
        return goldCoins;
    }

    public String getMobile() {
        return mobile;
    }


    /**
     * Leaves every string null and both flags false.
     */
    public Person(){}

    /**
     * Reads 25 strings and 2 bytes. The bytes in the 2nd and 20th slots become isDapeishi and
     * isSystem, and any nonzero byte reads as true.
     */
    protected Person(Parcel in) {
        birth = in.readString();
        isDapeishi = in.readByte() != 0;
        weight = in.readString();
        talent = in.readString();
        modifyDate = in.readString();
        id = in.readString();
        sportCalorie = in.readString();
        rank = in.readString();
        username = in.readString();
        height = in.readString();
        integralCount = in.readString();
        waistline = in.readString();
        gender = in.readString();
        createDate = in.readString();
        fansCount = in.readString();
        attentionCount = in.readString();
        nickname = in.readString();
        status = in.readString();
        hipline = in.readString();
        isSystem = in.readByte() != 0;
        email = in.readString();
        headImage = in.readString();
        memberId = in.readString();
        sportContinuousDays = in.readString();
        signIn = in.readString();
        goldCoins = in.readString();
        mobile = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * To add a field, insert it at the same slot here and in the Parcel constructor; otherwise
     * every later read shifts by one value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birth);
        // The flag is written as a single byte, 1 or 0, to match the readByte() != 0 check.
        dest.writeByte((byte) (isDapeishi ? 1 : 0));
        dest.writeString(weight);
        dest.writeString(talent);
        dest.writeString(modifyDate);
        dest.writeString(id);
        dest.writeString(sportCalorie);
        dest.writeString(rank);
        dest.writeString(username);
        dest.writeString(height);
        dest.writeString(integralCount);
        dest.writeString(waistline);
        dest.writeString(gender);
        dest.writeString(createDate);
        dest.writeString(fansCount);
        dest.writeString(attentionCount);
        dest.writeString(nickname);
        dest.writeString(status);
        dest.writeString(hipline);
        dest.writeByte((byte) (isSystem ? 1 : 0));
        dest.writeString(email);
        dest.writeString(headImage);
        dest.writeString(memberId);
        dest.writeString(sportContinuousDays);
        dest.writeString(signIn);
        dest.writeString(goldCoins);
        dest.writeString(mobile);
    }

    /**
     * The Parcelable framework looks up this static CREATOR field by name to rebuild Person
     * objects.
     */
    public static final Creator<Person> CREATOR = new PersonCreator();
}
