/*
 * Parcelable holder for an area record whose eight string fields pass between components in a
 * Parcel. CREATOR rebuilds it through the protected Parcel constructor. Only fullName has a
 * getter.
 */
package com.renrerix.dafan.usercenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaUserEntity implements Parcelable{

    public static final Parcelable.Creator<AreaUserEntity> CREATOR = new AreaUserEntityCreator();

    private String id;
    private String name;
    private String parent;
    private String orders;
    private String modifyDate;
    private String fullName;
    private String createDate;
    private String treePath;

    public AreaUserEntity(){}

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
     * the other puts values into the wrong fields.
     */
    protected AreaUserEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        parent = in.readString();
        orders = in.readString();
        modifyDate = in.readString();
        fullName = in.readString();
        createDate = in.readString();
        treePath = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    public String getFullName() {

        return fullName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(parent);
        dest.writeString(orders);
        dest.writeString(modifyDate);
        dest.writeString(fullName);
        dest.writeString(createDate);
        dest.writeString(treePath);
    }


}
