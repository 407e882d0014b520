/*
 * Each edit of a shop row's special-requirements field replaces that row's memo in the group
 * adapter's data with the full current text. The row index is fixed when the watcher is made.
 */
package com.renrerix.dafan.mall.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed special requirements as the memo of the shop row's cart entity.
 */
class RequirementsWatcher implements TextWatcher {
    final MallOrderDetailGroupAdapter adapter;
    final int position;

    RequirementsWatcher(MallOrderDetailGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this after-change hook acts, and it stores the whole field each time.
        adapter.data.get(position).setMemo(s.toString());
    }
}
