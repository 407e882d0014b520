/*
 * Opens the message manager screen from the main mall page with an integer extra under the
 * "MessageManagerActivity" key. It starts the activity through the fragment's own startActivity,
 * not DialogUtil.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.activity.MessageManagerActivity;

class MallMainMessageClickListener implements View.OnClickListener {

    final MallMainFragment mainFragment;

    MallMainMessageClickListener(MallMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainFragment.getActivity(), MessageManagerActivity.class);
        intent.putExtra("MessageManagerActivity", 4);
        mainFragment.startActivity(intent);
    }
}
