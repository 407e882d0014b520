/*
 * TextWatcher for one shop's memo field in MallOrderShopAdapter. After each edit it stores the
 * field's full text in the activity's memoMap under the row position given at construction.
 */
package com.renrerix.dafan.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps what the buyer writes to one shop as that shop order's memo. */
class MemoTextWatcher implements TextWatcher {
    final MallOrderShopAdapter adapter;
    final int position;

    MemoTextWatcher(MallOrderShopAdapter adapter, int position) {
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
        // Each change replaces the earlier entry for this position, so the map always holds the
        // latest full text and never a piece of it.
        adapter.activity.memoMap.put(position, s.toString());
    }
}
