/*
 * Lists collocation demands in a pull-to-refresh list, with a drawer of style and occasion check
 * groups for filtering. onCreate builds the request URLs from globalProp, adds the header, adapter
 * and listeners, then requests page 1 of all demands plus the style tags and occasion dictionary
 * data through RequestManager2. Pulling down resets to page 1 and empties the list. Pulling up
 * asks for the next page unless isLastPage is set. Responses go to listener classes that are given
 * this activity; several fields here are package-private.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.bean.collocation.OccasionsEntity;
import com.renrerix.dafan.bean.collocation.TagsEntity;
import com.renrerix.dafan.collocation.adapter.CollocationDemandLibraryAdapter;
import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.Logger;

import java.util.ArrayList;

public class CollocationDemandLibraryActivity extends BaseActivity
        implements OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    TextView mTitleBarHeading;
    private TextView mTitleBarRightButton;
    PullToRefreshListView mMatchDemandLibraryListView;
    ArrayList<String> mOccasionList;
    ArrayList<OccasionsEntity> mOccasonEntityList;
    ArrayList<TagsEntity> mTagsEntityList;
    ArrayList<CollocationDemand> mCollocationDemandsList;
    CollocationDemandLibraryAdapter mMatchDemandLibraryAdapter;
    DrawerLayout mDrawerLayout;
    MultiLineCheckGroup mOccasionCheckGroup;
    /**
     * Current page of the unfiltered list: it starts at 1, is reset to 1 on pull down and is
     * raised by one on pull up.
     */
    int pageNum;
    private Resources mResources;
    private String collectionDemandUrl;
    /**
     * Static, so all instances share it; each onCreate rewrites it before loadTagsData reads it.
     */
    private static String mOccasionUrl;
    private String collocationDemandTagUrl;
    ArrayList<String> mStyleList;
    static final int MSG_PULL_TO_FINISH = 1001;
    static final int MSG_STYLE_TAG = 2001;
    static final int MSG_OCCASION_TAG = 2002;
    /**
     * Page counter for the tag-filtered list, kept apart from pageNum and starting at 1.
     */
    int pageNumTag;
    MultiLineCheckGroup mStyleCheckGroup;
    Handler handler;
    /**
     * False until set; while true, a pull up sends no request.
     */
    boolean isLastPage;
    private static String mStyleUrl;

    /**
     * Collections are created here so the adapter built in onCreate gets a non-null list.
     */
    public CollocationDemandLibraryActivity() {
        mOccasionList = new ArrayList<>();
        mOccasonEntityList = new ArrayList<>();
        mTagsEntityList = new ArrayList<>();
        mCollocationDemandsList = new ArrayList<>();
        pageNum = 1;
        mStyleList = new ArrayList<>();
        pageNumTag = 1;
        handler = new DemandLibraryHandler(this);
    }

    private void adapteDataToView() {
        mTitleBarHeading.setText("用户需求");
        mTitleBarRightButton.setText("筛选");
    }

    /**
     * The page number is appended to the base URL, so ".../all_demand_list/" with page 2 gives
     * ".../all_demand_list/2".
     */
    private void loadCollocationDamandData(int pageNum) {
        // collectionDemandUrl must already be set by onCreate; before that the concatenation would
        // start with "null".
        CookieJsonRequest perRequest = new CookieJsonRequest(Request.Method.GET, this.collectionDemandUrl + pageNum,
                new DemandListResponseListener2(this),
                new DemandListErrorListener2(this));
        Logger.debug(this.TAG, perRequest.getUrl());
        RequestManager2.getInstance(this).addRequest(perRequest);
    }

    final void loadCollocationDamandDataByTag(String tag, int pageNum) {
        // Tag and page form the path, so tag "x" with page 3 gives ".../tag_demand_list/x/3".
        CookieJsonRequest perRequest = new CookieJsonRequest(Request.Method.GET, this.collocationDemandTagUrl + tag + "/" + pageNum,
                new DemandPageResponseListener(this),
                new DemandPageErrorListener(this));
        Logger.debug(this.TAG, "collocationDamandByTag-->" + perRequest.getUrl());
        RequestManager2.getInstance(this).addRequest(perRequest);
    }

    /**
     * Sends two separate requests: style tags go to TagsResponseListener and occasion dictionary
     * data goes to DemandLibraryResponseListener.
     */
    private void loadTagsData() {
        CookieJsonRequest tagsRequest = new CookieJsonRequest(Request.Method.GET, mStyleUrl,
                new TagsResponseListener(this),
                new TagsErrorListener(this));
        CookieJsonRequest occasionRequest = new CookieJsonRequest(Request.Method.GET, mOccasionUrl,
                new DemandLibraryResponseListener(this),
                new DemandLibraryErrorListener(this));
        RequestManager2.getInstance(this).addRequest(tagsRequest);
        RequestManager2.getInstance(this).addRequest(occasionRequest);
    }

    /**
     * onCreate uses the list view, the right title text and the style group right after
     * setContentView, so these must be bound by then.
     */
    protected void initView() {
        this.removeTitleBar();
        this.mTitleBarHeading = (TextView) this.findViewById(R.id.title_bar_main_heading);
        this.mTitleBarRightButton = (TextView) this.findViewById(R.id.title_bar_sub_heading);
        this.mMatchDemandLibraryListView = (PullToRefreshListView) this.findViewById(R.id.collocation_demand_library_listview);
        this.mDrawerLayout = (DrawerLayout) this.findViewById(R.id.drawerLayout);
        this.mStyleCheckGroup = (MultiLineCheckGroup) this.findViewById(R.id.collocation_style_list);
        this.mOccasionCheckGroup = (MultiLineCheckGroup) this.findViewById(R.id.collocation_occasion_list);
    }

    /**
     * The back view finishes the activity and the right title text opens the drawer; other ids do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                this.finish();
                break;
            case R.id.title_bar_sub_heading:
                this.mDrawerLayout.openDrawer(5);
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_collocation_demand_library);
        // All URLs are built here, before the first loads at the end of onCreate need them.
        mStyleUrl = this.globalProp.getServiceUrl() + "/tag/get_tags_json/" + "collocation_style";
        mOccasionUrl = this.globalProp.getServiceUrl() + "/dictionaryData/get_dictionary_data_json/" + "collocation_occasion";
        this.collectionDemandUrl = this.globalProp.getCollocationDemandUrl() + "/all_demand_list/";
        this.collocationDemandTagUrl = this.globalProp.getCollocationDemandUrl() + "/tag_demand_list/";
        this.mResources = this.getResources();
        TextView headerView = new TextView(this);
        headerView.setTextColor(0xFF999999);
        headerView.setBackgroundResource(R.color.white);
        headerView.setGravity(16);
        headerView.setPadding(10, 10, 10, 10);
        headerView.setText("当前标签共有2019位网友正在提出需求：");
        ListView refreshableView = this.mMatchDemandLibraryListView.getRefreshableView();
        // Added before setAdapter, as older ListView versions require. The header takes a list
        // position, so positions seen by the item click listener are offset from indices in
        // mCollocationDemandsList.
        refreshableView.addHeaderView(headerView, (Object) null, true);
        // The adapter holds the same list object, so changing mCollocationDemandsList and calling
        // notifyDataSetChanged updates the display.
        this.mMatchDemandLibraryAdapter = new CollocationDemandLibraryAdapter(this, this.mCollocationDemandsList);
        this.mMatchDemandLibraryListView.setAdapter(this.mMatchDemandLibraryAdapter);
        refreshableView.setOnItemClickListener(new DemandLibraryItemClickListener(this, refreshableView));
        this.mMatchDemandLibraryListView.setOnRefreshListener(this);
        this.mTitleBarRightButton.setOnClickListener(this);
        this.findViewById(R.id.title_bar_back).setOnClickListener(this);
        this.mStyleCheckGroup.setOnCheckChangedListener(new TagCheckListener(this));
        // First page of all demands, then filter data, then the fixed title texts.
        this.loadCollocationDamandData(this.pageNum);
        this.loadTagsData();
        this.adapteDataToView();
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.pageNum = 1;
        // The list is cleared and redrawn at once, so old rows vanish before page 1 arrives.
        this.mCollocationDemandsList.clear();
        this.mMatchDemandLibraryAdapter.notifyDataSetChanged();
        this.loadCollocationDamandData(this.pageNum);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (this.isLastPage) {
            // On the last page no request is sent, only this message.
            this.handler.sendEmptyMessage(MSG_PULL_TO_FINISH);
        } else {
            // The page is raised before the request, so from page 1 the next load asks for page 2.
            ++this.pageNum;
            this.loadCollocationDamandData(this.pageNum);
        }

    }
}
