/*
 * On a failed like request, sets the check box back to the row's stored like flag, undoing the
 * toggle made by the click. The count text is left alone.
 */
package com.renrerix.dafan.collocation.adapter;

import android.widget.CheckBox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LikeErrorListener implements Response.ErrorListener {
    final CollocationLikeListAdapter adapter;
    final CheckBox box;
    final int position;

    LikeErrorListener(CollocationLikeListAdapter adapter, CheckBox box, int position) {
        this.adapter = adapter;
        this.box = box;
        this.position = position;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        box.setChecked(adapter.data.get(position).isLike());
    }
}
