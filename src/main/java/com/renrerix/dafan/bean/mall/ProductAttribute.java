/*
 * Read-only name and value pair; ProductReview holds a list of these as its attribute values.
 */
package com.renrerix.dafan.bean.mall;

public class ProductAttribute {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
