/*
 * EditText that records every TextWatcher added through it. clearTextChangedListeners can then
 * remove all of them, which EditText alone cannot do without holding each watcher.
 */
package com.renrerix.dafan.mall.widget.views;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * An EditText that remembers its text watchers so that a recycled row can drop them all at once.
 */
public class MyEditText extends EditText {

    private final ArrayList<TextWatcher> watchers = new ArrayList<TextWatcher>();

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        // The watcher is removed from both the local list and the view, so the two stay in step.
        watchers.remove(watcher);
        super.removeTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        // The loop walks a copy because removeTextChangedListener removes from watchers; iterating
        // the live list would throw ConcurrentModificationException.
        for (TextWatcher watcher : new ArrayList<TextWatcher>(watchers)) {
            removeTextChangedListener(watcher);
        }
    }
}
