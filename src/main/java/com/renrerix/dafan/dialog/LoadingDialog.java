/*
 * A loading dialog with a transparent background. Only the one-argument constructor applies the
 * loading layout and outside-touch cancelling; the other two constructors just pass through to
 * Dialog.
 */
package com.renrerix.dafan.dialog;

import android.app.Dialog;
import android.content.Context;

import com.renrerix.dafan.R;

public class LoadingDialog extends Dialog {

	private LoadingDialog loadingDialog;

	
	protected LoadingDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public LoadingDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public LoadingDialog(Context context) {
		super(context, R.style.dialog_bg_transparency);
		initDialog();
	}

	private void initDialog() {
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_loading);
	}
	
	/**
	 * Builds a fresh dialog on every call and stores it in the field before returning it.
	 */
	public LoadingDialog getInstance(Context context){
		loadingDialog = new LoadingDialog(context);
		return loadingDialog;
	}

	
}
