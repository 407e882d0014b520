/*
 * Splash entry screen. On first launch it clears the sp_key_first_login preference and goes
 * straight to GuidanceActivity; later launches show the green splash and, through WelcomeHandler,
 * open MainActivity after two seconds.
 */
package com.renrerix.dafan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.PreferenceUtil;

public class WelComeActivity extends BaseActivity {

    static final int MSG_WELCOME = 1001;

    private Handler handler = new WelcomeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (PreferenceUtil.getBoolean(this, "sp_key_first_login", true)) {
            // 启动引导页
            PreferenceUtil.putBoolean(this, "sp_key_first_login", false);
            Intent intent = new Intent(this, GuidanceActivity.class);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.activity_wel_come, R.color.green);
            // 隐藏标题栏
            getTitleBar().setVisibility(View.GONE);

            // 2秒后进入主界面
            handler.sendEmptyMessageDelayed(MSG_WELCOME, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending message so a splash closed early does not still launch MainActivity.
        handler.removeMessages(MSG_WELCOME);
        super.onDestroy();
    }

}
