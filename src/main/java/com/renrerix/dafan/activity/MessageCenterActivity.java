/*
 * Message center screen: a ListView of MessageCenterItem rows through MessageCenterAdapter, plus a
 * title-bar button leading to message settings. Tapping any row opens MessageManagerActivity
 * showing mall messages.
 */
package com.renrerix.dafan.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.MessageCenterItem;
import com.renrerix.dafan.mall.adapter.MessageCenterAdapter;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {

    /** 启动类参数关键字 */
    public static final String INTENT_EXTRA = "MessageCenterActivity";
    private ListView mMessageListView;
    private ArrayList<MessageCenterItem> mMessages;

    @Override
    protected void initView() {
        setTitleBarHeading(R.string.message_center);
        setTitleBarRightButtonText("设置"); // 右侧设置
        // SettingsClickListener starts MessageSettingActivity and leaves this screen on the back
        // stack.
        setTitleBarRightButtonClick(new SettingsClickListener(this));

    }

    @Override
    public void onBackPressed() {
        // Only delegates to BaseActivity, so back behaves as in the base class.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        mMessageListView = (ListView) findViewById(R.id.message_tips); // 消息列表
        mMessages = new ArrayList<MessageCenterItem>();
        // Three default MessageCenterItem objects; this count alone sets how many rows the list shows.
        for (int i = 0; i < 3; i++) {
            MessageCenterItem messageInfo = new MessageCenterItem();
            mMessages.add(messageInfo);
        }
        MessageCenterAdapter messageCenterAdapter = new MessageCenterAdapter(
                this, mMessages);
        mMessageListView.setAdapter(messageCenterAdapter);
        // Each row, whatever its position, opens the same mall-message view.
        mMessageListView.setOnItemClickListener(new MessageItemClickListener(
                this));
    }

}
