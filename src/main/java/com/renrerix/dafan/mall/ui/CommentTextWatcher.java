/*
 * After every text change, the comment screen's counter shows the current length over MAX_LENGTH;
 * 37 typed characters show "37/200".
 */
package com.renrerix.dafan.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Counts the comment's characters against its limit. */
class CommentTextWatcher implements TextWatcher {
    /**
     * Used only as the counter's denominator; this watcher does not trim the text.
     */
    static final int MAX_LENGTH = 200;
    final MallPublishProductCommentActivity activity;

    CommentTextWatcher(MallPublishProductCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.mInputTipView.setText(s.length() + "/" + MAX_LENGTH);
    }
}
