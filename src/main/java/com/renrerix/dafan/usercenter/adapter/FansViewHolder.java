/*
 * Caches the four views of one fans row so a recycled row can be rebound without looking them up
 * again.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;

class FansViewHolder {
	CircleImageView avatar;
	TextView nickname;
	TextView praiseTime;
	CheckBox attentionBox;
}
