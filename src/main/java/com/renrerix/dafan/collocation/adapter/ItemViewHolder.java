/*
 * Holds references to one row's views: the root, a nested list, level and name labels, an avatar,
 * a like box and a photo.
 */
package com.renrerix.dafan.collocation.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.NestSlideListView;

class ItemViewHolder {
    View root;
    NestSlideListView list;
    TextView levelText, nameText;
    CircleImageView avatar;
    CheckBox likeBox;
    ImageView photo;
}
