/*
 * Holds a collocation demand: the requesting member, body details, occasion, price range, reward,
 * tags, submitted collocations and additional entries. Most fields have read-only getters and none
 * has a setter. It moves between components as a Parcelable that nests Member, OccasionsEntity,
 * TagsEntity, Collocation and Additional, each through its own CREATOR or class loader.
 * writeToParcel uses an order that differs from the field declarations, and the Parcel constructor
 * mirrors that order exactly. Any change must preserve this shared sequence, not the declaration
 * order.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrerix.dafan.bean.user.Member;

import java.util.ArrayList;

public class CollocationDemand implements Parcelable {

    private Member member;
    private String gender;
    private String age;
    private String height;
    private String weight;
    private OccasionsEntity occasions;
    private String priceBegin;
    private String priceEnd;
    private String reward;
    private String description;
    private String photo;
    private String modifyDate;
    private String createDate;
    private String status;
    private String collocationCount;
    private String id;
    private String reReward;
    private String endDate;
    private ArrayList<TagsEntity> tags;
    private ArrayList<Collocation> collocations;
    private ArrayList<Additional> additional;

    public String getReReward() {
        return reReward;
    }

    public Member getMember() {
        return member;
    }

    public String getHeight() {
        return height;
    }

    public OccasionsEntity getOccasions() {
        return occasions;
    }

    public String getPriceBegin() {
        return priceBegin;
    }

    public String getPriceEnd() {
        return priceEnd;
    }

    public String getReward() {
        return reward;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }

    public String getCollocationCount() {
        return collocationCount;
    }

    public String getId() {
        return id;
    }

    public ArrayList<TagsEntity> getTags() {
        return tags;
    }

    public String getWeight() {
        return weight;
    }

    public CollocationDemand() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Member is written first and occasions last, and the constructor reads them at the same
        // two ends.
        dest.writeParcelable(this.member, 0);
        // Typed lists carry a size prefix and then each element, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.tags);
        dest.writeString(this.weight);
        dest.writeString(this.reward);
        dest.writeString(this.reReward);
        dest.writeString(this.status);
        dest.writeString(this.endDate);
        dest.writeString(this.modifyDate);
        dest.writeString(this.photo);
        // Each Collocation writes its own nested member and item list, so this single call can add
        // a large block to the parcel.
        dest.writeTypedList(this.collocations);
        dest.writeString(this.id);
        dest.writeString(this.height);
        dest.writeTypedList(this.additional);
        dest.writeString(this.description);
        dest.writeString(this.age);
        dest.writeString(this.collocationCount);
        dest.writeString(this.gender);
        dest.writeString(this.priceBegin);
        dest.writeString(this.createDate);
        dest.writeString(this.priceEnd);
        // OccasionsEntity is nested with flags 0 as the final value, matching the last read in the
        // constructor.
        dest.writeParcelable(this.occasions, 0);
    }

    /**
     * Must read in the exact write sequence above. If weight and reward were swapped in only one
     * of the two methods, the weight text would land in reward and the reward text in weight, with
     * no error raised because both are strings.
     */
    protected CollocationDemand(Parcel in) {
        this.member = in.readParcelable(Member.class.getClassLoader());
        this.tags = in.createTypedArrayList(TagsEntity.CREATOR);
        this.weight = in.readString();
        this.reward = in.readString();
        this.reReward = in.readString();
        this.status = in.readString();
        this.endDate = in.readString();
        this.modifyDate = in.readString();
        this.photo = in.readString();
        // Collocation.CREATOR rebuilds every submitted collocation, including its nested Member
        // and item list.
        this.collocations = in.createTypedArrayList(Collocation.CREATOR);
        this.id = in.readString();
        this.height = in.readString();
        this.additional = in.createTypedArrayList(Additional.CREATOR);
        this.description = in.readString();
        this.age = in.readString();
        this.collocationCount = in.readString();
        this.gender = in.readString();
        this.priceBegin = in.readString();
        this.createDate = in.readString();
        this.priceEnd = in.readString();
        // OccasionsEntity's class loader lets readParcelable resolve the nested class; an
        // occasions value written as null comes back as null.
        this.occasions = in.readParcelable(OccasionsEntity.class.getClassLoader());
    }

    /**
     * The framework's entry point for unparcelling; CollocationDemandCreator delegates to the
     * protected constructor.
     */
    public static final Creator<CollocationDemand> CREATOR = new CollocationDemandCreator();
}
