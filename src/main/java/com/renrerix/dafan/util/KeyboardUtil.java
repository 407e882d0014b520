/*
 * Shows or hides the soft keyboard for a given EditText through InputMethodManager.
 */
package com.renrerix.dafan.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

	public static void showKeyboard(Context context, EditText editText) {
		// 获取InputMethodManager，此类用来管理输入法
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The flags value 2 is passed as is. toggleSoftInput with SHOW_FORCED then asks for the
		// keyboard a second time.
		inputManager.showSoftInput(editText, 2);

		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

	public static void hideKeyboard(Context context, EditText editText) {
		// 获取InputMethodManager，此类用来管理输入法
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding needs the window token of the field's window, so the EditText must be attached.
		// Flag 0 hides the keyboard however it was shown.
		inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
	}
}
