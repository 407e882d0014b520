/*
 * Click handler for the user-function grid. It builds an intent for the clicked entry's target
 * class, marks that entry as the only selected one, redraws the grid and then starts the activity.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;

class UserFunctionClickListener implements AdapterView.OnItemClickListener {

    final UserCenterActivity activity;

    UserFunctionClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(activity, activity.userFuntions.get(position).getTargetClass());
        // Only entry 0 also gets the stored member id (default "0") as an extra.
        if (position == 0) {
            // UserHome需要传递一个ID
            intent.putExtra(UserHomeActivity.USER_HOME_ACTIVITY,
                    PreferenceUtil.getString(activity, "sp_key_member_id", "0"));
        }
        // Clears selection on as many list entries as the grid currently has child views, then
        // selects the clicked one; notifyDataSetChanged makes the adapter redraw the highlight.
        int count = activity.mUserGridView.getChildCount();
        for (int j = 0; j < count; j++) {
            activity.userFuntions.get(j).setSelected(false);
        }
        // 选中谁就变成true，就显示字体的颜色
        activity.userFuntions.get(position).setSelected(true);
        activity.userFuntionAdapter.notifyDataSetChanged();

        // Started after the selection update, so the grid already carries the new highlight.
        DialogUtil.startIntent(activity, intent);
    }
}
