/*
 * Holds the views of one dynamic list row, so that a recycled row can be rebound without looking
 * up its children again.
 */
package com.renrerix.dafan.usercenter.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DynamicViewHolder {
	TextView timeView;
	TextView contentView;
	TextView likeCountView;
	TextView commentCountView;
	ImageView singleImageView;
	LinearLayout twoImageLayout;
	RelativeLayout threeImageLayout;
	RelativeLayout fourImageLayout;
}
