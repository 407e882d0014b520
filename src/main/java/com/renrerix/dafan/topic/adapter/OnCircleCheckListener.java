/*
 * Callback that gets the tapped circle when CircleItemClickListener has one registered.
 */
package com.renrerix.dafan.topic.adapter;

import com.renrerix.dafan.bean.circle.Circle;

public interface OnCircleCheckListener {
    void onCircleChecked(Circle c);
}
