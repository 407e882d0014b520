package com.renrerix.dafan.collocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.collocation.ui.CollcoationDemandUpdateActivity;
import com.renrerix.dafan.collocation.ui.CollocationDemandLibraryActivity;
import com.renrerix.dafan.collocation.ui.CollocationDetailActivity;
import com.renrerix.dafan.collocation.ui.CollocationMainActivity;
import com.renrerix.dafan.collocation.ui.CollocationMyDemandActivity;
import com.renrerix.dafan.collocation.ui.CollocationMyDemandListActivity;
import com.renrerix.dafan.common.widgets.views.WheelView;
import com.renrerix.dafan.login.Members;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** The backend and the ways to the outfit screens that the outfit tests share. */
public abstract class CollocationScreens {

    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The stored element of the "collocation" state array with the id. */
    JsonObject stored(String array, String id) {
        for (JsonElement element : backend.data.getAsJsonObject("collocation").getAsJsonArray(array)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean has(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The row view the list's adapter gives at the position (headers counted). */
    static View row(AbsListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void tap(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static ListView refreshable(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** Checks that at least 48 by 48 of the strip's first goods thumbnail shows, then taps it with a finger. */
    static void tapThumbnail(Activity screen, View strip) {
        Rect shown = new Rect();
        assertTrue(((ViewGroup) strip).getChildAt(0).getGlobalVisibleRect(shown));
        assertTrue(shown.toString(), shown.width() >= 48 && shown.height() >= 48);
        long now = SystemClock.uptimeMillis();
        View decor = screen.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
        Screens.run(500);
    }

    static String startedClass() {
        Screens.waitFor("a started screen", () -> shadowOf(Screens.app()).peekNextStartedActivity() != null);
        return shadowOf(Screens.app()).peekNextStartedActivity().getComponent().getClassName();
    }

    /** The screen of the home tile, for the logged-in member, once its list holds the rows. */
    <T extends Activity> T tile(String memberId, String name, int listId, int rows) {
        Members.logIn(backend, memberId);
        T screen = StartTest.openTile(StartTest.home(), name);
        ListView list = refreshable(screen, listId);
        Screens.waitFor(name + "'s first page", () -> list.getAdapter().getCount() == rows);
        return screen;
    }

    /** The outfit square with its first page (3 rows and the 2 refresh headers). */
    CollocationMainActivity square(String memberId) {
        return tile(memberId, "搭配广场", R.id.pull_to_refresh_listview, 3 + 2);
    }

    /** The detail of the square's row at the list position (1 is the newest collocation). */
    CollocationDetailActivity detail(CollocationMainActivity square, int position) {
        tap(refreshable(square, R.id.pull_to_refresh_listview), position);
        CollocationDetailActivity detail = Screens.next();
        Screens.waitFor("the detail", () -> detail.findViewById(R.id.match_detail_goods_list) != null
                && ((ListView) detail.findViewById(R.id.match_detail_goods_list)).getAdapter().getCount() > 2);
        return detail;
    }

    /** The demand library with its first page (3 rows, the refresh header and the count header). */
    CollocationDemandLibraryActivity library(String memberId) {
        return tile(memberId, "用户需求", R.id.collocation_demand_library_listview, 3 + 3);
    }

    /** Opens the single selector of the view and takes the wheel's item at the index. */
    static void pick(Activity screen, int id, int index) {
        screen.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheelView)).setCurrentItem(index);
        dialog.findViewById(R.id.ensure).performClick();
    }

    /** The proposals of member 1's demand 201, loaded. */
    CollocationMyDemandActivity proposals() {
        ListView list = myDemands("1");
        tap(list, 2);
        CollocationMyDemandActivity proposals = Screens.next();
        ListView rows = (ListView) proposals.findViewById(R.id.my_match_demand_listview);
        Screens.waitFor("the proposals", () -> rows.getAdapter().getCount() == 2 + 2);
        return proposals;
    }

    /** Opens the "more" menu of the proposals screen and its item: 0 add description, 1 raise reward. */
    static CollcoationDemandUpdateActivity menu(CollocationMyDemandActivity proposals, int item) {
        proposals.findViewById(R.id.title_bar_sub_heading).performClick();
        PopupWindow menu = shadowOf(Screens.app()).getLatestPopupWindow();
        CollcoationDemandUpdateActivity update = Screens.open(((ViewGroup) menu.getContentView()).getChildAt(item));
        Screens.idle();
        return update;
    }

    /** The member's demand list, first page loaded: home, the user centre, its 我的搭配 cell. */
    ListView myDemands(String memberId) {
        Members.logIn(backend, memberId);
        Activity centre = StartTest.openTile(StartTest.home(), "个人中心");
        GridView cells = (GridView) centre.findViewById(R.id.user_funtion_gridView);
        assertEquals("我的搭配", text(row(cells, 1).findViewById(R.id.function_name)));
        tap(cells, 1);
        CollocationMyDemandListActivity mine = Screens.next();
        ListView list = find(mine.getWindow().getDecorView(), PullToRefreshListView.class).getRefreshableView();
        Screens.waitFor("my demands", () -> list.getAdapter().getCount() > 2);
        return list;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
