/*
 * Robolectric tests of the member's home screen, reached through the first cell of the user
 * centre's grid or started directly for another member. The tab helper clicks a tab, calls
 * Screens.idle, and takes the ListView of the pager fragment at the given index, waiting until
 * that list has rows. The tests check the posts, following and fans rows, toggle follow state with
 * each row's checkbox, and then read the member's "attentions" array in the backend through
 * follows.
 */
package com.renrerix.dafan.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.backend.LoginRoutes;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.usercenter.ui.UserCenterActivity;
import com.renrerix.dafan.usercenter.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My home from the user centre: the member, its posts, and the following and fans tabs with follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test, stopped in tearDown.
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static UserHomeActivity myHome() {
        UserCenterActivity centre = UserCenterTest.userCentre();
        GridView grid = (GridView) centre.findViewById(R.id.user_funtion_gridView);
        // Cell 0 of the grid opens UserHomeActivity, as UserCenterTest's grid test also checks.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        UserHomeActivity home = Screens.next();
        // The home shows its name only once the member has loaded.
        Screens.waitFor("member", () -> ((TextView) home.findViewById(R.id.user_home_name)).length() > 0);
        return home;
    }

    /** The list of the tab, once it has rows. */
    static ListView tab(UserHomeActivity home, int tabId, int page) {
        home.findViewById(tabId).performClick();
        Screens.idle();
        // The page index must match the tab clicked: 0 for posts, 1 for following and 2 for fans,
        // as the callers pass them.
        ListView list = (ListView) ((android.support.v4.app.FragmentPagerAdapter)
                ((android.support.v4.view.ViewPager) home.findViewById(R.id.user_home_pager)).getAdapter())
                .getItem(page).getView();
        // Rows arrive from the backend after the tab opens, so callers never get an empty list
        // back.
        Screens.waitFor("rows", () -> list.getAdapter().getCount() > 0);
        return list;
    }

    static JsonArray follows(Backend backend, String id) {
        // The array inside the backend's record itself, so a follow or an unfollow made through
        // the app shows up here.
        return LoginRoutes.member(backend, id).getAsJsonArray("attentions");
    }

    @Test
    public void followingAndFansTabsFollowAndUnfollow() {
        Members.logIn(backend, "2");
        // Drops member 2's first follow before the home loads; the following tab is then expected
        // to hold a single row.
        follows(backend, "2").remove(0);
        UserHomeActivity home = myHome();
        assertEquals("大范达人", ((TextView) home.findViewById(R.id.user_home_name)).getText().toString());
        assertEquals("LV5", ((TextView) home.findViewById(R.id.user_home_degree)).getText().toString());

        ListView posts = tab(home, R.id.user_home_dynamic, 0);
        assertEquals(2, posts.getAdapter().getCount());
        TextView day = (TextView) posts.getAdapter().getView(0, null, posts).findViewById(R.id.dynamic_time);
        // Two digits, a line break, then one or two digits, for example "05\n3".
        assertTrue(day.getText().toString().matches("\\d\\d\n\\d{1,2}"));

        ListView following = tab(home, R.id.user_home_attention, 1);
        assertEquals(1, following.getAdapter().getCount());
        android.view.View row = following.getAdapter().getView(0, null, following);
        assertEquals("搭配师小李", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        CheckBox box = (CheckBox) row.findViewById(R.id.topic_attention);
        assertEquals("已关注", box.getText().toString());
        box.performClick();
        // The unfollow counts as done only when the backend's array is empty.
        Screens.waitFor("unfollowed", () -> follows(backend, "2").size() == 0);

        ListView fans = tab(home, R.id.user_home_fans, 2);
        assertEquals(1, fans.getAdapter().getCount());
        android.view.View fan = fans.getAdapter().getView(0, null, fans);
        assertEquals("范小美", ((TextView) fan.findViewById(R.id.user_name)).getText().toString());
        CheckBox fanBox = (CheckBox) fan.findViewById(R.id.topic_attention);
        // This fan is not yet followed back, so its box reads as not following.
        assertEquals("关注", fanBox.getText().toString());
        fanBox.performClick();
        // The row shows the answer, so it can't reach a later test.
        Screens.waitFor("followed back", () -> "已关注".equals(((TextView) fans.getAdapter().getView(0, null, fans)
                .findViewById(R.id.topic_attention)).getText().toString()));
        assertEquals(1, follows(backend, "2").size());
        // The follow-back added member 1 to member 2's follows.
        assertEquals("1", follows(backend, "2").get(0).getAsJsonObject().get("memberId").getAsString());
    }

    @Test
    public void anotherMembersHomeListsThatMembersPosts() {
        Members.logIn(backend, "2");
        // As an expert's row opens it: the home of member 3.
        UserHomeActivity home = Screens.start(new android.content.Intent(Screens.app(), UserHomeActivity.class)
                .putExtra(UserHomeActivity.USER_HOME_ACTIVITY, "3"));
        // The posts tab of member 3, not of the member who is logged in.
        ListView posts = tab(home, R.id.user_home_dynamic, 0);
        TextView first = (TextView) posts.getAdapter().getView(0, null, posts).findViewById(R.id.dynamic_content);
        assertTrue(first.getText().toString().endsWith("深蹲四组，明天走不动了"));
    }
}
