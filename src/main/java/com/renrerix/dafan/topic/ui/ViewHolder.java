/*
 * Holds one circle row's four views, kept as the row's tag.
 */
package com.renrerix.dafan.topic.ui;

import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;

class ViewHolder {

	TextView nameView;
	CircleImageView iconView;
	TextView signatureView;
	TextView expertStateView;
}
