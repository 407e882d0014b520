/*
 * Holds the single image view of a message center row.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.ImageView;

class MessageCenterHolder {
    ImageView messageImage;
}
