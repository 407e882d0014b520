/*
 * Tests for the topic detail screen opened from a feed row, run against a fresh `Backend` per
 * test. `detail` clicks the row, then starts the detail from a parcel copy of the captured intent.
 * `scrollToEnd` reaches the list's private scroll listener to act as a scroll to the last item.
 * The tests check comment and praise paging with its end toast, replies, and that praise, comment
 * and follow made in the detail show up in the feed's own list.
 */
package com.renrerix.dafan.topic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The topic detail, opened from a feed row: its comment and praise tabs, praise, follow, comment. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    /**
     * Started before and stopped after every test, so each starts from the backend's initial data.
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

    /** Opens the detail of the feed's row; the list counts its headers before the rows. */
    static TopicDetailTestActivity detail(TopicMainActivity feed, int row) {
        ListView list = feed.mTopicMainListView.getRefreshableView();
        // Row numbers exclude headers, so the click position adds the header count. Row 0 is
        // therefore position `getHeaderViewsCount()`.
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(TopicFeedTest.row(feed, row), position, position);
        // Intents cross processes as parcels, so the detail gets its own copy of the topic.
        Parcel parcel = Parcel.obtain();
        Screens.nextIntent().writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before it can be read back as an intent.
        parcel.setDataPosition(0);
        return Screens.start(Intent.CREATOR.createFromParcel(parcel));
    }

    /** Scrolls the tab's list to its end and lets it rest, as the list tells its scroll listener. */
    static void scrollToEnd(ListView list, int count) {
        // The listener is read from the private `mOnScrollListener` field by reflection. Calling
        // it with first item 0 and visible count equal to the total reports the last item as
        // visible; the idle state then lets the fragment act.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScroll(list, 0, count, count);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void detailListsPagesAndRepliesToComments() {
        TopicMainActivity feed = TopicFeedTest.feed(backend);
        TopicDetailTestActivity detail = detail(feed, 0);
        assertEquals("深蹲四组，明天走不动了", TopicFeedTest.text(detail.getWindow().getDecorView(), R.id.topic_detail_content));
        // Row 0's topic has one photo. Its comments load two at a time, a third arrives on
        // scrolling, and the next scroll finds no more.
        assertEquals(1, detail.mPhotoList.size());
        TopicCommentFragment comments = detail.mTopicCommentFragment;
        Screens.waitFor("the comments", () -> comments.mTopicCommentList.size() == 2);
        ListView list = (ListView) comments.getView();
        scrollToEnd(list, 2);
        Screens.waitFor("comment page 2", () -> comments.mTopicCommentList.size() == 3);
        scrollToEnd(list, 3);
        assertEquals("无更多数据", StartTest.toastText());

        // Clicking comment position 1 opens the reply dialog. After sending, the list reloads to
        // its first page of two, with the reply first and its name shown as "范小美回复大范达人".
        comments.onItemClick(list, null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.topic_replay_edittext)).setText("好呀");
        dialog.findViewById(R.id.topic_replay_ensure).performClick();
        Screens.waitFor("the reply", () -> comments.mTopicCommentList.size() == 2
                && "好呀".equals(comments.mTopicCommentList.get(0).getContent()));
        assertEquals("回复成功", StartTest.toastText());
        View reply = comments.mTopicCommentAdapter.getView(0, null, list);
        assertEquals("范小美回复大范达人", TopicFeedTest.text(reply, R.id.topic_comment_user_name));

        // The praise button switches the pager to page 1, and that tab loads its single praise.
        detail.findViewById(R.id.topic_praise_button).performClick();
        assertEquals(1, detail.mViewPager.getCurrentItem());
        Screens.waitFor("the praises", () -> detail.mTopicPraiseFragment.mCircleTopicPraises.size() == 1);
    }

    @Test
    public void praiseFollowAndCommentFromTheDetailReachTheFeed() {
        TopicMainActivity feed = TopicFeedTest.feed(backend);
        TopicDetailTestActivity detail = detail(feed, 0);
        TopicPraiseFragment praises = detail.mTopicPraiseFragment;
        Screens.waitFor("the praises", () -> praises.mCircleTopicPraises.size() == 1);

        // Praising adds member "1" as the second praise and changes the button to "已赞". The feed's
        // copy of row 0 must show 2 praises and praised.
        detail.findViewById(R.id.topic_detail_praise).performClick();
        Screens.waitFor("the praise", () -> praises.mCircleTopicPraises.size() == 2);
        assertEquals("1", praises.mCircleTopicPraises.get(1).getMemberId());
        assertEquals("已赞", ((TextView) detail.findViewById(R.id.topic_detail_praise)).getText().toString());
        assertEquals("2", feed.mCircleTopicList.get(0).getPraiseCount());
        assertTrue(feed.mCircleTopicList.get(0).isPraise());

        ((EditText) detail.findViewById(R.id.topic_detail_comment_edit)).setText("冲");
        // Sending a comment raises the feed row's count to "4" and puts the new comment first. The
        // backend then holds four replies for topic "5".
        detail.findViewById(R.id.topic_detail_comment_send).performClick();
        Screens.waitFor("the comment in the feed", () -> "4".equals(feed.mCircleTopicList.get(0).getCommentCount()));
        assertEquals("冲", feed.mCircleTopicList.get(0).getCircleTopicReplies().get(0).getContent());
        assertEquals(4, TopicFeedTest.count(backend, "replies", "5", null));

        // Following checks the attention box, and the feed reloads so the row's member shows as
        // followed.
        detail.findViewById(R.id.topic_detail_attention).performClick();
        Screens.waitFor("the follow", () -> ((CheckBox) detail.findViewById(R.id.topic_detail_attention)).isChecked());
        Screens.waitFor("the feed reloaded", () -> feed.mCircleTopicList.get(0).getMember().isAttention());
    }

    @Test
    public void thePraiseTabPagesWhenScrolledToItsEnd() {
        TopicMainActivity feed = TopicFeedTest.feed(backend);
        // Row 1's topic has three praises, loaded two per page. A scroll to the end brings the
        // third, and the next scroll shows the no-more toast.
        TopicDetailTestActivity detail = detail(feed, 1);
        detail.findViewById(R.id.topic_praise_button).performClick();
        TopicPraiseFragment praises = detail.mTopicPraiseFragment;
        Screens.waitFor("praise page 1", () -> praises.mCircleTopicPraises.size() == 2);
        scrollToEnd((ListView) praises.getView(), 2);
        Screens.waitFor("praise page 2", () -> praises.mCircleTopicPraises.size() == 3);
        scrollToEnd((ListView) praises.getView(), 3);
        assertEquals("无更多数据", StartTest.toastText());
    }
}
