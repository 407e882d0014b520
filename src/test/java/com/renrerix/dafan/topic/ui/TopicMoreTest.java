/*
 * Robolectric tests for the expert, event, ranking, hot-friend and celebrity screens reached from
 * the feed header, the user centre and a home tile. They reuse TopicFeedTest's helpers to open the
 * feed, find its header and read view text. Each test opens a screen by clicking a real button,
 * waits for the asynchronous loads, then checks adapter counts and the next activity started.
 */
package com.renrerix.dafan.topic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.celebrity.CelebrityPavilionActivity;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.usercenter.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The experts, events and ranking screens off the feed's header; hot friends and the celebrity hall. */
@RunWith(RobolectricTestRunner.class)
public class TopicMoreTest {

    /**
     * A new instance is started per test and stopped after it, as in the other topic tests.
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

    @Test
    public void expertsByCategoryFollowAndOpenTheirHome() {
        TopicMainActivity feed = TopicFeedTest.feed(backend);
        TopicExpertActivity experts = Screens.open(TopicFeedTest.header(feed).findViewById(R.id.topic_expert_button));
        // The expert items load asynchronously, and the first category comes selected by default.
        Screens.waitFor("the experts", () -> experts.mExpertItemList.size() == 2);
        assertEquals(2, experts.mExpertCategoryList.size());
        assertTrue(experts.mExpertCategoryList.get(0).isSelection());
        ListView list = (ListView) experts.findViewById(R.id.topic_expert_item_list);
        View row = experts.mExpertItemAdapter.getView(1, null, list);
        assertEquals("搭配师小李", TopicFeedTest.text(row, R.id.topic_expert_name));
        // The follow is checked in two places: the model item's attention flag, then a newly
        // inflated row whose checkbox must reflect that flag.
        row.findViewById(R.id.topic_expert_state).performClick();
        Screens.waitFor("the follow", () -> experts.mExpertItemList.get(1).isAttention());
        assertTrue(((CheckBox) experts.mExpertItemAdapter.getView(1, null, list).findViewById(R.id.topic_expert_state)).isChecked());

        ListView categories = (ListView) experts.findViewById(R.id.topic_expert_category_list);
        // Picking the second category reloads the list down to one expert, and clicking that row
        // opens the user home with the expert's member id "1" as its extra.
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        Screens.waitFor("the other category", () -> experts.mExpertItemList.size() == 1);
        assertEquals("范小美", experts.mExpertItemList.get(0).getNickname());
        experts.mExpertItemAdapter.getView(0, null, list).performClick();
        UserHomeActivity home = Screens.next();
        assertEquals("1", home.getIntent().getStringExtra(UserHomeActivity.USER_HOME_ACTIVITY));
    }

    @Test
    public void eventsAndRankingOpenFromTheFeedHeader() {
        TopicMainActivity feed = TopicFeedTest.feed(backend);
        TopicEventActivity events = Screens.open(TopicFeedTest.header(feed).findViewById(R.id.topic_event_button));
        assertEquals(2, events.mTopicEventPager.getAdapter().getCount());
        // Clicking the second navigation tab moves the pager to page 1 and colours that tab green.
        events.mNavigationText.getChildAt(1).performClick();
        assertEquals(1, events.mTopicEventPager.getCurrentItem());
        assertEquals(events.getResources().getColor(R.color.color_green),
                ((TextView) events.mNavigationText.getChildAt(1)).getCurrentTextColor());
        // The pager's child at index 1 is taken to be the second page's ListView, which holds
        // three events.
        assertEquals(3, ((ListView) events.mTopicEventPager.getChildAt(1)).getAdapter().getCount());
        // The category button shows a popup filter, and choosing its second entry dismisses it.
        events.mTopicEventCategory.performClick();
        PopupWindow filter = shadowOf(Screens.app()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        ((android.view.ViewGroup) filter.getContentView()).getChildAt(1).performClick();
        assertFalse(filter.isShowing());

        TopicDynamicActivity ranking = Screens.open(TopicFeedTest.header(feed).findViewById(R.id.topic_dynamic_button));
        ListView rows = (ListView) ranking.findViewById(R.id.topic_dynamic_list);
        // The ranking screen lists ten rows, and the first row's ranking text reads "1名".
        assertEquals(10, rows.getAdapter().getCount());
        assertEquals("1名", TopicFeedTest.text(rows.getAdapter().getView(0, null, rows), R.id.topic_dynamic_user_ranking));
    }

    @Test
    public void hotFriendsAndTheCelebrityHallListTheirRows() {
        Members.logIn(backend, "1");
        Activity centre = StartTest.openTile(StartTest.home(), "个人中心");
        // The hot-friend screen is opened from the user centre's add-friend button rather than
        // from the feed.
        TopicFriendActivity friends = Screens.open(centre.findViewById(R.id.member_add_friend));
        ListView rows = (ListView) friends.findViewById(R.id.topic_friend_list);
        assertEquals(3, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        // The friend rows reuse the ranking row layout with the ranking text hidden.
        assertEquals(View.GONE, row.findViewById(R.id.topic_dynamic_user_ranking).getVisibility());
        rows.performItemClick(row, 0, 0);
        assertTrue(Screens.next() instanceof UserHomeActivity);

        CelebrityPavilionActivity hall = StartTest.openTile(StartTest.home(), "名人馆");
        // The celebrity hall is reached from its home tile and lists three rows.
        assertEquals(3, ((ListView) hall.findViewById(R.id.celebrity_pavilion_listview)).getAdapter().getCount());
    }
}
