/*
 * Caches the views of one cart item row so they can be bound without being looked up again; all
 * fields are package-visible.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CartItemViewHolder {
    CheckBox checkBox;
    TextView nameText;
    ImageView thumbnail;
    ImageView editButton;
    TextView styleText;
    TextView sizeText;
    TextView stockText;
    TextView totalText;
    TextView quantityText;
    View decreaseView;
    View increaseView;
    /**
     * Its tag holds an int array of group and child positions, which CartProductSelectListener and
     * CartProductEditListener read.
     */
    ImageView tagView;
    TextView originalPriceText;
    ImageView editIcon;
    ImageView removeImage;
    TextView statusText;

    CartItemViewHolder() {
    }
}
