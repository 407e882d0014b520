/*
 * Click handler tied to one row position of the user-function adapter, keeping that row's
 * RadioButton in step with its data.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.view.View;
import android.widget.RadioButton;

class UserFunctionClickListener implements View.OnClickListener {

    final UserFuntionAdapter adapter;
    final int position;

    UserFunctionClickListener(UserFuntionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * After a tap the check always equals the stored selected flag at this position; a view that
     * is not a RadioButton throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((RadioButton) v).setChecked(adapter.data.get(position).isSelected());
    }
}
