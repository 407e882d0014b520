/*
 * Holds one product of a collocation for the create request; the setters only store their
 * arguments. The price is a float rather than a String, so it is serialized as a number.
 */
package com.renrerix.dafan.bean.collocation;

/**
 * One product of a collocation as the create request sends it.
 */
public class CollocationItemPost {
    private int productId;
    private String productName;
    private float productPrice;
    private String productPhoto;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductPhoto(String productPhoto) {
        this.productPhoto = productPhoto;
    }
}
