/*
 * Callback interface whose single no-argument method reports a cancellation.
 */
package com.renrerix.dafan.dialog;

public interface OnCancelListener {

    public void onCancel();
}
