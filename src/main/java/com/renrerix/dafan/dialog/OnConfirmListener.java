/*
 * Callback interface whose single no-argument method reports a confirmation.
 */
package com.renrerix.dafan.dialog;

public interface OnConfirmListener {
    public void onConfirm();
}
