/*
 * Carries an occasion dictionary entry as three strings and parcels them so CollocationDemand can
 * nest it. All three are written and read in declaration order. dictValue travels through the
 * parcel but has no getter; only dictdataName and dictdataValue can be read.
 */
package com.renrerix.dafan.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

public class OccasionsEntity implements Parcelable {

    private String dictValue;
    private String dictdataName;
    private String dictdataValue;

    public String getDictdataName() {
        return dictdataName;
    }

    public String getDictdataValue() {
        return dictdataValue;
    }

    public OccasionsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dictValue);
        dest.writeString(this.dictdataName);
        dest.writeString(this.dictdataValue);
    }

    protected OccasionsEntity(Parcel in) {
        this.dictValue = in.readString();
        this.dictdataName = in.readString();
        this.dictdataValue = in.readString();
    }

    /**
     * readParcelable in CollocationDemand finds this class through its class loader and then uses
     * this CREATOR, an OccasionsEntityCreator, to call the protected constructor.
     */
    public static final Parcelable.Creator<OccasionsEntity> CREATOR = new OccasionsEntityCreator();
}
