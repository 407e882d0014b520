/*
 * Caches a manager row's icon, name and toggle views between bindings through the row's tag.
 */
package com.renrerix.dafan.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

class ShortCutManagerHolder {
    ImageView icon;
    TextView name;
    ToggleButton toggle;

}
