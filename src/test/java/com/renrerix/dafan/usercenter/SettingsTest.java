package com.renrerix.dafan.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.activity.MessageSettingActivity;
import com.renrerix.dafan.setting.SettingActivity;
import com.renrerix.dafan.setting.SystemSettingActivity;
import com.renrerix.dafan.usercenter.ui.AboutSoftwareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings menu (the user centre's 系统设置) and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void menuRowsOpenTheirScreens() {
        SystemSettingActivity menu = Screens.start(new Intent(Screens.app(), SystemSettingActivity.class));
        assertEquals("系统设置", ((TextView) menu.findViewById(R.id.title_bar_main_heading)).getText().toString());
        assertTrue(Screens.open(menu.findViewById(R.id.system_message_setting)) instanceof MessageSettingActivity);
        SettingActivity setting = Screens.open(menu.findViewById(R.id.system_setting));
        assertEquals("设置", ((TextView) setting.findViewById(R.id.title_bar_main_heading)).getText().toString());
        AboutSoftwareActivity about = Screens.open(menu.findViewById(R.id.about_us));
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title_bar_main_heading)).getText().toString());
        menu.findViewById(R.id.version_update).performClick();
        assertNull(Screens.nextIntent());
    }
}
