/*
 * Row-click handler for the message center list: it ignores which row was tapped and starts
 * MessageManagerActivity with MESSAGE_MALL, so the mall-message fragment and the 商城消息 heading are
 * shown.
 */
package com.renrerix.dafan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageCenterActivity activity;

    MessageItemClickListener(MessageCenterActivity messageCenterActivity) {
        this.activity = messageCenterActivity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        Intent intent = new Intent(activity, MessageManagerActivity.class);
        intent.putExtra(MessageManagerActivity.INTENT_EXTRA,
                MessageManagerActivity.MESSAGE_MALL);
        activity.startActivity(intent);

    }
}
