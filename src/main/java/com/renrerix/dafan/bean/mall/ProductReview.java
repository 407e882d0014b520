/*
 * Read-only review record holding the reviewing Member, two text fields, a review date kept as a
 * string, and a list of attribute name and value pairs.
 */
package com.renrerix.dafan.bean.mall;

import com.renrerix.dafan.bean.user.Member;

import java.util.List;

public class ProductReview {
  private List<ProductAttribute> attributeValues;
  private String content;
  private Member member;
  private String reviewDate;
  private String reviewText;

  public List<ProductAttribute> getAttributeValues() {
    return attributeValues;
  }

  public String getContent() {
    return content;
  }

  public Member getMember() {
    return member;
  }

  public String getReviewDate() {
    return reviewDate;
  }

  public String getReviewText() {
    return reviewText;
  }
}
