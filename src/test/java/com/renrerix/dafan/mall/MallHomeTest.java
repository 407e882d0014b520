package com.renrerix.dafan.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.MainActivity;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.activity.MessageManagerActivity;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.mall.fragment.MallMainFragment;
import com.renrerix.dafan.mall.ui.MallGoodsCartActivity;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.mall.ui.MallMainActivity;
import com.renrerix.dafan.mall.ui.MallSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mall home, its plates, "guess you like" and its header buttons. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void platesGuessLikePagingAndHeaderButtons() {
        MallMainActivity mall = MallScreens.open(backend);
        // plates A, B and H of the seed, in their order
        assertEquals(3, ((LinearLayout) mall.findViewById(R.id.mall_ad_layout)).getChildCount());
        AdapterView<?> like = (AdapterView<?>) mall.findViewById(R.id.guess_love_gridview);
        assertEquals(4, like.getCount());
        MallMainFragment home = (MallMainFragment) mall.getSupportFragmentManager().getFragments().get(0);
        home.onPullUpToRefresh((PullToRefreshScrollView) mall.findViewById(R.id.pull_to_refresh_scrollview));
        Screens.waitFor("page 2", () -> like.getCount() == 6);

        MallGoodsDetailActivity product = Screens.open(mall.findViewById(R.id.ad_b_one));
        assertEquals("829", product.getIntent().getStringExtra("MallGoodsDetailActivity"));
        assertTrue(Screens.open(mall.findViewById(R.id.search_edit)) instanceof MallSearchActivity);
        assertTrue(Screens.open(mall.findViewById(R.id.mall_cart)) instanceof MallGoodsCartActivity);
        assertTrue(Screens.open(mall.findViewById(R.id.shopmall_message)) instanceof MessageManagerActivity);
    }

    /** Back out of the mall at once: the answers its pages asked for reach no page that is gone. */
    @Test
    public void leavingTheMallBeforeItsAnswersArriveDropsThem() {
        Members.logIn(backend, MallScreens.MEMBER);
        MainActivity home = StartTest.home();
        // The backend answers under its own lock, so holding it keeps every answer back.
        synchronized (backend) {
            MallMainActivity mall = StartTest.openTile(home, "商城");
            mall.onBackPressed();
            assertTrue(mall.isFinishing());
            Screens.destroy(mall);
        }
        long end = System.currentTimeMillis() + 1500;
        Screens.waitFor("the answers' time", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void aShortPlateIsLeftOutAndTheLaterPlatesStillShow() {
        JsonArray plates = backend.data.getAsJsonObject("mall").getAsJsonArray("plates");
        // the B plate loses one of the three entries it needs; a D plate with one entry comes after H
        plates.get(1).getAsJsonObject().getAsJsonArray("modelPlateShopIndexDetails").remove(2);
        JsonObject shortD = plates.get(2).getAsJsonObject().deepCopy();
        shortD.addProperty("code", "D");
        plates.add(shortD);
        MallMainActivity mall = MallScreens.open(backend);
        // A, H and D; no B
        assertEquals(3, ((LinearLayout) mall.findViewById(R.id.mall_ad_layout)).getChildCount());
        assertNull(mall.findViewById(R.id.ad_b_one));
    }
}
