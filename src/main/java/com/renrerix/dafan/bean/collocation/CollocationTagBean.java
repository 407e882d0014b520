/*
 * Holds a single tag name, exposed read-only through its getter.
 */
package com.renrerix.dafan.bean.collocation;

public class CollocationTagBean {
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
