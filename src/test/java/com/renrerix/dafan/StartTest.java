/*
 * Robolectric tests walk the start path. home() stores the first-launch flag as false, launches,
 * and runs simulated time past the splash delay, so the next started activity is the main
 * container. openTile finds a home grid tile by its label, clicks it, and starts the activity that
 * the click asks for. The tests check the guide's pager and indicator, the splash timing, the home
 * pager's pages, the double-back exit, the message center rows and the shortcut list.
 */
package com.renrerix.dafan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.activity.GuidanceActivity;
import com.renrerix.dafan.activity.MainActivity;
import com.renrerix.dafan.activity.MessageCenterActivity;
import com.renrerix.dafan.activity.MessageManagerActivity;
import com.renrerix.dafan.activity.MessageSettingActivity;
import com.renrerix.dafan.activity.ShortCutManagerActivity;
import com.renrerix.dafan.activity.WelComeActivity;
import com.renrerix.dafan.adapter.MainPagerAdapter;
import com.renrerix.dafan.fragment.CompanyInfoFragment;
import com.renrerix.dafan.fragment.HomeFragment;
import com.renrerix.dafan.fragment.OfflineShopFragment;
import com.renrerix.dafan.mall.message.MallMeaasgeFragment;
import com.renrerix.dafan.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start path: launcher, guide, splash, the home container and the screens off home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads the text view inside the latest toast's custom view by its id, so this works only for
     * toasts built with that layout.
     */
    public static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.view_content))
                .getText().toString();
    }

    /** A later launch: splash, then the home container showing its home page. */
    public static MainActivity home() {
        // The flag must be false before launch; otherwise the launcher shows the guide instead of
        // the splash.
        PreferenceUtil.putBoolean(Screens.app(), "sp_key_first_login", false);
        Screens.launch();
        // 2000 ms covers the splash delay; the splash test shows that nothing starts at 1900 ms
        // and the main container starts by 2100 ms.
        Screens.run(2000);
        MainActivity main = Screens.next();
        // One more simulated second runs the pending work of the home container before it is
        // returned.
        Screens.run(1000);
        return main;
    }

    /** Opens the home tile with the given name. */
    public static <T extends Activity> T openTile(MainActivity main, String name) {
        GridView grid = (GridView) main.findViewById(R.id.home_shortcut_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A fresh tile view is built from the adapter and clicked through performItemClick, so
            // the tile does not need to be laid out on screen.
            View tile = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) tile.findViewById(R.id.text_name_shortcut)).getText().toString())) {
                grid.performItemClick(tile, i, i);
                return Screens.next();
            }
        }
        throw new AssertionError("no home tile " + name);
    }

    @Test
    public void firstLaunchShowsGuideThenHome() {
        Activity welcome = Screens.launch();
        assertTrue(welcome instanceof WelComeActivity);
        assertTrue(welcome.isFinishing());
        // The launch alone has already cleared the first-launch flag, so the next launch takes the
        // splash path.
        assertFalse(PreferenceUtil.getBoolean(welcome, "sp_key_first_login", true));
        GuidanceActivity guide = Screens.next();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        LinearLayout indicator = (LinearLayout) guide.findViewById(R.id.indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(indicator.getChildAt(0).isSelected());
        // Jumps without animation, and idle then runs the page-change callbacks that move the
        // selection in the indicator.
        pager.setCurrentItem(2, false);
        Screens.idle();
        assertFalse(indicator.getChildAt(0).isSelected());
        assertTrue(indicator.getChildAt(2).isSelected());
        View goHome = guide.findViewById(R.id.go_home_now);
        assertTrue(Screens.open(goHome) instanceof MainActivity);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchShowsSplashForTwoSeconds() {
        PreferenceUtil.putBoolean(Screens.app(), "sp_key_first_login", false);
        WelComeActivity splash = (WelComeActivity) Screens.launch();
        assertEquals(View.GONE, splash.getTitleBar().getVisibility());
        // 1900 ms and then 200 ms more bracket the two-second delay: nothing is started before it,
        // and the main container is started after it.
        Screens.run(1900);
        assertNull(Screens.nextIntent());
        Screens.run(200);
        assertTrue(Screens.next() instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeContainerPagesAndDoubleBackExit() {
        MainActivity main = home();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // The home container opens on the middle page, index 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        MainPagerAdapter adapter = (MainPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof CompanyInfoFragment);
        assertTrue(adapter.getItem(1) instanceof HomeFragment);
        assertTrue(adapter.getItem(2) instanceof OfflineShopFragment);
        // Page 2 is already added even though page 1 is current, because ViewPager keeps the
        // neighbours of the current page.
        assertTrue(adapter.getItem(2).isAdded());
        // Opens a screen on top, so the exit check below can show that it finishes together with
        // the main container.
        BaseActivity messages = openTile(main, "消息中心");

        // The first back press only shows the prompt toast; the second, inside the timeout,
        // finishes the main container and, as the last assertion shows, the message center too.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toastText());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        Screens.idle();
        assertTrue(main.isFinishing());
        assertTrue(messages.isFinishing());
    }

    @Test
    public void backTwiceAfterTheTimeoutDoesNotExit() throws Exception {
        MainActivity main = home();
        main.onBackPressed();
        // The sleep uses real time, not looper time, so the back-press timeout is measured on the
        // wall clock.
        Thread.sleep(2300);
        // This press comes after the timeout, so it counts as a new first press and the main
        // container stays open.
        main.onBackPressed();
        Screens.idle();
        assertFalse(main.isFinishing());
        Thread.sleep(2300);
        // This press is also past the timeout of the press before it, so it again does not exit.
        main.onBackPressed();
        Screens.idle();
        assertFalse(main.isFinishing());
        Thread.sleep(2300);
    }

    @Test
    public void messageCentreRowsOpenMallMessagesAndSettings() {
        MessageCenterActivity center = openTile(home(), "消息中心");
        ListView rows = (ListView) center.findViewById(R.id.message_tips);
        assertEquals(3, rows.getAdapter().getCount());
        // Row index 1 is the one expected to open the mall messages screen.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        MessageManagerActivity manager = Screens.next();
        Screens.idle();
        // Checks that the message manager holds the mall message fragment in its container and
        // sets its title to match.
        assertTrue(manager.getFragmentManager().findFragmentById(R.id.fragment_message_container)
                instanceof MallMeaasgeFragment);
        assertEquals("商城消息", ((TextView) manager.findViewById(R.id.title_bar_main_heading)).getText().toString());
        // The sub heading of the message center's title bar opens the message settings screen.
        assertTrue(Screens.open(center.findViewById(R.id.title_bar_sub_heading)) instanceof MessageSettingActivity);
    }

    @Test
    public void shortcutManagerListsSevenRows() {
        ShortCutManagerActivity manager = openTile(home(), "快捷菜单管理");
        ListView rows = (ListView) manager.findViewById(R.id.shortcut_listView);
        assertEquals(7, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(6, null, rows);
        // Row 6, the last of the seven, is named "xx" and starts toggled on.
        assertEquals("xx", ((TextView) row.findViewById(R.id.shortcut_name)).getText().toString());
        assertTrue(((ToggleButton) row.findViewById(R.id.shortcut_togglebutton)).isChecked());
    }
}
