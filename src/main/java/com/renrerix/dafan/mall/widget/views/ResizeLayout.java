package com.renrerix.dafan.mall.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout that tells its listener when its height shrinks (the soft keyboard shows: -3) or grows
 * back (the keyboard hides: -2).
 */
public class ResizeLayout extends LinearLayout {

    private static final int KEYBOARD_SHOW = -3;
    private static final int KEYBOARD_HIDE = -2;

    private KeyboardStateListener listener;

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh != 0 && h != oldh) {
            listener.onKeyboardStateChanged(h < oldh ? KEYBOARD_SHOW : KEYBOARD_HIDE);
        }
    }
}
