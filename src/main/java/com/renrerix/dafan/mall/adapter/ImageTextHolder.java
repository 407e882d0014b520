/*
 * Groups one icon and three text views of a list row.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView detail;
}
