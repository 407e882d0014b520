/*
 * Holds the views of one collocation row so that a recycled row can be rebound without repeating
 * findViewById lookups. CollocationMainAdapter2 fills it and stores it as the row's tag.
 */
package com.renrerix.dafan.collocation.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.NestSlideListView;

class CollocationDetailViewHolder {
	
	CircleImageView userIcon;
	ImageView matchMainImage;
	TextView userName;
	TextView itemCount;
	CheckBox likeCount;
	NestSlideListView itemList;

}
