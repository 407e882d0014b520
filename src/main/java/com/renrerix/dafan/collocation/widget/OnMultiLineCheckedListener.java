package com.renrerix.dafan.collocation.widget;

/**
 * 流式多行布局的单击监听
 * 
 */
public interface OnMultiLineCheckedListener {
	/**
	 * 当点击的时候
	 * 
	 * @param multiLineCheckGroup
	 *            流式多行布局
	 * @param index
	 *            第几个元素
	 * @param isChecked
	 *            是否点击
	 */
	void onItemChecked(MultiLineCheckGroup multiLineCheckGroup, int index,
			boolean isChecked);
}
