/*
 * Checks the edge rules under the outfit flows: input refusals, the last page and header rows,
 * backend failures, adopting one proposal and the age sum. Several tests call backend.route before
 * acting, so a route answers with status "error" or a server error. They then check the toast,
 * whether the pull ended and whether the screen stays open. The static helpers work together:
 * publish waits for the screen's data, fillIn sets every required field, attachCameraPhoto answers
 * the album request with a real JPEG, and submitAndSeeItFail checks the failure toast and the
 * closed loading dialog. dragDown stands in for a finger so that the pull view itself enters and
 * leaves its refreshing state.
 */
package com.renrerix.dafan.collocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.backend.LoginRoutes;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.collocation.ui.CollcoationDemandUpdateActivity;
import com.renrerix.dafan.collocation.ui.CollocationDemandDetailActivity;
import com.renrerix.dafan.collocation.ui.CollocationDemandLibraryActivity;
import com.renrerix.dafan.collocation.ui.CollocationDemandPublishActivity;
import com.renrerix.dafan.collocation.ui.CollocationDesignActivity;
import com.renrerix.dafan.collocation.ui.CollocationDetailActivity;
import com.renrerix.dafan.collocation.ui.CollocationMainActivity;
import com.renrerix.dafan.collocation.ui.CollocationMyDemandActivity;
import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.topic.ui.TopicFeedTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules and branches the outfit jobs rest on: members, paging, header offsets, refusals, adopting. */
@RunWith(RobolectricTestRunner.class)
public class CollocationRulesTest extends CollocationScreens {

    /** The publish screen with its styles, occasions and member data loaded, for member 1. */
    CollocationDemandPublishActivity publish() {
        CollocationDemandPublishActivity publish = Screens.open(square("1").findViewById(R.id.title_bar_sub_heading));
        MultiLineCheckGroup occasions = (MultiLineCheckGroup) publish.findViewById(R.id.occasion_group);
        MultiLineCheckGroup styles = (MultiLineCheckGroup) publish.findViewById(R.id.tag_group);
        // At least four styles are needed, because the style-limit test clicks children 0 to 3.
        Screens.waitFor("the publish screen", () -> occasions.getChildCount() == 4 && styles.getChildCount() >= 4
                && "165cm".equals(text(publish, R.id.user_height)));
        return publish;
    }

    @Test
    public void publishRefusesEmptyDescriptionAndAFourthStyleAndUploadsTheCameraPhotoFirst() throws Exception {
        CollocationDemandPublishActivity publish = publish();
        MultiLineCheckGroup styles = (MultiLineCheckGroup) publish.findViewById(R.id.tag_group);
        // Submitting before any description is refused with a toast, and nothing is sent.
        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        assertEquals("请输入需求详情", StartTest.toastText());
        for (int i = 0; i < 4; i++) {
            styles.getChildAt(i).performClick();
        }
        // A fourth style click is undone, leaving three checked, which are later stored as tags
        // 11, 12 and 13.
        assertFalse(((CheckBox) styles.getChildAt(3)).isChecked());
        assertEquals("选择不能超过3个", StartTest.toastText());

        // With a photo attached, the demand is stored only after the upload, carrying the uploaded
        // path ending in ".jpg".
        attachCameraPhoto(publish);
        ((EditText) publish.findViewById(R.id.collocation_content_edit)).setText("换季想添一件外套");
        pick(publish, R.id.collocation_reward_price, 1);
        publish.findViewById(R.id.collocation_total_price).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure).performClick();
        ((MultiLineCheckGroup) publish.findViewById(R.id.occasion_group)).getChildAt(0).performClick();
        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        Screens.waitFor("the demand after the upload", () -> stored("demands", "205") != null);
        JsonObject demand = stored("demands", "205");
        assertTrue(demand.get("photo").getAsString().endsWith(".jpg"));
        assertEquals("100", demand.get("reward").getAsString());
        assertEquals("[\"11\",\"12\",\"13\"]", demand.get("tags").toString());
    }

    @Test
    public void detailLikeSendsTheStoredMemberAndReloadsTheSquareFromPageOne() {
        CollocationMainActivity square = square("3");
        ListView list = refreshable(square, R.id.pull_to_refresh_listview);
        // Page 2 is loaded first so that the reload after the like can be seen to start again from
        // page one.
        square.onPullUpToRefresh(null);
        Screens.waitFor("the second page", () -> list.getAdapter().getCount() == 5 + 2);
        // Position 1 is the first outfit, collocation 105.
        CollocationDetailActivity detail = detail(square, 1);
        assertEquals("105", detail.getIntent().getStringExtra(CollocationDetailActivity.COLLOCATION_DETAIL_ACTIVITY));
        detail.findViewById(R.id.match_main_love_count).performClick();
        Screens.waitFor("the like", () -> has(stored("collocations", "105").getAsJsonArray("likes"), "3"));
        // The square reloads after the detail's like: row 1 shows a checked box with count 1.
        Screens.waitFor("the reloaded square", () -> ((CheckBox) row(list, 1).findViewById(R.id.like_count)).isChecked());
        assertEquals("1", text(row(list, 1).findViewById(R.id.like_count)));
        // A count of 3 + 2 means only page one's three outfits are left, plus the two extra rows.
        // Pulling up again brings back all five.
        assertEquals(3 + 2, list.getAdapter().getCount());
        square.onPullUpToRefresh(null);
        Screens.waitFor("the second page again", () -> list.getAdapter().getCount() == 5 + 2);
    }

    @Test
    public void pagingStopsAtTheLastPageAndHeadersOpenNothing() {
        CollocationMainActivity square = square("1");
        square.onPullUpToRefresh(null);
        ListView list = refreshable(square, R.id.pull_to_refresh_listview);
        Screens.waitFor("the last page", () -> list.getAdapter().getCount() == 5 + 2);
        // Page 2 is the last page, so another pull-up only shows "无更多数据" and keeps 5 + 2 rows.
        square.onPullUpToRefresh(null);
        Screens.idle();
        assertEquals("无更多数据", StartTest.toastText());
        assertEquals(5 + 2, list.getAdapter().getCount());

        CollocationDemandLibraryActivity library = library("1");
        ListView demands = refreshable(library, R.id.collocation_demand_library_listview);
        library.onPullUpToRefresh(null);
        Screens.waitFor("the second page", () -> demands.getAdapter().getCount() == 4 + 3);
        library.onPullDownToRefresh(null);
        // Pulling down resets to page one's three demands plus the three extra rows.
        Screens.waitFor("the first page again", () -> demands.getAdapter().getCount() == 3 + 3);
        // Taking any pending intent first means the null check below covers only the tap at
        // position 1.
        Screens.nextIntent();
        tap(demands, 1);
        // Position 1 is an extra row and starts nothing. Position 2 is the newest demand, 204,
        // passed as a CollocationDemand under "MatchDecomandDetailActivity".
        assertNull(Screens.nextIntent());
        tap(demands, 2);
        assertEquals("204", ((CollocationDemand) Screens.nextIntent()
                .getParcelableExtra("MatchDecomandDetailActivity")).getId());
    }

    @Test
    public void adoptingChoosesOneProposalOnly() {
        CollocationMyDemandActivity proposals = proposals();
        ListView rows = (ListView) proposals.findViewById(R.id.my_match_demand_listview);
        // Adopting collocation 104 sets the demand's status to "2". A later accept on collocation
        // 103 is refused with a toast, and 103 stays unadopted.
        row(rows, 2).findViewById(R.id.collocation_model_accept).performClick();
        Screens.waitFor("the adoption", () -> "2".equals(stored("demands", "201").get("status").getAsString()));
        Screens.waitFor("the adopted label", () -> "已采纳".equals(text(row(rows, 2).findViewById(R.id.collocation_model_accept))));
        assertTrue(stored("collocations", "104").get("isAdopt").getAsBoolean());
        row(rows, 1).findViewById(R.id.collocation_model_accept).performClick();
        assertEquals("已经选取了搭配方案", StartTest.toastText());
        assertFalse(stored("collocations", "103").get("isAdopt").getAsBoolean());
    }

    @Test
    public void demandEditsRefuseEmptyInput() {
        CollocationMyDemandActivity proposals = proposals();
        CollcoationDemandUpdateActivity addition = menu(proposals, 0);
        addition.findViewById(R.id.title_bar_sub_heading).performClick();
        assertEquals("追加描述不能为空", StartTest.toastText());
        CollcoationDemandUpdateActivity reward = menu(proposals, 1);
        reward.findViewById(R.id.title_bar_sub_heading).performClick();
        assertEquals("追加悬赏不能为空", StartTest.toastText());
        // After both empty submits, the reward stays "100" and no description is added.
        assertEquals("100", stored("demands", "201").get("reReward").getAsString());
        assertEquals(0, stored("demands", "201").getAsJsonArray("additional").size());
    }

    @Test
    public void aRefusedRefreshOfTheSquareEndsThePullAndEmptiesTheListInStep() {
        CollocationMainActivity square = square("1");
        // A one-element array serves as a counter the lambda can change, since captured locals
        // must be effectively final.
        int[] asked = {0};
        backend.route("/service/collocation/all_collocation_list/", request -> {
            asked[0]++;
            return LoginRoutes.status("error");
        });
        PullToRefreshListView pull = (PullToRefreshListView) square.findViewById(R.id.pull_to_refresh_listview);
        // A real drag puts the pull view into its refreshing state, so the wait can see the
        // refused request end it.
        dragDown(pull);
        Screens.waitFor("the refused refresh to end", () -> asked[0] == 1 && !pull.isRefreshing());
        ListView list = pull.getRefreshableView();
        // The refused refresh empties the list: only the two extra rows remain, in both the
        // adapter and the list.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, list.getCount());
    }

    /** A square page that fails ends the pull, and the page a failed pull-up asked for is asked for again. */
    @Test
    public void aFailedPageOfTheSquareEndsThePullAndIsAskedForAgain() {
        CollocationMainActivity square = square("1");
        AtomicInteger asked = new AtomicInteger();
        // Only the page-2 path fails. The second pull-up asking for it again shows the failed page
        // number was not advanced.
        backend.route("/service/collocation/all_collocation_list/2", request -> {
            asked.incrementAndGet();
            return Backend.Answer.serverError();
        });
        PullToRefreshListView pull = (PullToRefreshListView) square.findViewById(R.id.pull_to_refresh_listview);
        TopicFeedTest.pullUp(pull, "the failed page's end", () -> asked.get() == 1 && !pull.isRefreshing());
        TopicFeedTest.pullUp(pull, "page 2 again", () -> asked.get() == 2);
    }

    /** A finger drag down the list from its top, then let go. */
    static void dragDown(PullToRefreshListView pull) {
        // The drag presses at y 20, moves ten times by 60 px every 30 ms to y 620, and lifts at
        // 330 ms.
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 30 * i, MotionEvent.ACTION_MOVE, 100, 20 + 60 * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, 100, 620, 0));
        // One second of work is run, so that what the release sets off happens before the caller
        // checks.
        Screens.run(1000);
    }

    /** A demand page that fails, by pull or by the style filter, ends the pull and says so. */
    @Test
    public void aFailedDemandPageEndsThePullAndSaysSo() {
        CollocationDemandLibraryActivity library = library("1");
        // Both the plain list and the style-filtered list fail, covering the two ways the library
        // loads.
        backend.route("/service/collocationDemand/all_demand_list/", request -> Backend.Answer.serverError());
        backend.route("/service/collocationDemand/tag_demand_list/", request -> Backend.Answer.serverError());
        PullToRefreshListView pull = (PullToRefreshListView) library.findViewById(R.id.collocation_demand_library_listview);
        dragDown(pull);
        Screens.waitFor("the failed refresh to end", () -> !pull.isRefreshing() && ShadowToast.getLatestToast() != null);
        assertEquals("加载失败", StartTest.toastText());

        // The toast is reset so the filter's wait sees a new toast, not the one from the refresh.
        ShadowToast.reset();
        library.findViewById(R.id.title_bar_sub_heading).performClick();
        MultiLineCheckGroup styles = (MultiLineCheckGroup) library.findViewById(R.id.collocation_style_list);
        Screens.waitFor("the styles", () -> styles.getChildCount() == 6);
        styles.getChildAt(0).performClick();
        Screens.waitFor("the failure toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("加载失败", StartTest.toastText());
    }

    /** Fills in what the publish screen asks for: a description, a reward, the price range, a style, an occasion. */
    static void fillIn(CollocationDemandPublishActivity publish) {
        ((EditText) publish.findViewById(R.id.collocation_content_edit)).setText("换季想添一件外套");
        pick(publish, R.id.collocation_reward_price, 1);
        publish.findViewById(R.id.collocation_total_price).performClick();
        // Confirming the price dialog unchanged keeps the range from 50 to 5000.
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure).performClick();
        ((MultiLineCheckGroup) publish.findViewById(R.id.tag_group)).getChildAt(0).performClick();
        ((MultiLineCheckGroup) publish.findViewById(R.id.occasion_group)).getChildAt(0).performClick();
    }

    @Test
    public void aRefusedDemandTellsTheMemberAndLetsTheScreenBeUsedAgain() {
        backend.route("/service/collocationDemand/release", request -> LoginRoutes.status("error"));
        CollocationDemandPublishActivity publish = publish();
        fillIn(publish);
        submitAndSeeItFail(publish);
        // The refused demand leaves the publish screen open, so it can be submitted again.
        assertFalse(publish.isFinishing());
    }

    /** Submits the demand: the failure toast shows and the loading dialog is gone. */
    static void submitAndSeeItFail(CollocationDemandPublishActivity publish) {
        // The toast count is taken before the click, so the wait sees a toast shown by this
        // submit.
        int toasts = ShadowToast.shownToastCount();
        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        Screens.waitFor("a toast", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("发布失败", StartTest.toastText());
        // The last dialog must be the loading dialog, and it must be closed after the failure.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusedDesignIsToldAsAFailure() {
        backend.route("/service/collocation/create", request -> LoginRoutes.status("error"));
        CollocationDemandLibraryActivity library = library("3");
        tap(refreshable(library, R.id.collocation_demand_library_listview), 4);
        CollocationDemandDetailActivity detail = Screens.next();
        CollocationDesignActivity design = Screens.open(detail.findViewById(R.id.title_bar_sub_heading));
        // The reset follows opening the screens, so the wait sees only the publish answer's toast.
        ShadowToast.reset();
        design.findViewById(R.id.title_bar_sub_heading).performClick();
        Screens.waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("发布失败", StartTest.toastText());
    }

    /** Adds a photo through the album, whose camera answers with its one photo alone. */
    static void attachCameraPhoto(CollocationDemandPublishActivity publish) throws IOException {
        File photo = File.createTempFile("demand", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4×4 bitmap is written as a JPEG, so the upload sends a real image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoUpImageItem item = new PhotoUpImageItem();
        item.setPath(photo.getPath());
        publish.findViewById(R.id.add_photo_button).performClick();
        // The add-photo button starts the album for a result, with the int extra under
        // "PhotoAlbumsActivity" set to 1.
        Intent album = Shadows.shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(1, album.getIntExtra("PhotoAlbumsActivity", 0));
        // The result is answered with code 2003 and the chosen item under the same key.
        Shadows.shadowOf(publish).receiveResult(album, 2003, new Intent().putExtra("PhotoAlbumsActivity", item));
    }

    @Test
    public void aFailedPhotoUploadTellsTheMemberAndLetsTheScreenBeUsedAgain() throws IOException {
        backend.route("/service/file/upload/", request -> Backend.Answer.serverError());
        CollocationDemandPublishActivity publish = publish();
        fillIn(publish);
        attachCameraPhoto(publish);
        submitAndSeeItFail(publish);
        // A failed upload stops the demand from being stored at all.
        assertNull(stored("demands", "205"));
    }

    @Test
    public void theAgeShownAndPostedIsOneLessBeforeThisYearsBirthday() {
        // The birth date is 30 years ago plus one day, so this year's birthday is tomorrow. Both
        // the shown and the posted age must be 29.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        LoginRoutes.member(backend, "1").addProperty("birth", String.valueOf(birth.getTimeInMillis()));
        CollocationDemandPublishActivity publish = publish();
        assertEquals("29岁", text(publish, R.id.user_age));
        fillIn(publish);
        publish.findViewById(R.id.title_bar_sub_heading).performClick();
        Screens.waitFor("the demand", () -> stored("demands", "205") != null);
        assertEquals("29", stored("demands", "205").get("age").getAsString());
    }
}
