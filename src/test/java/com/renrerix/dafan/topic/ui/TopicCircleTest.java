/*
 * Tests for the circle screens reached from the feed's circle grid, each run against a `Backend`
 * started before and stopped after it. Tests change `backend.data` directly to act as other
 * members, and read it back to check what the app stored. `backend.route` replaces one endpoint's
 * answer to force a failure. Helpers `circles` and `secondCircle` block on `Screens.waitFor` until
 * asynchronous loads land, so later steps see loaded lists.
 */
package com.renrerix.dafan.topic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.bean.circle.Circle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** Circles from the feed's header pager: a circle's topics, and the circle categories with follow. */
@RunWith(RobolectricTestRunner.class)
public class TopicCircleTest {

    /**
     * A fresh backend for each test, so data edits and routes from one test never reach another.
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

    /**
     * Returns the grid only once it holds more than one tile.
     */
    static GridView circles(TopicMainActivity feed) {
        // the pager first shows the add tile alone, until the followed circles arrive
        Screens.waitFor("the followed circles", () -> TopicFeedTest.circleGrid(feed) != null
                && TopicFeedTest.circleGrid(feed).getAdapter().getCount() > 1);
        return TopicFeedTest.circleGrid(feed);
    }

    /** From the feed, the second followed circle, once its first page of topics is there. */
    private CircleDetailActivity secondCircle() {
        // Tile 1 is the second tile; tile 0 opens the category screen, as the follow test shows.
        // The wait for two topics marks the first page as loaded.
        GridView grid = circles(TopicFeedTest.feed(backend));
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        CircleDetailActivity circle = Screens.next();
        Screens.waitFor("the circle's topics", () -> circle.mCircleTopicList.size() == 2);
        return circle;
    }

    /** Another member posts a third topic in the circle, then the circle is pulled down. */
    private void postAThirdTopicAndRefresh(CircleDetailActivity circle) {
        // A deep copy, so editing the new post leaves the stored topic 3 unchanged. The new id 6
        // with the current time as `createDate` is what the refresh must put first.
        JsonObject post = TopicFeedTest.topic(backend, "3").deepCopy();
        post.addProperty("id", "6");
        post.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
        backend.data.getAsJsonObject("topic").getAsJsonArray("topics").add(post);
        circle.onPullDownToRefresh(circle.mPullToRefreshListView);
    }

    @Test
    public void aCircleListsItsTopicsByPage() {
        CircleDetailActivity circle = secondCircle();
        assertEquals("街拍达人", ((TextView) circle.findViewById(R.id.title_bar_main_heading)).getText().toString());
        assertEquals("3", circle.mCircleTopicList.get(0).getId());
        // With only two topics stored, a pull-up finds no more and shows the "无更多数据" toast.
        TopicFeedTest.pullUp(circle.mPullToRefreshListView, "the no-more toast", () -> TopicFeedTest.toast("无更多数据"));

        // The new topic shows on page 1 without doubling rows.
        postAThirdTopicAndRefresh(circle);
        Screens.waitFor("the new topic", () -> "6".equals(circle.mCircleTopicList.get(0).getId()));
        // Page 1 still holds two rows after the refresh: the new topic replaces the list head
        // instead of being added to the old rows. The third topic then arrives as page 2.
        assertEquals(2, circle.mCircleTopicList.size());
        TopicFeedTest.pullUp(circle.mPullToRefreshListView, "page 2", () -> circle.mCircleTopicList.size() == 3);
    }

    /** A page that fails ends the pull, and the next pull-up asks for that page again. */
    @Test
    public void aFailedPageEndsThePullAndIsAskedForAgain() {
        CircleDetailActivity circle = secondCircle();
        postAThirdTopicAndRefresh(circle);
        Screens.waitFor("the new topic", () -> "6".equals(circle.mCircleTopicList.get(0).getId()));
        // With three topics stored, the refreshed circle must not think it is on its last page.
        assertFalse(circle.isLastPage);
        Circle shown = circle.getIntent().getParcelableExtra(CircleDetailActivity.CIRCLE_DETAIL_ACTIVITY);
        AtomicInteger asked = new AtomicInteger();
        // Page 2 of this circle now always fails, and `asked` counts each request for it.
        backend.route("/service/circleTopic/circle_index/" + shown.getId() + "/2", request -> {
            asked.incrementAndGet();
            return Backend.Answer.serverError();
        });
        // The first pull-up makes one request and must end its refreshing state despite the error.
        // The second pull-up must request page 2 again, and the list stays at its two rows.
        TopicFeedTest.pullUp(circle.mPullToRefreshListView, "the failed page's end",
                () -> asked.get() == 1 && !circle.mPullToRefreshListView.isRefreshing());
        TopicFeedTest.pullUp(circle.mPullToRefreshListView, "page 2 again", () -> asked.get() == 2);
        assertEquals(2, circle.mCircleTopicList.size());
    }

    /**
     * Builds a fresh row view from the adapter on each call, so it reflects the adapter's current
     * data.
     */
    static View circleRow(CircleActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.topic_circle_item);
        return activity.mCircleListAdapter.getView(position, null, list);
    }

    /**
     * The stored follows under key "1", as JSON text; callers look for a quoted circle id in it.
     */
    static String focus(Backend backend) {
        return backend.data.getAsJsonObject("topic").getAsJsonObject("focus").get("1").toString();
    }

    @Test
    public void followAndUnfollowCirclesAndTheFeedPagerFollows() {
        TopicMainActivity feed = TopicFeedTest.feed(backend);
        GridView grid = circles(feed);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        CircleActivity activity = Screens.next();
        // Three categories, the first being "我的关注", which starts with the two followed circles.
        Screens.waitFor("the categories", () -> activity.mTopicCircleCategoryList.size() == 3);
        assertEquals("我的关注", activity.mTopicCircleCategoryList.get(0).getDictdataName());
        assertEquals(2, activity.mTopicCircleList.size());

        ListView categories = (ListView) activity.findViewById(R.id.topic_circle_category);
        categories.performItemClick(categories.getAdapter().getView(2, null, categories), 2, 2);
        assertEquals("健身打卡", ((TextView) circleRow(activity, 1).findViewById(R.id.topic_circle_name)).getText().toString());
        // Following "健身打卡" (row 1 of category 2) stores id "4". The followed list reloads to
        // three, with the new row shown selected.
        circleRow(activity, 1).findViewById(R.id.topic_expert_state).performClick();
        Screens.waitFor("the follow", () -> focus(backend).contains("\"4\""));
        Screens.waitFor("the followed list again", () -> activity.mTopicCircleList.size() == 3);
        assertTrue(circleRow(activity, 2).findViewById(R.id.topic_expert_state).isSelected());

        // Unfollowing row 0 removes id "1" from the store and its row from the list, leaving "跑步圈"
        // first.
        circleRow(activity, 0).findViewById(R.id.topic_expert_state).performClick();
        Screens.waitFor("the unfollow", () -> !focus(backend).contains("\"1\""));
        Screens.waitFor("the row removed", () -> activity.mTopicCircleList.size() == 2);
        assertEquals("跑步圈", activity.mTopicCircleList.get(0).getCircleName());

        // Back: the feed restarts, and the circle screen is destroyed before the feed's answer comes.
        activity.findViewById(R.id.title_bar_back).performClick();
        new Instrumentation().callActivityOnRestart(feed);
        Screens.destroy(activity);
        Screens.waitFor("the feed pager with the followed circles", () -> "健身打卡".equals(TopicFeedTest.text(
                TopicFeedTest.circleGrid(feed).getAdapter().getView(2, null, TopicFeedTest.circleGrid(feed)), R.id.topic_circle_name)));
        assertEquals(3, TopicFeedTest.circleGrid(feed).getCount());
    }
}
