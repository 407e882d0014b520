/*
 * Caps the registration phone number field at 11 characters. Whenever an edit pushes the length
 * past that limit, it deletes the character just typed.
 */
package com.renrerix.dafan.login;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneNumberTextWatcher implements TextWatcher {

	CharSequence temp;

	private int selectionStart;

	private int selectionEnd;

	final RegisterActivity activity;

	PhoneNumberTextWatcher( RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		temp = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.mPhoneNumberEditText.getSelectionStart();
		selectionEnd = activity.mPhoneNumberEditText.getSelectionEnd();
		// 手机号最多11位，超出部分删除
		if (s.length() > 11) {
			// The deleted range runs from one before the cursor to the selection end. With the
			// cursor right after a 12th typed digit, start and end are both 12, so index 11 is
			// removed.
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			// setText calls this watcher again, but the shortened text no longer exceeds 11, so no
			// second deletion happens.
			activity.mPhoneNumberEditText.setText(s);
			activity.mPhoneNumberEditText.setSelection(tempSelection);
		}
	}

}
