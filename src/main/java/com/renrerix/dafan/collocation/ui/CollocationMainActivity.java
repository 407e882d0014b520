/*
 * Lists outfits page by page in two alternative views, a two-column pull-to-refresh grid and a
 * pull-to-refresh list, whose adapters both read mCollectionList. loadCollectionListData appends
 * the page number to the list URL and passes that number to CollectionListResponseListener.
 * Pulling down restarts at page 1, and pulling up asks for the next page unless isLastPage is set.
 * Both views report their scrolls here, which fades the back-to-top label in and out. A local
 * broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.renrerix.dafan.collocation.ui;

import android.animation.ObjectAnimator;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.Collocation;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;

import java.util.ArrayList;

public class CollocationMainActivity extends BaseActivity implements AbsListView.OnScrollListener,
        PullToRefreshBase.OnRefreshListener2 {
    PullToRefreshGridView mPullToRefreshGridView;
    PullToRefreshListView mPullToRefreshListView;
    CollocationMainAdapter mMatchMainDetailAdapter;
    CollocationMainAdapter2 mMatchMainListAdapter;
    LoadingDialog mLoadingDialog;
    /**
     * Read by both adapters, so one dataset backs whichever view is showing.
     */
    ArrayList<Collocation> mCollectionList = new ArrayList<Collocation>();
    private String collectionListUrl;
    private TextView mBackTopTextView;
    private ImageView mCameraImageView;
    private RadioGroup mMatchMainNavigation;
    static final int MSG_LAST_PAGE = 1;
    /**
     * The page last requested; it starts at 1 and is reset to 1 on pull-down.
     */
    int pageNum = 1;
    /**
     * isUpglide and isDownglide are kept opposite: isDownglide true means the label is hidden and
     * may fade in.
     */
    private boolean isUpglide = false;
    private boolean isDownglide = true;
    private LikeReceiver mCollocationReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * While true, pull-up sends MSG_LAST_PAGE to the handler instead of requesting another page.
     */
    boolean isLastPage;
    private Handler handler = new NoMoreDataHandler(this);

    /**
     * For example, page 3 requests the list URL ending in "/all_collocation_list/3", and the
     * listener receives the page number along with this activity. Tagging the request with TAG
     * lets Volley cancel pending requests by that tag.
     */
    final void loadCollectionListData(int page) {
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, collectionListUrl + page,
                new CollectionListResponseListener(CollocationMainActivity.this, page),
                new CollectionListErrorListener(CollocationMainActivity.this));
        request.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(request);
    }

    @Override
    protected void initView() {
        setTitleBarHeading(R.string.match_main);
        setTitleBarRightButtonText(R.string.publish_decomand);
        setTitleBarRightButtonClick(new PublishClickListener(this));
        mPullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_to_refresh_gridview);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_listview);
        mBackTopTextView = (TextView) findViewById(R.id.match_main_back_header);
        mCameraImageView = (ImageView) findViewById(R.id.camera_open_imageview);
        mMatchMainNavigation = (RadioGroup) findViewById(R.id.match_main_navigation);
        GridView mGridView;
        mGridView = mPullToRefreshGridView.getRefreshableView();
        // Two columns, with 10 px horizontal and 5 px vertical gaps.
        mGridView.setNumColumns(2);
        mGridView.setHorizontalSpacing(10);
        mGridView.setVerticalSpacing(5);
        ListView mListView;
        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.divider_height01));
        mPullToRefreshGridView.setOnRefreshListener(this);
        mGridView.setOnItemClickListener(new GridItemClickListener(this));
        mPullToRefreshListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new ListItemClickListener(this));
        // The back-to-top label's listener is given both inner views.
        mBackTopTextView.setOnClickListener(new ScrollToTopClickListener(this, mGridView, mListView));
        mCameraImageView.setOnClickListener(new CameraClickListener(this));
        mMatchMainNavigation.setOnCheckedChangeListener(new ViewModeCheckedListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collocation_main);
        mLoadingDialog = new LoadingDialog(this);
        DialogUtil.showDialog(mLoadingDialog);
        // The base URL ends in a slash, and loadCollectionListData appends the page number to it.
        collectionListUrl = globalProp.getCollocationUrl() + "/all_collocation_list/";
        mMatchMainDetailAdapter = new CollocationMainAdapter(this, this, mCollectionList);
        mPullToRefreshGridView.setAdapter(mMatchMainDetailAdapter);
        mPullToRefreshGridView.setOnScrollListener(this);
        // The grid starts hidden, so the list is the first view shown; the navigation radio
        // group's changes go to ViewModeCheckedListener.
        mPullToRefreshGridView.setVisibility(View.GONE);
        mMatchMainListAdapter = new CollocationMainAdapter2(this, this, mCollectionList);
        mPullToRefreshListView.setAdapter(mMatchMainListAdapter);
        mPullToRefreshListView.setOnScrollListener(this);
        // The first page is requested while the loading dialog is up.
        loadCollectionListData(pageNum);
        mCollocationReceiver = new LikeReceiver(this);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        // The receiver listens only for this one action, and LocalBroadcastManager delivers it
        // only within the app.
        filter.addAction("com.qiumeng.ipang8.like_receiver");
        mLocalBroadcastManager.registerReceiver(mCollocationReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when both the receiver and the manager exist, matching the registration
        // in onCreate.
        if (mCollocationReceiver != null && mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(mCollocationReceiver);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts from page 1.
        pageNum = 1;
        loadCollectionListData(pageNum);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        if (isLastPage) {
            handler.sendEmptyMessage(MSG_LAST_PAGE);
        } else {
            // pageNum is advanced before the request, so it names the page being loaded.
            pageNum++;
            loadCollectionListData(pageNum);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the first row the label fades out; at any other row it is made visible and fades in.
        // The flags make each fade run only when the position changes, not on every scroll
        // callback. Fading out leaves the label VISIBLE with alpha 0.
        if (firstVisibleItem == 0) {
            if (isUpglide) {
                ObjectAnimator.ofFloat(mBackTopTextView, "alpha", 1, 0).setDuration(500).start();
                isUpglide = false;
                isDownglide = true;
            }
        } else {
            if (isDownglide) {
                mBackTopTextView.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(mBackTopTextView, "alpha", 0, 1).setDuration(500).start();
                isUpglide = true;
                isDownglide = false;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
