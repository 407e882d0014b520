/*
 * Holds one recommendation row's name and icon views in the row's tag, so RecommendAdapter skips
 * findViewById on recycled rows.
 */
package com.renrerix.dafan.usercenter.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    TextView nameView;
    ImageView iconView;
}
