/*
 * Read-only detail bundle for one product: the product itself, its images, the productSelect and
 * related product lists, reviews, a review count and a favorite flag. Getters return the stored
 * lists themselves, so callers share them and can change them.
 */
package com.renrerix.dafan.bean.mall;

import com.renrerix.dafan.bean.mall.order.ImageEntity;

import java.util.ArrayList;

public class ProductDetail {

  private String countReviews;
  private ArrayList<ImageEntity> image;
  private boolean isFavorit;
  private ArrayList<Product> productSelect;
  private Product product;
  private ArrayList<Product> relatedProducts;
  private ArrayList<ProductReview> reviews;

  public String getCountReviews() {
    return countReviews;
  }

  public ArrayList<ImageEntity> getImage() {
    return image;
  }

  public Product getProduct() {
    return product;
  }

  public ArrayList<Product> getProductSelect() {
    return productSelect;
  }

  public ArrayList<Product> getRelatedProducts() {
    return relatedProducts;
  }

  public ArrayList<ProductReview> getReviews() {
    return reviews;
  }

  public boolean isFavorit() {
    return isFavorit;
  }
}
