/*
 * On each click of the title bar's right button, builds a fresh plan drop-down: two text items in
 * a vertical layout inside a new PopupWindow anchored under the title bar. The previous popup is
 * dismissed first, so at most one menu is open. Each item's listener holds this object and the
 * popup, so picking an item opens a screen and closes the menu. If the title bar detaches, the
 * popup closes, and dismissing the popup unregisters that hook.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrerix.dafan.util.ScreenUtil;

class ShowPlanMenuListener implements View.OnClickListener {
final SportActivity activity;
	private PopupWindow mShownPopup;  //当前显示的下拉菜单
	ShowPlanMenuListener(SportActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LinearLayout popLayout=new LinearLayout(activity);
		popLayout.setOrientation(LinearLayout.VERTICAL); //设置线性布局为垂直方向
		TextView slimmingPlan=new TextView(activity);//定义并实例化一个下拉菜单项
		slimmingPlan.setText("瘦身计划");      //设置菜单项的显示文字
		slimmingPlan.setTextSize(20);
		slimmingPlan.setPadding(10, 10,10, 10);
		TextView dietRecord=new TextView(activity);//定义并实例化另外一个下拉菜单项
		dietRecord.setText("饮食记录");      //设置菜单项的显示文字
		dietRecord.setTextSize(20);
		dietRecord.setPadding(10, 10, 10, 10);
		popLayout.addView(slimmingPlan);  //向下拉菜单添加菜单项
		popLayout.addView(dietRecord);  //向下拉菜单添加菜单项
		if (mShownPopup != null && mShownPopup.isShowing()) {
			mShownPopup.dismiss();
		}
		PopupWindow mPopupWindow=new PopupWindow(activity);  //生成下拉菜单对象
		mShownPopup = mPopupWindow;
		// -2 is WRAP_CONTENT, so the popup sizes itself to fit the two items.
		mPopupWindow.setWidth(-2);  //为下拉菜单设置宽度
		mPopupWindow.setHeight(-2);  //为下拉菜单设置高度
		mPopupWindow.setContentView(popLayout);  //设置下拉菜单显示的内容
		mPopupWindow.showAsDropDown(activity.getTitleBar(), ScreenUtil.getScreenWidth(activity), 0);
		final View anchor = activity.getTitleBar();
		final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View view) {
			}

			@Override
			public void onViewDetachedFromWindow(View view) {
				mPopupWindow.dismiss();
			}
		};
		// Without the removal on dismiss, every click would leave one more listener on the title
		// bar.
		anchor.addOnAttachStateChangeListener(detachListener);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				anchor.removeOnAttachStateChangeListener(detachListener);
			}
		});
		slimmingPlan.setOnClickListener(new OpenSlimmingPlanListener(this, mPopupWindow));
		dietRecord.setOnClickListener(new OpenDietRecordListener(this, mPopupWindow));
		
	}
}
