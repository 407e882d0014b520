/*
 * Drives each outfit flow from its opening screen through the inherited helpers (square, library,
 * myDemands, proposals), then checks the next started intent or what the fake backend stored. The
 * shared state is backend.data, a JSON store that the app's requests change; tests hold JsonArray
 * references taken from it (likes, attentions, additional) and poll them with Screens.waitFor,
 * because the answers arrive asynchronously. The member id passed to the opening helper decides
 * whose likes, follows and demands are sent. Expected texts and ids are the backend's seeded
 * records, and 205 and 106 are the ids new records are stored under.
 */
package com.renrerix.dafan.collocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.collocation.adapter.CollocationLibraryAdapter;
import com.renrerix.dafan.collocation.ui.CollcoationDemandUpdateActivity;
import com.renrerix.dafan.collocation.ui.CollocationDemandDetailActivity;
import com.renrerix.dafan.collocation.ui.CollocationDemandLibraryActivity;
import com.renrerix.dafan.collocation.ui.CollocationDemandPublishActivity;
import com.renrerix.dafan.collocation.ui.CollocationDemandPushActivity;
import com.renrerix.dafan.collocation.ui.CollocationDesignActivity;
import com.renrerix.dafan.collocation.ui.CollocationDetailActivity;
import com.renrerix.dafan.collocation.ui.CollocationLibraryActivity;
import com.renrerix.dafan.collocation.ui.CollocationMainActivity;
import com.renrerix.dafan.collocation.ui.CollocationMyDemandActivity;
import com.renrerix.dafan.collocation.ui.CollocationMyDemandListActivity;
import com.renrerix.dafan.collocation.ui.CollocationUserCategoryActivity;
import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.common.camera.CustomCameraActivity;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.mall.ui.MallGoodsMatchListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The outfit jobs, each from the app's start (a home tile, or the screen that opens it). */
@RunWith(RobolectricTestRunner.class)
public class CollocationJobsTest extends CollocationScreens {
    /** 1. The square: list and grid, paging, like and unlike, a tap opens the detail, the camera. */
    @Test
    public void squarePagesLikesOpensDetailAndCamera() {
        // Member 3 opens the square, so the like sent later is recorded under "3", which is what
        // the wait on the likes array checks.
        CollocationMainActivity square = square("3");
        ListView list = refreshable(square, R.id.pull_to_refresh_listview);
        assertEquals("大范达人", text(row(list, 1).findViewById(R.id.user_name)));
        // A goods thumbnail inside an outfit row starts the product screen, with the goods id
        // (819) under the key "MallGoodsDetailActivity".
        tapThumbnail(square, list.getChildAt(1).findViewById(R.id.nestslidelistview));
        assertEquals("819", Screens.nextIntent().getStringExtra("MallGoodsDetailActivity"));
        // Calling the pull-up handler with a null view loads page 2 without a gesture. The count 5
        // + 2 is five outfits plus the two rows the adapter counts even when empty, as the refused
        // refresh in CollocationRulesTest shows.
        square.onPullUpToRefresh(null);
        Screens.waitFor("the second page", () -> list.getAdapter().getCount() == 5 + 2);

        // The grid button swaps the two pull views by visibility rather than replacing the
        // adapter. The grid's count of 5 carries none of the list's two extra rows.
        square.findViewById(R.id.match_main_grid).performClick();
        GridView grid = ((PullToRefreshGridView)
                square.findViewById(R.id.pull_to_refresh_gridview)).getRefreshableView();
        assertEquals(View.VISIBLE, square.findViewById(R.id.pull_to_refresh_gridview).getVisibility());
        assertEquals(View.GONE, square.findViewById(R.id.pull_to_refresh_listview).getVisibility());
        assertEquals(5, grid.getAdapter().getCount());

        // The reference is taken before the click. The waits below only work if the backend
        // changes this same array in place rather than replacing it.
        JsonArray likes = stored("collocations", "105").getAsJsonArray("likes");
        // getView with a null convertView builds a fresh row from the adapter's current data, so
        // later checks call it again instead of reusing this stale view.
        CheckBox like = (CheckBox) grid.getAdapter().getView(0, null, grid).findViewById(R.id.collocation_love_count);
        like.performClick();
        Screens.waitFor("the like", () -> has(likes, "3"));
        Screens.waitFor("the count", () -> "1".equals(text(grid.getAdapter().getView(0, null, grid)
                .findViewById(R.id.collocation_love_count))));
        // A second click on a freshly built like box unlikes, which must empty the array again.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.collocation_love_count).performClick();
        Screens.waitFor("the unlike", () -> likes.size() == 0);

        // Position 0 was collocation 105 above, and position 2 is 103, so the grid lists ids
        // downward.
        tap(grid, 2);
        assertEquals("103", Screens.nextIntent().getStringExtra(CollocationDetailActivity.COLLOCATION_DETAIL_ACTIVITY));
        square.findViewById(R.id.camera_open_imageview).performClick();
        assertEquals(CustomCameraActivity.class.getName(), startedClass());
    }

    /** 2. The detail: author, photo, goods with the total; a good opens its product; buy. */
    @Test
    public void detailShowsAuthorGoodsAndOpensProductAndBuy() {
        // Opened as member 1, who already follows the author, hence the "已关注" label. The total is
        // shown with ￥ and two decimals.
        CollocationDetailActivity detail = detail(square("1"), 3);
        ListView goods = (ListView) detail.findViewById(R.id.match_detail_goods_list);
        assertEquals("大范达人", text(detail, R.id.topic_dynamic_user_name));
        assertEquals("LV5", text(detail, R.id.topic_dynamic_user_degree));
        assertEquals("已关注", text(detail, R.id.match_attention_checkbox));
        assertEquals("￥328.00", text(detail, R.id.collocation_total_price));
        assertEquals("碎花连衣裙", text(row(goods, 1).findViewById(R.id.collocation_product_name)));

        // The first click unfollows. follows is the attentions array of the first member record,
        // and it must go from 1 to 0 and back to 1.
        detail.findViewById(R.id.match_attention_checkbox).performClick();
        JsonArray follows = backend.data.getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonArray("attentions");
        // Both the store and the label are polled, because the label changes only after the
        // request answers.
        Screens.waitFor("the unfollow", () -> follows.size() == 0);
        Screens.waitFor("the follow label", () -> "关注".equals(text(detail, R.id.match_attention_checkbox)));
        detail.findViewById(R.id.match_attention_checkbox).performClick();
        Screens.waitFor("the follow", () -> follows.size() == 1);
        Screens.waitFor("the followed label", () -> "已关注".equals(text(detail, R.id.match_attention_checkbox)));

        tap(goods, 2);
        Intent product = Screens.nextIntent();
        assertEquals(MallGoodsDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("826", product.getStringExtra("MallGoodsDetailActivity"));
        // Selecting the last row and idling lets the list lay out its end before the thumbnail
        // strip is looked up and tapped.
        goods.setSelection(goods.getCount() - 1);
        Screens.idle();
        tapThumbnail(detail, detail.findViewById(R.id.nestslidelistview));
        assertEquals("878", Screens.nextIntent().getStringExtra("MallGoodsDetailActivity"));
        // Buy opens the match list, with the goods ids joined by a comma: "878,826".
        detail.findViewById(R.id.match_detail_buy_button).performClick();
        assertEquals(MallGoodsMatchListActivity.class.getName(), startedClass());
        assertEquals("878,826", Screens.nextIntent().getStringExtra("MallGoodsMatchListActivity"));
    }

    /** 3. Publishing a demand: the pickers, styles and occasion; the backend stores it. */
    @Test
    public void publishStoresTheDemand() {
        CollocationMainActivity square = square("1");
        CollocationDemandPublishActivity publish = Screens.open(square.findViewById(R.id.title_bar_sub_heading));
        MultiLineCheckGroup styles = (MultiLineCheckGroup) publish.findViewById(R.id.tag_group);
        MultiLineCheckGroup occasions = (MultiLineCheckGroup) publish.findViewById(R.id.occasion_group);
        // Styles, occasions and member data come from separate requests, so the wait needs all
        // three: 6 styles, 4 occasions and the height "165cm".
        Screens.waitFor("styles, occasions and member data", () -> styles.getChildCount() == 6
                && occasions.getChildCount() == 4 && "165cm".equals(text(publish, R.id.user_height)));

        ((EditText) publish.findViewById(R.id.collocation_content_edit)).setText("公司年会穿什么");
        // Reward option 0 shows "50金币" and is stored as "50". In CollocationRulesTest option 1
        // gives "100".
        pick(publish, R.id.collocation_reward_price, 0);
        assertEquals("50金币", text(publish, R.id.collocation_reward_price));
        publish.findViewById(R.id.collocation_total_price).performClick();
        // Confirming the price dialog unchanged keeps the range shown as "￥50-￥5000", stored as
        // priceBegin 50 and priceEnd 5000.
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure).performClick();
        assertEquals("￥50-￥5000", text(publish, R.id.collocation_total_price));
        // The woman button is stored as gender "0".
        publish.findViewById(R.id.woman).performClick();
        // Style children 0 and 2 are stored as tags "11" and "13". In CollocationRulesTest
        // children 0–2 give 11, 12, 13. Occasion child 1 is stored as "2".
        styles.getChildAt(0).performClick();
        styles.getChildAt(2).performClick();
        occasions.getChildAt(1).performClick();
        publish.findViewById(R.id.title_bar_sub_heading).performClick();

        Screens.waitFor("the stored demand", () -> stored("demands", "205") != null);
        JsonObject demand = stored("demands", "205");
        assertEquals("1", demand.get("memberId").getAsString());
        assertEquals("公司年会穿什么", demand.get("description").getAsString());
        assertEquals("50", demand.get("reward").getAsString());
        assertEquals("0", demand.get("gender").getAsString());
        // The height is posted without its "cm" suffix.
        assertEquals("165", demand.get("height").getAsString());
        assertEquals("2", demand.get("occasions").getAsString());
        assertEquals("50", demand.get("priceBegin").getAsString());
        assertEquals("5000", demand.get("priceEnd").getAsString());
        assertEquals("[\"11\",\"13\"]", demand.get("tags").toString());
        // On success the app starts the my-demands list and finishes the publish screen.
        assertEquals(CollocationMyDemandListActivity.class.getName(), startedClass());
        assertTrue(publish.isFinishing());
    }

    /** 4. My demands: a demand with proposals opens them, one without opens the waiting screen. */
    @Test
    public void myDemandsOpenProposalsOrWaitingScreen() {
        ListView list = myDemands("1");
        // Row 2 has two proposals and is still "搭配中...", so a tap opens the proposals screen. Row
        // 1 has none and opens the waiting screen instead.
        assertEquals("2人搭配", text(row(list, 2).findViewById(R.id.collocation_push_count)));
        assertEquals("搭配中...", text(row(list, 2).findViewById(R.id.collocation_demand_state)));
        tap(list, 2);
        CollocationMyDemandActivity proposals = Screens.next();
        // Descriptions are shown after two ideographic spaces, and tags are each followed by a
        // tab.
        assertEquals("　　下周参加朋友婚礼，想要一套得体又不抢风头的搭配", text(proposals, R.id.collocation_demand_describe));
        tap(list, 1);
        CollocationDemandPushActivity waiting = Screens.next();
        assertEquals("　　上班通勤想穿得简单利落一点", text(waiting, R.id.collocation_demand_content));
        assertEquals("通勤\t", text(waiting, R.id.collocation_demand_tag));
    }

    /** 5. Proposals: designers' outfits; follow a designer; add to the description; raise the reward. */
    @Test
    public void proposalsFollowDesignerAndEditTheDemand() {
        // proposals() opens member 1's demand that the edits below store under id 201.
        CollocationMyDemandActivity proposals = proposals();
        ListView rows = (ListView) proposals.findViewById(R.id.my_match_demand_listview);
        View first = row(rows, 1);
        assertEquals("大范达人", text(first.findViewById(R.id.collocation_user_name)));
        // The public words are shown after the label "公开说明" and a tab.
        assertEquals("公开说明\t婚礼穿大衣配阔腿裤，得体又大方。", text(first.findViewById(R.id.public_word)));
        assertEquals("2 件单品", text(first.findViewById(R.id.collocation_item_count)));
        View second = row(rows, 2);
        assertEquals("关注", text(second.findViewById(R.id.collocation_expert_attention)));
        // The second designer is not yet followed. Following raises member 1's attentions from one
        // entry to two.
        second.findViewById(R.id.collocation_expert_attention).performClick();
        JsonArray follows = backend.data.getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonArray("attentions");
        Screens.waitFor("the follow", () -> follows.size() == 2);
        // The row is looked up again on every poll, because the adapter rebuilds its rows after
        // the answer.
        Screens.waitFor("the follow label", () -> "已关注".equals(text(row(rows, 2).findViewById(R.id.collocation_expert_attention))));

        // Menu entry 0 opens the add-description form and entry 1 the raise-reward form, both in
        // the same activity class.
        CollcoationDemandUpdateActivity addition = menu(proposals, 0);
        ((EditText) addition.findViewById(R.id.add_description_editText)).setText("最好是浅色系");
        addition.findViewById(R.id.title_bar_sub_heading).performClick();
        // Each added text becomes one object in "additional", holding the text under "content".
        JsonArray additional = stored("demands", "201").getAsJsonArray("additional");
        Screens.waitFor("the added description", () -> additional.size() == 1);
        assertEquals("最好是浅色系", additional.get(0).getAsJsonObject().get("content").getAsString());

        CollcoationDemandUpdateActivity reward = menu(proposals, 1);
        assertEquals("追加悬赏", text(reward, R.id.title_bar_main_heading));
        assertEquals("100", text(reward, R.id.currentReward));
        // Option 2 adds 100 to the current reward of 100, so the stored reReward becomes "200".
        pick(reward, R.id.add_reward, 2);
        assertEquals("100", text(reward, R.id.add_reward));
        reward.findViewById(R.id.title_bar_sub_heading).performClick();
        Screens.waitFor("the raised reward", () -> "200".equals(stored("demands", "201").get("reReward").getAsString()));
    }

    /** 6. The demand library: paging, the style filter, a demand opens its detail. */
    @Test
    public void demandLibraryPagesFiltersAndOpensDetail() {
        // As member 2, the library lists four demands after page 2, plus three extra rows: 4 + 3.
        CollocationDemandLibraryActivity library = library("2");
        ListView list = refreshable(library, R.id.collocation_demand_library_listview);
        assertEquals("出去旅行，求一套舒服又上镜的搭配", text(row(list, 2).findViewById(R.id.collocation_demand_describe)));
        assertEquals("60金币", text(row(list, 2).findViewById(R.id.collocation_demand_reward)));
        library.onPullUpToRefresh(null);
        Screens.waitFor("the second page", () -> list.getAdapter().getCount() == 4 + 3);

        // The sub-heading opens the style filter. Choosing style 0 sets the title to "简约" and
        // reloads only that style's two demands.
        library.findViewById(R.id.title_bar_sub_heading).performClick();
        MultiLineCheckGroup styles = (MultiLineCheckGroup) library.findViewById(R.id.collocation_style_list);
        Screens.waitFor("the styles", () -> styles.getChildCount() == 6);
        styles.getChildAt(0).performClick();
        Screens.waitFor("the demands of the style", () -> list.getAdapter().getCount() == 2 + 3);
        assertEquals("简约", text(library, R.id.title_bar_main_heading));
        assertEquals("出去旅行，求一套舒服又上镜的搭配", text(row(list, 2).findViewById(R.id.collocation_demand_describe)));

        tap(list, 3);
        CollocationDemandDetailActivity detail = Screens.next();
        assertEquals("下周参加朋友婚礼，想要一套得体又不抢风头的搭配", text(detail, R.id.collocation_demand_describe));
        // The detail joins styles with "、" and shows the price range as "300~800".
        assertEquals("简约、通勤", text(detail, R.id.collocation_style));
        assertEquals("聚会", text(detail, R.id.collocation_occasion));
        assertEquals("300~800", text(detail, R.id.collocation_total_price));
    }

    /** 7. Designing for a demand: notes, the goods library's tabs, publish; the demand's proposals show it. */
    @Test
    public void designForADemandAddsAProposal() {
        CollocationDemandLibraryActivity library = library("3");
        // Position 4 opens the demand stored as 202, which this member 3 designs for.
        tap(refreshable(library, R.id.collocation_demand_library_listview), 4);
        CollocationDemandDetailActivity detail = Screens.next();
        CollocationDesignActivity design = Screens.open(detail.findViewById(R.id.title_bar_sub_heading));
        ((EditText) design.findViewById(R.id.private_word)).setText("上衣扎进去");
        ((EditText) design.findViewById(R.id.public_word)).setText("干净利落的通勤装");

        CollocationLibraryActivity goods = Screens.open(design.findViewById(R.id.match_goods_item_select_button));
        ViewPager pages = (ViewPager) goods.findViewById(R.id.match_library_viewpager);
        // The goods library has four pages. The third tab, "按价格", must move the pager to item 2
        // once the idle lets the change settle.
        assertEquals(4, pages.getAdapter().getCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) goods.findViewById(R.id.navigation_bar_match_library)).getChildAt(0);
        assertEquals("按价格", text(tabs.getChildAt(2)));
        tabs.getChildAt(2).performClick();
        Screens.idle();
        assertEquals(2, pages.getCurrentItem());
        // The adapter's fragment at index 2 has a GridView as its root view, showing two goods.
        assertEquals(2, ((GridView) ((Fragment) ((CollocationLibraryAdapter)
                pages.getAdapter()).getItem(2)).getView()).getAdapter().getCount());

        // Publishing without picking goods is accepted. It is stored as collocation 106, carrying
        // the demand id, the member id and the public words as writePublic.
        design.findViewById(R.id.title_bar_sub_heading).performClick();
        Screens.waitFor("the new proposal", () -> stored("collocations", "106") != null);
        JsonObject made = stored("collocations", "106");
        assertEquals("202", made.get("demandId").getAsString());
        assertEquals("3", made.get("memberId").getAsString());
        assertEquals("干净利落的通勤装", made.get("writePublic").getAsString());
        Screens.waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("发布成功", StartTest.toastText());

        // Logging in as member 1, the demand's owner, shows the new proposal: "1人搭配", and one row
        // plus two extra rows in the proposals list.
        Members.logIn(backend, "1");
        ListView mine = myDemands("1");
        assertEquals("1人搭配", text(row(mine, 1).findViewById(R.id.collocation_push_count)));
        tap(mine, 1);
        CollocationMyDemandActivity proposals = Screens.next();
        ListView rows = (ListView) proposals.findViewById(R.id.my_match_demand_listview);
        Screens.waitFor("the proposal", () -> rows.getAdapter().getCount() == 1 + 2);
        assertEquals("公开说明\t干净利落的通勤装", text(row(rows, 1).findViewById(R.id.public_word)));
    }

    /** 8. Body-type categories: the three groups fill from the stature tags (nothing in the app opens it). */
    @Test
    public void userCategoryFillsItsThreeGroups() {
        // No screen opens this activity, so it is started by an explicit intent. Its three groups
        // fill from tags that load asynchronously.
        CollocationUserCategoryActivity category = Screens.start(new Intent(Screens.app(), CollocationUserCategoryActivity.class));
        MultiLineCheckGroup skinHair = (MultiLineCheckGroup) category.findViewById(R.id.collocation_skin_hair_checkgroup);
        Screens.waitFor("the tags", () -> skinHair.getChildCount() == 4);
        assertEquals(3, ((ViewGroup) category.findViewById(R.id.collocation_figure_checkgroup)).getChildCount());
        assertEquals("小腿粗", text(((ViewGroup) category.findViewById(R.id.collocation_part_checkgroup)).getChildAt(1)));
    }
}
