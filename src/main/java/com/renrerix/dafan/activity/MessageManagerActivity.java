/*
 * Host screen for one message category: the int extra under INTENT_EXTRA picks the fragment placed
 * in fragment_message_container. Mall (4) gets MallMeaasgeFragment and a heading; system,
 * logistics and forum (1 to 3) all get LogisticsMesssageFragment; an absent or unknown value
 * commits an empty transaction, so the container stays empty.
 */
package com.renrerix.dafan.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.renrerix.dafan.R;
import com.renrerix.dafan.mall.message.LogisticsMesssageFragment;
import com.renrerix.dafan.mall.message.MallMeaasgeFragment;

/**
 * messagemanager activity
 */
public class MessageManagerActivity extends BaseActivity {

    /** 启动类参数关键字 */
    public static final String INTENT_EXTRA = "MessageManagerActivity";
    /** 系统通知 */
    public static final int MESSAGE_SYSTEM = 1;
    /** 物流消息 */
    public static final int MESSAGE_LOGISTICS = 2;
    /** 论坛消息 */
    public static final int MESSAGE_FORUM = 3;
    /** 商城消息 */
    public static final int MESSAGE_MALL = 4;

    @Override
    protected void initView() {
        setTitleBarRightButtonText("设置"); // 右侧设置
        setTitleBarRightButtonClick(new ManagerSettingsClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without an intent the method returns before setContentView, so no layout is set and no
        // fragment is added.
        if (null == intent)
            return;
        setContentView(R.layout.activity_message_manager);
        // This is the platform FragmentManager, not the support one, so the fragments placed must
        // be android.app.Fragment.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // getIntExtra gives 0 when the extra is absent, which falls through to default.
        switch (intent.getIntExtra(INTENT_EXTRA, 0)) {
        case MESSAGE_SYSTEM:
            transaction.replace(R.id.fragment_message_container,
                    LogisticsMesssageFragment.newsInstatnce());
            break;
        case MESSAGE_LOGISTICS:
            transaction.replace(R.id.fragment_message_container,
                    LogisticsMesssageFragment.newsInstatnce());
            break;
        case MESSAGE_FORUM:
            transaction.replace(R.id.fragment_message_container,
                    LogisticsMesssageFragment.newsInstatnce());
            break;
        case MESSAGE_MALL:
            transaction.replace(R.id.fragment_message_container,
                    MallMeaasgeFragment.newInstance());
            // Only the mall branch sets a heading.
            setTitleBarHeading("商城消息");
            break;

        default:
            break;
        }

        // Committed even when no case matched; an empty transaction changes nothing.
        transaction.commit();

    }

}
