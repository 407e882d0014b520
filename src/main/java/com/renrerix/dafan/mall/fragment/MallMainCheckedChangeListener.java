/*
 * Radio-group listener tied to the main mall fragment; onCheckedChanged takes no action when the
 * selection changes.
 */
package com.renrerix.dafan.mall.fragment;

import android.widget.RadioGroup;

class MallMainCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final MallMainFragment mainFragment;

    MallMainCheckedChangeListener(MallMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
