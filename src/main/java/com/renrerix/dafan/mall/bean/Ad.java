/*
 * Parcelable model of an ad slot carrying a status, a code, an order value and a list of
 * ModelPlateShopIndexDetailsEntity entries, of which only code and the entry list have getters.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them: id,
 * status, entry list, orders, code. A Parcel holds values by position, so both methods must change
 * together.
 */
package com.renrerix.dafan.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Ad implements Parcelable {

    public static final Creator<Ad> CREATOR = new AdCreator();

        private String id;
        private String status;
        private List<ModelPlateShopIndexDetailsEntity> modelPlateShopIndexDetails;
        private String code;
        private String orders;

        protected Ad(Parcel in) {
            id = in.readString();
            status = in.readString();
            // Each element is rebuilt through the entity's CREATOR, and a list written as null
            // comes back as null.
            modelPlateShopIndexDetails = in.createTypedArrayList(ModelPlateShopIndexDetailsEntity.CREATOR);
            orders = in.readString();
            code = in.readString();
        }

        public Ad() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCode() {
            return code;
        }

        public List<ModelPlateShopIndexDetailsEntity> getModelPlateShopIndexDetails() {
            return modelPlateShopIndexDetails;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(status);
            dest.writeTypedList(modelPlateShopIndexDetails);
            dest.writeString(orders);
            dest.writeString(code);
        }
}
