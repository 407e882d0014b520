/*
 * Robolectric tests that drive the topic feed against a local Backend, which is started before
 * each test and stopped after it. The static helpers are shared with the other topic tests. feed
 * logs member 1 in and waits for the first page. row inflates a fresh row view from the adapter,
 * and topic and count read the backend's JSON store to confirm what a row action changed on the
 * server side. dragUp and pullUp send real touch gestures, so paging goes through the list's own
 * pull-up handling.
 */
package com.renrerix.dafan.topic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.common.PhotoBrowseActivity;
import com.renrerix.dafan.login.Members;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The topic feed (发现) from its home tile: rows, paging, and the row actions. */
@RunWith(RobolectricTestRunner.class)
public class TopicFeedTest {

    /**
     * A new instance is started per test; tests read and edit its data JSON directly.
     */
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Member 1 logged in, home, then the 发现 tile, with the first page of topics shown. */
    static TopicMainActivity feed(Backend backend) {
        // Member 1 is the logged-in member whose praises, follows and replies the tests later look
        // for in the backend data.
        Members.logIn(backend, "1");
        TopicMainActivity feed = StartTest.openTile(StartTest.home(), "发现");
        // The first page holds two topics, and the paging tests count from this 2.
        Screens.waitFor("the first page", () -> feed.mTopicMainAdapter.getCount() == 2);
        return feed;
    }

    static View row(TopicMainActivity feed, int position) {
        // A null convertView makes the adapter build a new view on every call, so a row fetched
        // after an action shows the adapter's current data rather than a stale view; the parent is
        // the inner ListView that the pull-to-refresh widget wraps.
        return feed.mTopicMainAdapter.getView(position, null, feed.mTopicMainListView.getRefreshableView());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger drag up the list from three quarters of its height to an eighth, then let go. */
    public static void dragUp(View list) {
        // For a list 800 high, from is 600 and to is 100; the move at i = 5 lands at 600 + (-500)
        // * 5 / 10 = 350, and the moves are 30 ms apart, ending at 300 ms.
        long now = SystemClock.uptimeMillis();
        int from = list.getHeight() * 3 / 4;
        int to = list.getHeight() / 8;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 30 * i, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        // The up event comes 30 ms after the last move, at the end point, with x held at 100
        // throughout.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, 100, to, 0));
        // Runs the looper for a second so scrolling settles and any load the gesture triggered can
        // finish.
        Screens.run(1000);
    }

    /** Finger drags up the list until the condition holds: they scroll it to its end, then pull up there. */
    public static void pullUp(PullToRefreshListView list, String what, BooleanSupplier condition) {
        // The condition is checked before the first drag, so nothing is dragged when it already
        // holds; after each failed check the 10-second wall-clock deadline is asserted and another
        // drag is made.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); dragUp(list)) {
            assertTrue("pulled up without " + what, System.currentTimeMillis() < end);
        }
    }

    static void pullUp(TopicMainActivity feed, int count) {
        // count is the total number of rows expected once paging is done, not the size of one
        // page.
        pullUp(feed.mTopicMainListView, count + " rows", () -> feed.mTopicMainAdapter.getCount() == count);
    }

    static boolean toast(String text) {
        // The null check makes this false before any toast has been shown.
        return ShadowToast.getLatestToast() != null && text.equals(StartTest.toastText());
    }

    static JsonObject topic(Backend backend, String id) {
        // Scans topic.topics linearly and returns the first topic whose id matches, or null when
        // none does.
        for (JsonElement topic : backend.data.getAsJsonObject("topic").getAsJsonArray("topics")) {
            if (topic.getAsJsonObject().get("id").getAsString().equals(id)) {
                return topic.getAsJsonObject();
            }
        }
        return null;
    }

    static int count(Backend backend, String key, String topicId, String memberId) {
        int n = 0;
        for (JsonElement row : backend.data.getAsJsonObject("topic").getAsJsonArray(key)) {
            JsonObject object = row.getAsJsonObject();
            // With a null memberId every row for the topic counts; for example, count(backend,
            // "replies", "5", null) counts all replies to topic 5, whoever wrote them.
            if (object.get("topicId").getAsString().equals(topicId)
                    && (memberId == null || object.get("memberId").getAsString().equals(memberId))) {
                n++;
            }
        }
        return n;
    }

    /** The list header: the event, dynamic and expert buttons and the followed-circle pager. */
    static View header(TopicMainActivity feed) {
        ListView list = feed.mTopicMainListView.getRefreshableView();
        // Walks the wrapped adapter's positions from 0 and returns the first view holding the
        // event button, which is the header placed ahead of the topic rows.
        for (int i = 0; ; i++) {
            View header = list.getAdapter().getView(i, null, list);
            if (header.findViewById(R.id.topic_event_button) != null) {
                return header;
            }
        }
    }

    /** The followed-circle grid of the header pager's first page. */
    static GridView circleGrid(TopicMainActivity feed) {
        // The pager's first child may not exist until the followed circles load, which is why the
        // test waits for a non-null grid.
        return (GridView) ((ViewGroup) header(feed).findViewById(R.id.topic_circle_viewpager)).getChildAt(0);
    }

    @Test
    public void feedShowsPagedTopicsAndFollowedCircles() {
        TopicMainActivity feed = feed(backend);
        View row = row(feed, 0);
        assertEquals("【健身打卡】#练腿日#深蹲四组，明天走不动了", text(row, R.id.topic_content));
        assertEquals("搭配师小李", text(row, R.id.topic_user_name));
        assertEquals("LV4", text(row, R.id.topic_user_grade));
        // The count reads three comments while only two reply views are expected below, so the
        // text follows the topic's reply total rather than the views shown.
        assertEquals("3条评论", text(row, R.id.topic_comment_count));
        assertEquals("1", text(row, R.id.topic_praise_count));
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.topic_praise_image_container)).getChildCount());
        ViewGroup replies = (ViewGroup) row.findViewById(R.id.comment_container);
        assertEquals(2, replies.getChildCount());
        assertEquals("范小美　明天一起", text(replies.getChildAt(0), R.id.user_comment_content));
        assertEquals(1, ((GridView) row.findViewById(R.id.fullygridview)).getAdapter().getCount());

        // The circles load apart from the topics; the 3 includes the add tile at position 0 ahead
        // of the followed circles.
        Screens.waitFor("the followed circles", () -> circleGrid(feed) != null && circleGrid(feed).getCount() == 3);
        assertEquals("添加", text(circleGrid(feed).getAdapter().getView(0, null, circleGrid(feed)), R.id.topic_circle_name));
        assertEquals("跑步圈", text(circleGrid(feed).getAdapter().getView(2, null, circleGrid(feed)), R.id.topic_circle_name));
    }

    @Test
    public void pullingUpPagesToTheEndAndPullingDownReplacesTheList() {
        TopicMainActivity feed = feed(backend);
        // Pages grow the list 2 → 4 → 5, and a further pull finds nothing more, shows the
        // last-page toast and leaves 5 rows.
        pullUp(feed, 4);
        pullUp(feed, 5);
        pullUp(feed.mTopicMainListView, "the last-page toast", () -> toast("已是最后一页"));
        assertEquals(5, feed.mTopicMainAdapter.getCount());

        // Calling the refresh listener directly reloads page 1 and replaces the rows, so the count
        // falls back to 2 rather than growing to 7.
        feed.onPullDownToRefresh(feed.mTopicMainListView);
        Screens.waitFor("page 1 alone", () -> feed.mTopicMainAdapter.getCount() == 2);
        pullUp(feed, 4);
        // The local update broadcast also reloads page 1 alone; the extra half second below shows
        // that no later page arrives after the reset.
        LocalBroadcastManager.getInstance(feed).sendBroadcast(new Intent("com.qiumeng.ipang8.CircleTopicReceiver.update"));
        Screens.waitFor("page 1 alone after an update", () -> feed.mTopicMainAdapter.getCount() == 2);
        Screens.run(500);
        assertEquals(2, feed.mTopicMainAdapter.getCount());
    }

    @Test
    public void praiseAndUnpraiseFromARow() {
        TopicMainActivity feed = feed(backend);
        // Row 0 is topic 5. Praising it as member 1 raises the count from 1 to 2, adds a second
        // avatar and appends the member's praise after the existing one at index 1.
        row(feed, 0).findViewById(R.id.topic_praise_checkBox).performClick();
        Screens.waitFor("the praise", () -> "2".equals(text(row(feed, 0), R.id.topic_praise_count)));
        View row = row(feed, 0);
        assertEquals("已赞", text(row, R.id.topic_praise_checkBox));
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.topic_praise_image_container)).getChildCount());
        assertEquals("范小美", feed.mCircleTopicList.get(0).getCircleTopicPraises().get(1).getMemberNickname());
        assertEquals(1, count(backend, "praises", "5", "1"));

        // Clicking the view fetched after the praise acts on row 0 again, removing both the local
        // praise and the backend's row.
        row.findViewById(R.id.topic_praise_checkBox).performClick();
        Screens.waitFor("the unpraise", () -> "1".equals(text(row(feed, 0), R.id.topic_praise_count)));
        assertEquals("点赞", text(row(feed, 0), R.id.topic_praise_checkBox));
        assertEquals(1, feed.mCircleTopicList.get(0).getCircleTopicPraises().size());
        assertEquals(0, count(backend, "praises", "5", "1"));
    }

    @Test
    public void followingAnAuthorFollowsEveryRowOfTheirs() {
        TopicMainActivity feed = feed(backend);
        pullUp(feed, 4);
        // Rows 0 and 2 share an author, and waiting on row 2's box proves that the follow reaches
        // every row of that author, not just the clicked one.
        row(feed, 0).findViewById(R.id.topic_attention_checkbox).performClick();
        Screens.waitFor("the follow", () -> ((CheckBox) row(feed, 2).findViewById(R.id.topic_attention_checkbox)).isChecked());
        assertEquals("已关注", text(row(feed, 0), R.id.topic_attention_checkbox));
        // The first member's attentions JSON text must contain the quoted id "3" after the follow.
        assertTrue(backend.data.getAsJsonArray("members").get(0).getAsJsonObject()
                .getAsJsonArray("attentions").toString().contains("\"3\""));

        // Unfollowing from row 2 must clear row 0's box as well.
        row(feed, 2).findViewById(R.id.topic_attention_checkbox).performClick();
        Screens.waitFor("the unfollow", () -> !((CheckBox) row(feed, 0).findViewById(R.id.topic_attention_checkbox)).isChecked());
        assertFalse(backend.data.getAsJsonArray("members").get(0).getAsJsonObject()
                .getAsJsonArray("attentions").toString().contains("\"3\""));
    }

    @Test
    public void quickReplyFromARow() {
        TopicMainActivity feed = feed(backend);
        row(feed, 0).findViewById(R.id.topic_comment_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Submitting with the reply box empty only shows a toast, and the dialog stays open for
        // the retry below.
        dialog.findViewById(R.id.topic_replay_ensure).performClick();
        assertEquals("回复不能为空", StartTest.toastText());

        ((EditText) dialog.findViewById(R.id.topic_replay_edittext)).setText("我也去");
        dialog.findViewById(R.id.topic_replay_ensure).performClick();
        // The dialog closes at once on a non-empty submit, before the server answers; the count
        // then goes from 3 to 4.
        assertFalse(dialog.isShowing());
        Screens.waitFor("the reply", () -> "4条评论".equals(text(row(feed, 0), R.id.topic_comment_count)));
        // The new reply is placed first in the container, its text being the nickname, a
        // full-width space, and the reply.
        assertEquals("范小美　我也去", text(((ViewGroup) row(feed, 0).findViewById(R.id.comment_container)).getChildAt(0),
                R.id.user_comment_content));
        assertEquals(4, count(backend, "replies", "5", null));
    }

    @Test
    public void aRowImageOpensThePhotoBrowserAtThatImage() {
        TopicMainActivity feed = feed(backend);
        GridView images = (GridView) row(feed, 1).findViewById(R.id.fullygridview);
        // Row 1 carries three images; clicking position 1 passes the whole list, and its entry at
        // index 1 is the clicked image's path.
        assertEquals(3, images.getAdapter().getCount());
        images.performItemClick(images.getAdapter().getView(1, null, images), 1, 1);
        Intent intent = Screens.nextIntent();
        assertEquals(PhotoBrowseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/upload/topic/4_1.jpg", intent.getStringArrayListExtra("photo_browse_activity_list").get(1));
        PhotoBrowseActivity browser = Screens.start(intent);
        // The indicator is 1-based, so index 1 of 3 shows "2/3".
        assertEquals("2/3", text(browser.getWindow().getDecorView(), R.id.viewPager_indicator));
    }
}
