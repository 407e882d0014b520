/*
 * Caches the avatar, main image, user name and like checkbox of a collocation row, without the
 * nested item list or item count.
 */
package com.renrerix.dafan.collocation.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;

class CollocationItemViewHolder {
	
	CircleImageView userIcon;
	ImageView matchMainImage;
	TextView userName;
	CheckBox likeCount;
}
