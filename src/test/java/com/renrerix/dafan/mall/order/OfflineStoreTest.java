/*
 * Moves the home pager to its third page, taps the offline shop name to open the store screen,
 * reads the location set on its map, and checks that the call button starts a call to the store's
 * number. No backend is started for this test.
 */
package com.renrerix.dafan.mall.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.activity.MainActivity;
import com.renrerix.dafan.mall.ui.MallOfflineStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home container's third page opens the offline store with its map and call button. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStoreTest {

    @Test
    public void thirdHomePageOpensTheStoreMapAndDialsIt() {
        MainActivity main = StartTest.home();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // Passing false jumps without smooth scrolling, and idle then lets the page build so its
        // shop name view can be found.
        pager.setCurrentItem(2, false);
        Screens.idle();
        MallOfflineStoreActivity store = Screens.open(main.findViewById(R.id.offline_shop_name));
        // The map view is the first child of the store's container layout.
        MapView map = (MapView) ((LinearLayout) store.findViewById(R.id.mall_offline_store)).getChildAt(0);
        MyLocationData location = map.getMap().getLocationData();
        // The coordinates are compared with a tolerance of 1e-9 degrees.
        assertEquals(36.700108, location.latitude, 1e-9);
        assertEquals(117.114283, location.longitude, 1e-9);
        store.findViewById(R.id.offline_store_make_call).performClick();
        // nextIntent returns the intent started by the call button, whose action and tel: data are
        // then checked.
        Intent dial = Screens.nextIntent();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0531-55500000", dial.getDataString());
    }
}
