/*
 * Caches the icon, the name and the two price views of one collocation product row.
 */
package com.renrerix.dafan.collocation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CollocationProductHolder {
	ImageView icon;
	TextView productName;
	TextView marketPrice;
	TextView ipangPrice;
}
