/*
 * Shows the static about screen: it inflates its layout on a white background and sets the title
 * bar to the about string.
 */
package com.renrerix.dafan.usercenter.ui;

import android.os.Bundle;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

/**
 * 关于Activity
 */
public class AboutSoftwareActivity extends BaseActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_software, R.color.white);
        setTitleBarHeading(R.string.about);
    }
}
