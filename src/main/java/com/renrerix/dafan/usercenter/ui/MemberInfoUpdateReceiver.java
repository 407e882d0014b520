/*
 * Reloads member data on the user center activity when a broadcast arrives. The action check lets
 * only the member info update action through, and ignores any other intent delivered to this
 * receiver.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MemberInfoUpdateReceiver extends BroadcastReceiver {
	final UserCenterActivity activity;

	MemberInfoUpdateReceiver(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.renrerix.dafan.member_info_update_receiver".equals(intent.getAction())) {
			activity.loadMemberData();
		}
	}

}
