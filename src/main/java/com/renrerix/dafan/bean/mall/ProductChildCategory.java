/*
 * Parcelable second-level category holding its sale attributes and the Product list under it.
 * ProductGroupCategory parcels lists of these, so one group parcel carries both categories and
 * products. The write and read methods must keep the same six-field order.
 */
package com.renrerix.dafan.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductChildCategory implements Parcelable {
    private String id;
    private String order;
    private String name;
    private String imagePath;
    private ArrayList<SaleAttributes> saleAttributes;
    private ArrayList<Product> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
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
        dest.writeString(this.imagePath);
        dest.writeTypedList(this.saleAttributes);
        // Each child Product is written in full through its own writeToParcel, so a long list
        // makes the parcel large.
        dest.writeTypedList(this.children);
    }

    public ProductChildCategory() {
    }

    protected ProductChildCategory(Parcel in) {
        this.id = in.readString();
        this.order = in.readString();
        this.name = in.readString();
        this.imagePath = in.readString();
        this.saleAttributes = in.createTypedArrayList(SaleAttributes.CREATOR);
        // Products are rebuilt with Product.CREATOR; a list written as null stays null.
        this.children = in.createTypedArrayList(Product.CREATOR);
    }

    public static final Creator<ProductChildCategory> CREATOR = new ProductChildCategoryCreator();
}
