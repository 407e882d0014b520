/*
 * Read-only coupon holder; the id and both prices are strings, so a caller must parse them before
 * comparing or doing arithmetic.
 */
package com.renrerix.dafan.bean.mall;

public class CouponEntity {

  private String id;
  private String name;
  private String prefix;
  private String minPrice;
  private String couponPrice;

  public String getCouponPrice() {
    return couponPrice;
  }

  public String getId() {
    return id;
  }

  public String getMinPrice() {
    return minPrice;
  }

  public String getName() {
    return name;
  }

  public String getPrefix() {
    return prefix;
  }
}
