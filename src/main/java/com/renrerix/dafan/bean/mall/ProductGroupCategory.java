/*
 * Parcelable top-level category that owns a list of ProductChildCategory and a checked flag. The
 * flag is written into the parcel, so a selection made through setChecked survives passing the
 * object between components. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductGroupCategory implements Parcelable {
    private String id;
    private String order;
    private String name;
    private ArrayList<SaleAttributes> saleAttributes;
    private ArrayList<ProductChildCategory> children;
    /**
     * This is mutable selection state; none of the other fields has a setter.
     */
    private boolean isChecked;

    public ArrayList<ProductChildCategory> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.order);
        dest.writeString(this.name);
        dest.writeTypedList(this.saleAttributes);
        dest.writeTypedList(this.children);
        // Written last, after the nested lists, so the constructor must also read it last.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public ProductGroupCategory() {
    }

    protected ProductGroupCategory(Parcel in) {
        this.id = in.readString();
        this.order = in.readString();
        this.name = in.readString();
        this.saleAttributes = in.createTypedArrayList(SaleAttributes.CREATOR);
        // Each child rebuilds its own Product list, so the whole category tree comes back from
        // this one read.
        this.children = in.createTypedArrayList(ProductChildCategory.CREATOR);
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<ProductGroupCategory> CREATOR = new ProductGroupCategoryCreator();
}
