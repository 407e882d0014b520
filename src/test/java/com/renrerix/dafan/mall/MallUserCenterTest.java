/*
 * Opens the mall's user-centre tab as member 1 and checks the member's name, coins and level, the
 * count of the function grid, and that the settings row opens SystemSettingActivity. A backend is
 * started before each test and stopped after it.
 */
package com.renrerix.dafan.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.mall.ui.MallMainActivity;
import com.renrerix.dafan.setting.SystemSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mall's user-centre tab. */
@RunWith(RobolectricTestRunner.class)
public class MallUserCenterTest {

    /**
     * Set in startBackend before each test and passed to MallScreens.open, which logs the member
     * in against it.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Started before every test, so each test has a backend of its own.
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        // Stopped after every test, failing or not.
        backend.stop();
    }

    @Test
    public void theUserTabShowsTheMemberAndItsGrid() {
        MallMainActivity mall = MallScreens.open(backend);
        // The helper clicks the tab button and asserts the pager has moved to page 3.
        MallScreens.tab(mall, R.id.user_center_radiobutton, 3);
        TextView name = (TextView) mall.findViewById(R.id.member_name);
        // The member's details arrive after the tab opens, so the test waits for the name before
        // checking the other fields.
        Screens.waitFor("member", () -> name.length() > 0);
        assertEquals("范小美", name.getText().toString());
        assertEquals("120", ((TextView) mall.findViewById(R.id.member_goldCoins)).getText().toString());
        assertEquals("LV3", ((TextView) mall.findViewById(R.id.member_degree)).getText().toString());
        // The function grid holds two entries.
        assertEquals(2, ((GridView) mall.findViewById(R.id.user_funtion_gridView)).getCount());
        assertTrue(Screens.open(mall.findViewById(R.id.member_system_setting)) instanceof SystemSettingActivity);
    }
}
