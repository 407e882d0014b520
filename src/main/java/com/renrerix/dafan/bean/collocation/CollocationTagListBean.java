/*
 * Wraps a list of CollocationTagBean tags, returned as stored, or null if never set.
 */
package com.renrerix.dafan.bean.collocation;

import java.util.List;

public class CollocationTagListBean {

    private List<CollocationTagBean> tags;

    public List<CollocationTagBean> getTags() {
        return tags;
    }
}
