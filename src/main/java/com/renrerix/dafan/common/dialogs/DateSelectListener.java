package com.renrerix.dafan.common.dialogs;

/**
 * Told the date picked in the ChangeBirthDialog: the year, and the month (1 to 12) and day as two
 * digits.
 */
public interface DateSelectListener {
	void onDateSelected(String year, String month, String day);
}
