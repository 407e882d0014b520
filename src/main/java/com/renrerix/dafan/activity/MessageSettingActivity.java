/*
 * Message settings screen: it titles itself 消息设置 and inflates activity_message_setting, with no
 * logic of its own.
 */
package com.renrerix.dafan.activity;

import android.os.Bundle;

import com.renrerix.dafan.R;

/**
 * 消息设置
 */
public class MessageSettingActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleBarHeading("消息设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
    }
}
