/*
 * Caches the label and avatar views of one tag chip for CollocationDemandTagAdapter.
 */
package com.renrerix.dafan.collocation.adapter;

import android.widget.TextView;

import com.renrerix.dafan.view.CircleImageView;

class CollocationTagHolder {
	TextView tagName;
	CircleImageView userIcon;
}
