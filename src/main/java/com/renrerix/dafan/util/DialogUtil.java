/*
 * Shows and dismisses dialogs, but skips the call when the host Activity is finishing or when the
 * dialog is already in the requested state. Both guarded methods swallow any Throwable, so errors
 * from the dialog never reach the caller.
 */
package com.renrerix.dafan.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public class DialogUtil {

	public static void showDialog(Dialog mDialog) {
		if (mDialog == null)
			return;
		try {
			Context context = mDialog.getContext();
			// A dialog whose Activity is finishing is losing its window, so showing it can fail;
			// both methods return early in that case.
			if (context != null && context instanceof Activity) {
				if (((Activity) context).isFinishing())
					return;
			}
			if (mDialog != null && mDialog.isShowing())
				return;
			mDialog.show();
		} catch (Throwable t) {
		}
	}

	/**
	 * Unlike the dialog methods, this has no guard, so an exception from startActivity reaches the
	 * caller.
	 */
	public static void startIntent(Context context, Intent intent) {
		context.startActivity(intent);
	}

	public static void dismissDialog(Dialog mDialog) {
		if (mDialog == null)
			return;
		try {
			Context context = mDialog.getContext();
			if (context != null && context instanceof Activity) {
				if (((Activity) context).isFinishing())
					return;
			}
			if (mDialog != null && mDialog.isShowing())
				mDialog.dismiss();
		} catch (Throwable t) {
		}
	}
}
