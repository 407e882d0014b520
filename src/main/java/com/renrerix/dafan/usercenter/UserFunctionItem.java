/*
 * Holds one entry of the user center function grid: a target class, an icon resource id, a title
 * and a selected flag. UserFuntionAdapter reads the icon, title and flag to draw the entry and its
 * highlight.
 */
package com.renrerix.dafan.usercenter;

public class UserFunctionItem {
	private Class<?> targetClass;
	private int iconRes;
	private String title;
	private boolean selected;

	public Class<?> getTargetClass() {
		return targetClass;
	}

	public void setTargetClass(Class<?> targetClass) {
		this.targetClass = targetClass;
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
