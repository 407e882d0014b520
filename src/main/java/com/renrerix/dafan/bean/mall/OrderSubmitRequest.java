/*
 * Request body for submitting an order, filled only through setters; nothing in the class reads
 * the fields back. Each value is kept exactly as the caller set it, and fields that are never set
 * stay null.
 */
package com.renrerix.dafan.bean.mall;

import java.util.ArrayList;

public class OrderSubmitRequest {
  private String paymentMethodId;
  private String receiverId;//收货人id
  private String invoiceTitle;//发票抬头
  private String invoiceType;//发票类型
  private String invoiceContent;
  private String couponCodeId;//优惠券id
  private String shippingMethodId;
  private String memberId;
  private String memo;
  /**
   * Amounts are kept as strings like the other values, and no numeric check is made here.
   */
  private String offsetAmount;
  /**
   * The list is stored by reference, so later changes to the caller's list also show up in this
   * request.
   */
  private ArrayList<OrderItem> orderItems;
  private String phone;
  private String remark;
  private String zipCode;
  private String shopId;

  /**
   * Cart item ids travel as one string, not a list, in whatever format the caller builds.
   */
  private String cartItemIds;

  public void setCartItemIds(String cartItemIds) {
    this.cartItemIds = cartItemIds;
  }

  /**
   * Each setter stores its argument unchecked, including null or empty strings.
   */
  public void setCouponCodeId(String couponCodeId) {
    this.couponCodeId = couponCodeId;
  }

  public void setInvoiceContent(String invoiceContent) {
    this.invoiceContent = invoiceContent;
  }

  public void setInvoiceTitle(String invoiceTitle) {
    this.invoiceTitle = invoiceTitle;
  }

  public void setInvoiceType(String invoiceType) {
    this.invoiceType = invoiceType;
  }

  public void setMemberId(String memberId) {
    this.memberId = memberId;
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public void setOffsetAmount(String offsetAmount) {
    this.offsetAmount = offsetAmount;
  }

  public void setOrderItems(ArrayList<OrderItem> orderItems) {
    this.orderItems = orderItems;
  }

  public void setPaymentMethodId(String paymentMethodId) {
    this.paymentMethodId = paymentMethodId;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setReceiverId(String receiverId) {
    this.receiverId = receiverId;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setShippingMethodId(String shippingMethodId) {
    this.shippingMethodId = shippingMethodId;
  }

  public void setShopId(String shopId) {
    this.shopId = shopId;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }
}
