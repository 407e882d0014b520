/*
 * Opens the screen for a tapped grid item. position indexes fragment.userFuntions, the list behind
 * the grid's adapter, and that item's target class becomes the intent's component, which is
 * started through DialogUtil.startIntent.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.util.DialogUtil;

class UserFunctionItemClickListener implements AdapterView.OnItemClickListener {
    final UserCenterFragment fragment;

    UserFunctionItemClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        final Intent intent = new Intent(fragment.getActivity(),
                fragment.userFuntions.get(position).getTargetClass());
        DialogUtil.startIntent(fragment.getActivity(), intent);

    }
}
