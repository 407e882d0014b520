/*
 * Shows the details of one collocation demand passed in through the launching intent, then
 * requests that demand's project details from the server. onCreate reads the parcelable demand,
 * sets the layout, fills the header views with its description, tags and date, builds the overflow
 * popup, and wires a list whose header is the demand summary and whose footer is a second list
 * driven by CollocationLikeListAdapter. The demand adapter and the like adapter are built over
 * list fields that start empty. The last step queues a cookie-carrying GET whose result goes to
 * CollocationListResponseListener and whose failure goes to DemandErrorListener.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.Collocation;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.bean.collocation.ItemsEntity;
import com.renrerix.dafan.bean.collocation.TagsEntity;
import com.renrerix.dafan.collocation.adapter.CollocationLikeListAdapter;
import com.renrerix.dafan.collocation.adapter.ImageAdapter;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.view.FullyListView;
import com.renrerix.dafan.view.NestSlideListView;

import java.util.ArrayList;

public class CollocationMyDemandActivity extends BaseActivity {

    /**
     * Intent extra key under which the launching code puts the CollocationDemand parcelable;
     * onCreate reads it with getParcelableExtra.
     */
    public static final String COLLOCATION_MYDEMAND_ACTIVITY = "CollocationMyDemandActivity";

    View mCollocationMyDemandHeader;
    private View mCollocationMyDemandFooter;
    ListView mCollocationMyDemandListView;

    private NestSlideListView mCollocationItemListView;
    /**
     * 搭配说明
     */
    private TextView mCollocationDemandDescribe;
    /**
     * 搭配标签
     */
    private TextView mCollocationDemandTag;
    /**
     * 搭配发布时间
     */
    private TextView mCollocationPublishTime;

    private String collocationProjectUrl;
    private CookieJsonRequest mCollocationProjectRequest;

    CollocationDemand mCollocationDemand;

    /**
     * 搭配项目列表
     */
    com.renrerix.dafan.collocation.adapter.CollocationDemandAdapter mCollocationMyDemandAdapter;
    /**
     * Backs the demand adapter created in onCreate; it starts empty, so until entries are added
     * the list shows only its header and footer.
     */
    ArrayList<Collocation> mCollcoationProjectList = new ArrayList<>();
    CollocationLikeListAdapter mCollocationLikeListAdapter;
    ArrayList<Collocation> mGuessLikeCollocations = new ArrayList<>();
    private ArrayList<ItemsEntity> mItemsEntitys = new ArrayList<>();

    /**
     * loading dialog
     */
    LoadingDialog mLoadingDialog;

    /**
     * more menu
     */
    PopupWindow mMoreWindow;
    private LinearLayout mMorelayout;

    @Override
    protected void initView() {
        setTitleBarHeading(R.string.my_match_demand);
        setTitleBarRightButtonText(R.string.more);
        mCollocationMyDemandHeader = getLayoutInflater().inflate(R.layout.view_collocation_my_demand_header, null);
        mCollocationMyDemandFooter = getLayoutInflater().inflate(R.layout.view_collocation_my_demand_footer, null);
        mCollocationItemListView = (NestSlideListView) mCollocationMyDemandFooter.findViewById(R.id.nestslidelistview);
        // Looked up in the activity layout, so this only finds the list once
        // activity_collocation_my_demand has been set as the content view.
        mCollocationMyDemandListView = (ListView) findViewById(R.id.my_match_demand_listview);
        mCollocationDemandDescribe = (TextView) mCollocationMyDemandHeader.findViewById(R.id.collocation_demand_describe);
        mCollocationDemandTag = (TextView) mCollocationMyDemandHeader.findViewById(R.id.collocation_demand_tag);
        mCollocationPublishTime = (TextView) mCollocationMyDemandHeader.findViewById(R.id.collocation_demand_publish_time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        DialogUtil.showDialog(mLoadingDialog);
        Intent intent = getIntent();
        // With no intent, or no demand under COLLOCATION_MYDEMAND_ACTIVITY, none of the steps
        // below run: no layout is set, no views are wired and no request is sent.
        if (intent != null) {
            // 获取intent传入的对象
            mCollocationDemand = intent.getParcelableExtra(COLLOCATION_MYDEMAND_ACTIVITY);
            if (mCollocationDemand != null) {
                setContentView(R.layout.activity_collocation_my_demand);
                // Example: a demand with id 42 gives the collocation demand base URL followed by
                // /my_demand_details/42.
                collocationProjectUrl = globalProp.getCollocationDemandUrl() + "/my_demand_details/" + mCollocationDemand.getId();
                // Must come after setContentView because it writes to the header TextViews bound
                // in initView; initMenu must also run before the loop below that reads
                // mMorelayout.
                adapteDataToView();
                initMenu();

                // Adds two default ItemsEntity entries, which are what the ImageAdapter on
                // mCollocationItemListView shows.
                for (int i = 0; i < 2; i++) {
                    new Collocation();

                    ItemsEntity e = new ItemsEntity();
                    mItemsEntitys.add(e);
                }
                // INVISIBLE keeps the header's space in the list while hiding its content; it
                // stays hidden until other code changes its visibility.
                mCollocationMyDemandHeader.setVisibility(View.INVISIBLE);
                // 将对象传入adapter
                mCollocationMyDemandAdapter = new com.renrerix.dafan.collocation.adapter.CollocationDemandAdapter(this, mCollcoationProjectList, mCollocationDemand);

                // Header and footer are added before setAdapter, so the ListView counts them as
                // positions: the header is position 0 in what DemandItemClickListener receives.
                mCollocationMyDemandListView.addHeaderView(mCollocationMyDemandHeader);
                FullyListView mGuessLikeListView = new FullyListView(this);
                mCollocationLikeListAdapter = new CollocationLikeListAdapter(this, mGuessLikeCollocations);
                mGuessLikeListView.setAdapter(mCollocationLikeListAdapter);
                mCollocationMyDemandListView.addFooterView(mGuessLikeListView);
                mCollocationMyDemandListView.setAdapter(mCollocationMyDemandAdapter);
                mCollocationItemListView.setAdapter(new ImageAdapter(this, mItemsEntitys));

                // 更多按钮
                setTitleBarRightButtonClick(new MoreMenuClickListener(this));
                MoreMenuItemClickListener moreMenuItemListener = new MoreMenuItemClickListener(this);
                //设置子View的点击监听
                for (int i = 0; i < mMorelayout.getChildCount(); i++) {
                    View child = mMorelayout.getChildAt(i);
                    child.setOnClickListener(moreMenuItemListener);
                }
                mCollocationMyDemandListView.setOnItemClickListener(new DemandItemClickListener(this));
                mGuessLikeListView.setOnItemClickListener(new LikeItemClickListener(this));
                loadCollocationProjectData();
            }
        }
    }

    /**
     * 将数据填入view
     */
    private void adapteDataToView() {

        // Two full-width spaces are put before the description as a first-line indent.
        mCollocationDemandDescribe.setText("　　" + mCollocationDemand.getDescription());
        StringBuilder sb = new StringBuilder();
        ArrayList<TagsEntity> tagsEntities = mCollocationDemand.getTags();
        for (int i = 0; i < tagsEntities.size(); i++) {
            sb.append(tagsEntities.get(i).getTagName() + "　");
        }
        mCollocationDemandTag.setText(sb);
        // The create date is held as a numeric string; a value that is not a decimal long makes
        // Long.parseLong throw NumberFormatException, and onCreate stops here.
        long time = Long.parseLong(mCollocationDemand.getCreateDate());
        String mDate = DateUtil.formatTime(time, "yyyy-MM-dd");
        mCollocationPublishTime.setText(mDate);

    }

    /**
     * 加载更多菜单
     */
    private void initMenu() {
        mMorelayout = (LinearLayout) getLayoutInflater().inflate(R.layout.view_match_my_demand_window, null);
        int width = getResources().getDimensionPixelSize(R.dimen.overflow_menu_width);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mMoreWindow = new PopupWindow(mMorelayout, width, height);
        // A background drawable, here fully transparent colour 0, is set together with
        // setOutsideTouchable so that a touch outside the popup can dismiss it.
        mMoreWindow.setBackgroundDrawable(new ColorDrawable(0));
        mMoreWindow.setOutsideTouchable(true);
    }

    /**
     * 加载搭配项目详情
     */
    private void loadCollocationProjectData() {
        mCollocationProjectRequest = new CookieJsonRequest(Request.Method.GET, collocationProjectUrl, new CollocationListResponseListener(this), new DemandErrorListener(this));
        // Logs the request URL at debug level before queuing through the shared RequestManager2
        // instance.
        Logger.debug(TAG, mCollocationProjectRequest.getUrl());
        RequestManager2.getInstance(this).addRequest(mCollocationProjectRequest);
    }

}
