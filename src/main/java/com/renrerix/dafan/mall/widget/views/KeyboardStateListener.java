package com.renrerix.dafan.mall.widget.views;

/**
 * Told by ResizeLayout when the soft keyboard shows (-3) or hides (-2).
 */
public interface KeyboardStateListener {
    void onKeyboardStateChanged(int state);
}
