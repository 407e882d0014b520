/*
 * Callback interface whose single no-argument method reports a dismissal.
 */
package com.renrerix.dafan.dialog;

public interface OnDismissListener {
    public void onDismiss();
}
