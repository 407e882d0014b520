/*
 * Callback that receives a clicked item's view and its list position.
 */
package com.renrerix.dafan.mall;

import android.view.View;

public interface StaggerItemClickListener {
    void onItemClick(View view, int position);
}
