/*
 * Holder for a single ImageView, the image counterpart of TextViewHolder.
 */
package com.renrerix.dafan.sport.ui;

import android.widget.ImageView;

class ImageViewHolder {
    ImageView imageView;
}
