/*
 * Caches a shortcut tile's icon and name views so a recycled tile needs no fresh lookups.
 */
package com.renrerix.dafan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShortCutHolder {
    ImageView icon;
    TextView name;

}
