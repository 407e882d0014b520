/*
 * Dispatches taps on the demand screen's more-menu entries by view id. Adding a description and
 * raising the reward both open the same update screen with the current demand, differing only in
 * the update tag extra. Share and delete only show a short notice. The popup is dismissed after
 * every tap, including unmatched ids.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

/**
 * 更多点击
 * 
 */
class MoreMenuItemClickListener implements View.OnClickListener {

	/**
	 * 需求
	 */
	final CollocationMyDemandActivity activity;

	MoreMenuItemClickListener(CollocationMyDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.match_my_demand_add_description:// 补充描述
			Intent intent = new Intent(activity, CollcoationDemandUpdateActivity.class);
			intent.putExtra("CollcoationDemandUpdateActivity", activity.mCollocationDemand);
			// The update tag selects which field the update screen edits: description here, reward
			// in the next case.
			intent.putExtra("COLLOCATION_DEMAND_UPDATE_TAG", CollcoationDemandUpdateActivity.COLLOCATION_DESCRIPTION);
			DialogUtil.startIntent(activity, intent);
			break;
		case R.id.match_my_demand_increase_reward:// 提高赏金
			Intent intent2 = new Intent(activity, CollcoationDemandUpdateActivity.class);
			intent2.putExtra("CollcoationDemandUpdateActivity", activity.mCollocationDemand);
			intent2.putExtra("COLLOCATION_DEMAND_UPDATE_TAG", CollcoationDemandUpdateActivity.COLLOCATION_REWARD);
			DialogUtil.startIntent(activity, intent2);
			break;
		case R.id.match_my_demand_share:// 分享
			ToastUtil.showToast(activity, "暂无");
			break;
		case R.id.match_my_demand_delete_demand:// 删除需求
			ToastUtil.showToast(activity, "暂无接口");
			break;
		default:
			break;
		}
		activity.mMoreWindow.dismiss();
	}

}
