package com.renrerix.dafan.mall;

import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.mall.ui.MallMainActivity;

/** Reaches the mall from the app's start and puts things in the backend's mall state. */
final class MallScreens {

    /** The member the mall's tests log in. */
    static final String MEMBER = "1";

    private MallScreens() {
    }

    /** Home, then the mall tile, with member 1 logged in; waits for the plates and the first page. */
    static MallMainActivity open(Backend backend) {
        Members.logIn(backend, MEMBER);
        MallMainActivity mall = StartTest.openTile(StartTest.home(), "商城");
        LinearLayout plates = (LinearLayout) mall.findViewById(R.id.mall_ad_layout);
        AdapterView<?> like = (AdapterView<?>) mall.findViewById(R.id.guess_love_gridview);
        Screens.waitFor("plates and guess-like", () -> plates.getChildCount() > 0 && like.getCount() > 0);
        return mall;
    }

    /** Turns the mall's bottom tab to the given page. */
    static void tab(MallMainActivity mall, int buttonId, int page) {
        mall.findViewById(buttonId).performClick();
        Screens.idle();
        assertTrue(((ViewPager) mall.findViewById(R.id.mall_main_viewpager)).getCurrentItem() == page);
    }

    /** Puts a SKU with a quantity in the member's cart, as an earlier add-to-cart would have. */
    static void putInCart(Backend backend, String productId, int quantity) {
        JsonObject mall = backend.data.getAsJsonObject("mall");
        JsonObject carts = mall.getAsJsonObject("carts");
        if (!carts.has(MEMBER)) {
            carts.add(MEMBER, new JsonArray());
        }
        JsonObject item = new JsonObject();
        int id = mall.get("nextCartItemId").getAsInt();
        mall.addProperty("nextCartItemId", id + 1);
        item.addProperty("id", String.valueOf(id));
        item.addProperty("productId", productId);
        item.addProperty("quantity", String.valueOf(quantity));
        carts.getAsJsonArray(MEMBER).add(item);
    }

    static JsonArray cart(Backend backend) {
        JsonObject carts = backend.data.getAsJsonObject("mall").getAsJsonObject("carts");
        return carts.has(MEMBER) ? carts.getAsJsonArray(MEMBER) : new JsonArray();
    }
}
