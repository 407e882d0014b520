/*
 * Shows the user grade screen by inflating its layout on creation; no data is loaded or bound
 * here.
 */
package com.renrerix.dafan.usercenter.ui;

import android.os.Bundle;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

/**
 * 个人用户等级界面
 */
public class GradeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
    }
}
