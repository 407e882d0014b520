/*
 * Robolectric tests for the daily sign-in calendar and the daily draw, opened from user-centre
 * grid cells 3 and 4. setUp logs member 1 in and keeps that member's JSON from the backend. Tests
 * edit it before opening a screen and read its goldCoins afterwards. The tests expect the coins to
 * start at 120: a sign-in brings them to 125, and the draw adds between 5 and 100 once a day.
 */
package com.renrerix.dafan.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.backend.LoginRoutes;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.usercenter.ui.SignInActivity;
import com.renrerix.dafan.usercenter.ui.SignInRewardActivity;
import com.renrerix.dafan.usercenter.ui.UserCenterActivity;
import com.renrerix.dafan.util.PreferenceUtil;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in and the daily draw, from the user centre's grid. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Backend backend;
    private JsonObject member;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        Members.logIn(backend, "1");
        member = LoginRoutes.member(backend, "1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Opens a new user centre on each call, clicks the grid cell at the given position and returns
     * the activity that the click started.
     */
    static <T extends android.app.Activity> T cell(int position) {
        UserCenterActivity centre = UserCenterTest.userCentre();
        GridView grid = (GridView) centre.findViewById(R.id.user_funtion_gridView);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return Screens.next();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int coins() {
        return member.get("goldCoins").getAsInt();
    }

    @Test
    public void signInMarksTodayAddsCoinsAndOnlyOnce() {
        LocalDate today = LocalDate.now();
        // Marking the 1st as signed leaves days 2 to yesterday as missed; on the 10th that is 8
        // days, or 10 - 2, and on the 1st nothing is added and max gives 0.
        if (today.getDayOfMonth() > 1) {
            member.getAsJsonArray("signDates").add(today.withDayOfMonth(1).toString());
        }
        SignInActivity signIn = cell(3);
        Screens.waitFor("calendar", () -> "签到".equals(text(signIn, R.id.btn_tag)));
        GridView calendar = (GridView) signIn.findViewById(R.id.sign_in_grid);
        // The calendar holds one cell per day of the current month.
        assertEquals(today.lengthOfMonth(), calendar.getAdapter().getCount());
        int missed = 0;
        for (int i = 0; i < calendar.getAdapter().getCount(); i++) {
            missed += "漏签".equals(((TextView) calendar.getAdapter().getView(i, null, calendar)
                    .findViewById(R.id.sign_image)).getText().toString()) ? 1 : 0;
        }
        assertEquals(Math.max(0, today.getDayOfMonth() - 2), missed);

        // The session expires meanwhile: the sign-in logs in again and is sent again.
        PreferenceUtil.putString(Screens.app(), "sp_key_cookie", "JSESSIONID=expired");
        signIn.findViewById(R.id.btn_tag).performClick();
        // Once signed, the button's text changes and the button then leads to the draw.
        Screens.waitFor("signed", () -> "去抽奖".equals(text(signIn, R.id.btn_tag)));
        // Signing raises the coins from 120 to 125, after the expired session forces a new login
        // and the request is resent.
        assertEquals(125, coins());
        assertTrue(member.getAsJsonArray("signDates").toString().contains(today.toString()));

        // Clicking a calendar day after signing only toasts a refusal and leaves the coins at 125.
        calendar.performItemClick(calendar.getAdapter().getView(0, null, calendar), 0, 0);
        Screens.waitFor("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("今天已经签到过了", StartTest.toastText());
        assertEquals(125, coins());
        SignInRewardActivity draw = Screens.open(signIn.findViewById(R.id.btn_tag));
        Screens.waitFor("products", () -> ((GridView) draw.findViewById(R.id.recomand_grid)).getAdapter().getCount() == 3);
    }

    @Test
    public void drawGivesCoinsOnceAfterSigningIn() {
        // The draw requires today's sign-in, which is recorded here directly in the backend data.
        member.getAsJsonArray("signDates").add(LocalDate.now().toString());
        SignInRewardActivity draw = cell(4);
        GridView cells = (GridView) draw.findViewById(R.id.reward_grid);
        assertEquals(6, cells.getAdapter().getCount());
        Screens.waitFor("products", () -> ((GridView) draw.findViewById(R.id.recomand_grid)).getAdapter().getCount() == 3);
        cells.performItemClick(cells.getAdapter().getView(2, null, cells), 2, 2);
        Screens.waitFor("result", () -> text(draw, R.id.reward_result).startsWith("恭喜你获得"));
        // The coins started at 120, so the difference is the amount won, between 5 and 100.
        int won = coins() - 120;
        assertTrue(won >= 5 && won <= 100);
        assertEquals("恭喜你获得" + won + "金币，超过了0%同一时刻签到的胖友", text(draw, R.id.reward_result));

        // A second draw on the same day shows a result of 0 coins and leaves the total unchanged.
        cells.performItemClick(cells.getAdapter().getView(3, null, cells), 3, 3);
        Screens.waitFor("second result", () -> text(draw, R.id.reward_result).startsWith("恭喜你获得0金币"));
        assertEquals(120 + won, coins());
        draw.findViewById(R.id.enter_mall).performClick();
        Intent mall = Screens.nextIntent();
        // The mall is matched only by its class-name suffix.
        assertTrue(mall.getComponent().getClassName().endsWith("MallMainActivity"));
    }

    @Test
    public void drawWithoutProductAdsStillShowsItsSponsor() {
        member.getAsJsonArray("signDates").add(LocalDate.now().toString());
        // Removing the draw product position's adJsonList leaves the product grid empty, while the
        // sponsor pager still fills.
        backend.data.getAsJsonObject("usercenter").getAsJsonObject("ads").getAsJsonObject("ad_module_draw")
                .getAsJsonObject("draw_product_ap").remove("adJsonList");
        SignInRewardActivity draw = cell(4);
        Screens.waitFor("sponsor", () -> ((android.support.v4.view.ViewPager) draw.findViewById(R.id.auto_scrollviewpager))
                .getAdapter().getCount() > 0);
        assertEquals(0, ((GridView) draw.findViewById(R.id.recomand_grid)).getAdapter().getCount());
    }
}
