/*
 * Holds one source string, exposed only through its getter.
 */
package com.renrerix.dafan.bean.mall;

public class ProductSource {

  private String source;

  public String getSource() {
    return source;
  }
}
