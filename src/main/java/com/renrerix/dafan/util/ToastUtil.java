/*
 * Shows short or long toasts using the custom layout toast_normal, whose view_content TextView
 * carries the message. All three methods do nothing while the static enabled flag is false, and
 * each inflates a fresh view on every call.
 */
package com.renrerix.dafan.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrerix.dafan.R;

public class ToastUtil {

	/**
	 * A public, mutable global switch read on every call. Setting it to false suppresses every
	 * toast shown through this class.
	 */
	public static boolean enabled = true;

	/**
	 * This overload takes a string resource id, which setText resolves. A number that is not a
	 * resource id throws Resources.NotFoundException.
	 */
	public static void showToast(Context context, int msg) {
		if (!enabled)
			return;
		Toast t = new Toast(context);
		View hintView = LayoutInflater.from(context).inflate(R.layout.toast_normal, null);
		t.setView(hintView);
		t.setDuration(Toast.LENGTH_SHORT);
		TextView tView1 = (TextView) hintView.findViewById(R.id.view_content);
		tView1.setText(msg);
		t.show();
	}

	public static void showToast(Context context, CharSequence msg) {
		if (!enabled)
			return;
		Toast t = new Toast(context);
		View hintView = LayoutInflater.from(context).inflate(R.layout.toast_normal, null);
		t.setView(hintView);
		t.setDuration(Toast.LENGTH_SHORT);
		TextView tView1 = (TextView) hintView.findViewById(R.id.view_content);
		tView1.setText(msg);
		t.show();
	}

	public static void showLongToast(Context context, CharSequence msg) {
		if (!enabled)
			return;
		Toast t = new Toast(context);
		View hintView = LayoutInflater.from(context).inflate(R.layout.toast_normal, null);
		t.setView(hintView);
		// LENGTH_LONG is the only difference from the CharSequence showToast.
		t.setDuration(Toast.LENGTH_LONG);
		TextView tView1 = (TextView) hintView.findViewById(R.id.view_content);
		tView1.setText(msg);
		t.show();
	}
}
