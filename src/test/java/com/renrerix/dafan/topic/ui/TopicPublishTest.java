/*
 * Robolectric tests for publishing a topic from the feed's title-bar button. publish opens the
 * screen, waits for the followed circles, picks the running circle and types the content. pick
 * answers the album request with real JPEG files made in a TemporaryFolder, so uploads carry
 * actual bytes. After a submit, the tests read the new topic back from the backend's data. One
 * test swaps in its own upload route so that a single call fails, and then checks what a resubmit
 * sends.
 */
package com.renrerix.dafan.topic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.common.PhotoBrowseActivity;
import com.renrerix.dafan.common.album.PhotoAlbumsActivity;
import com.renrerix.dafan.common.album.PhotoUpImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Publishing a topic from the feed's 发布 button: circle, content, photos, uploads, post. */
@RunWith(RobolectricTestRunner.class)
public class TopicPublishTest {

    /**
     * Creates a new folder per test and removes it afterwards, along with the photo files made in
     * it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The publish screen opened from the feed, its circle chosen and its content typed. */
    TopicPublishActivity publish(TopicMainActivity feed) {
        TopicPublishActivity publish = Screens.open(feed.findViewById(R.id.title_bar_sub_heading));
        // Both waits are needed, because the circles and the pager page that shows them arrive
        // separately.
        Screens.waitFor("the followed circles", () -> publish.mCircleFocusList.size() == 3);
        Screens.waitFor("the circle pager", () -> publish.mViewPager.getChildCount() == 1);
        GridView circles = (GridView) publish.mViewPager.getChildAt(0);
        // Grid position 1 is the running circle; the backend later records it as circleId "3".
        circles.performItemClick(circles.getAdapter().getView(1, null, circles), 1, 1);
        assertEquals("跑步圈", publish.mFocusCircleName.getText().toString());
        publish.mCirclrTopicContent.setText("周末一起跑");
        return publish;
    }

    /** Picks the photos as the album screen hands them back (result 2002). */
    void pick(TopicPublishActivity publish, int photos) throws IOException {
        GridView grid = (GridView) publish.findViewById(R.id.topic_photo_grid);
        // The add tile is the grid's last cell, so its index is count - 1; with no photos the
        // count is 1 and the index is 0.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        Intent request = Screens.nextIntent();
        assertEquals(PhotoAlbumsActivity.class.getName(), request.getComponent().getClassName());
        // The album request's limit is 10 minus the grid count, so an empty grid (count 1) allows
        // 9 photos, and after two photos (count 3) it allows 7.
        assertEquals(10 - grid.getAdapter().getCount(), request.getIntExtra("PhotoAlbumsActivity", 0));
        ArrayList<PhotoUpImageItem> items = new ArrayList<PhotoUpImageItem>();
        for (int i = 0; i < photos; i++) {
            File file = folder.newFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a 40×30 bitmap compressed as a JPEG at quality 90.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PhotoUpImageItem item = new PhotoUpImageItem();
            item.setPath(file.getPath());
            items.add(item);
        }
        // Result code 2002 carries the picked items under the same extra key that the request used
        // for its limit.
        shadowOf(publish).receiveResult(request, 2002,
                new Intent().putParcelableArrayListExtra("PhotoAlbumsActivity", items));
    }

    static JsonObject newest(Backend backend) {
        // The published topic is expected under id 6.
        return TopicFeedTest.topic(backend, "6");
    }

    @Test
    public void publishATopicWithPhotos() throws IOException {
        TopicMainActivity feed = TopicFeedTest.feed(backend);
        TopicPublishActivity publish = Screens.open(feed.findViewById(R.id.title_bar_sub_heading));
        // Submitting before any circle is chosen only toasts; this screen is then finished and a
        // new one opened through publish.
        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        assertEquals("请选择圈子", StartTest.toastText());
        publish.finish();
        publish = publish(feed);
        // Whitespace-only content is refused like empty content.
        publish.mCirclrTopicContent.setText("  ");
        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        assertEquals("请输入发表内容", StartTest.toastText());
        publish.mCirclrTopicContent.setText("周末一起跑");

        pick(publish, 2);
        GridView grid = (GridView) publish.findViewById(R.id.topic_photo_grid);
        // Two photos plus the add tile make three cells.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent preview = Screens.nextIntent();
        assertEquals(PhotoBrowseActivity.class.getName(), preview.getComponent().getClassName());
        // Clicking the second photo opens the preview at index 1, which the 1-based indicator
        // shows as "2/2".
        assertEquals(1, preview.getIntExtra("photo_browse_activity_postion", 0));
        assertEquals("2/2", TopicFeedTest.text(Screens.start(preview).getWindow().getDecorView(), R.id.viewPager_indicator));

        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        TopicPublishActivity screen = publish;
        Screens.waitFor("the post", screen::isFinishing);
        Screens.destroy(screen);
        assertEquals("发布成功", StartTest.toastText());
        assertEquals("周末一起跑", newest(backend).get("content").getAsString());
        assertEquals("3", newest(backend).get("circleId").getAsString());
        assertEquals(2, newest(backend).getAsJsonArray("images").size());
        // Once the feed reloads, the new topic becomes its first item.
        Screens.waitFor("the new topic in the feed", () -> "6".equals(feed.mCircleTopicList.get(0).getId()));
    }

    @Test
    public void nineRealPhotosFillTheGridAndAreAllUploaded() throws IOException {
        TopicPublishActivity publish = publish(TopicFeedTest.feed(backend));
        pick(publish, 9);
        GridView grid = (GridView) publish.findViewById(R.id.topic_photo_grid);
        // Nine photos fill the grid to ten cells.
        assertEquals(10, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(9, null, grid), 9, 9);
        // Clicking cell 9 starts no activity, because no more photos may be added.
        assertEquals(null, Screens.nextIntent());
        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        Screens.waitFor("the post", publish::isFinishing);
        assertEquals(9, newest(backend).getAsJsonArray("images").size());
    }

    @Test
    public void anUploadErrorEndsTheWaitAndSubmittingAgainResumes() throws IOException {
        TopicPublishActivity publish = publish(TopicFeedTest.feed(backend));
        pick(publish, 3);
        // The counter sits in a one-element array so the lambda can change it.
        int[] calls = {0};
        // The counter is post-incremented, so call 1 answers new1, call 2 (calls[0] is 1 before
        // the increment) gets a server error, and calls 3 and 4 answer new3 and new4.
        backend.route("/service/file/upload/jpg", request -> calls[0]++ == 1
                ? Backend.Answer.serverError()
                : Backend.Answer.json("{\"url\":\"/upload/topic/new" + calls[0] + ".jpg\"}"));
        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        assertTrue(publish.mLoadingDialog.isShowing());
        Screens.waitFor("the upload error", () -> !publish.mLoadingDialog.isShowing());
        assertEquals("发布失败", StartTest.toastText());
        assertFalse(publish.isFinishing());

        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        Screens.waitFor("the post", publish::isFinishing);
        // Four calls in all means the resubmit kept the first photo's URL and uploaded only the
        // two that were still missing, in their original order.
        assertEquals(4, calls[0]);
        assertEquals("[\"/upload/topic/new1.jpg\",\"/upload/topic/new3.jpg\",\"/upload/topic/new4.jpg\"]",
                urls(newest(backend)));
    }

    /**
     * Each originalImg is a JsonElement whose toString keeps its quotes; the "[" goes only before
     * index 0, so an empty images array gives just "]".
     */
    static String urls(JsonObject topic) {
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < topic.getAsJsonArray("images").size(); i++) {
            urls.append(i == 0 ? "[" : ",").append(topic.getAsJsonArray("images").get(i).getAsJsonObject().get("originalImg"));
        }
        return urls.append("]").toString();
    }
}
