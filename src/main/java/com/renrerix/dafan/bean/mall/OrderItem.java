package com.renrerix.dafan.bean.mall;

/**
 * One product line of an order submission, written as {productId, quantity}. It is made with the
 * request it belongs to, which Gson leaves out of the JSON.
 */
public class OrderItem {
  private transient final OrderSubmitRequest request;
  private String productId;
  private String quantity;

  public OrderItem(OrderSubmitRequest request) {
    this.request = request;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setQuantity(String quantity) {
    this.quantity = quantity;
  }
}
