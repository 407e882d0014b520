/*
 * Caches the ad row's image view so recycled rows skip findViewById.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.ImageView;

class AdImageViewHolder {

    ImageView imageView;
}
