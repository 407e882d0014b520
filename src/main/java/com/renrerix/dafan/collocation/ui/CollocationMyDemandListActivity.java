/*
 * Shows a paged list of the member's demands with pull-to-refresh, and registers a local broadcast
 * receiver for demand changes. loadCollocationMyDemandData sends a GET for page pageNum using the
 * member id stored in preferences, and handleCollcoationDemandListResponse parses a reply,
 * replacing the list on page 1 and appending on later pages. Pull down resets pageNum to 1; pull
 * up advances it while the server has not reported the last page. Requests are tagged with TAG so
 * onDestroy can cancel those still pending, and the receiver registered in onCreate is
 * unregistered there.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollocationMyDemandListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    PullToRefreshListView collocationMyDemandListView;
    private String collocationMyDemandUrl;

    /**
     * 数据是否加载完了，还有没有下一页
     */
    private boolean isLastPage;
    /**
     * loading dialog
     */
    LoadingDialog mLoadingDialog;

    /**
     * 广播接受者
     */
    private DemandReceiver mCollocationDemandReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * 填充数据集合
     */
    private MyDemandListAdapter mCollocationMyDemandListAdapter;
    ArrayList<CollocationDemand> mCollocationMyDemandList = new ArrayList<>();
    /**
     * 加载请求的页数
     */
    int pageNum = 1;

    /**
     * 用来响应消息，刷新界面
     */
    private Handler handler = new DemandListHandler(this);

    @Override
    protected void initView() {
        super.initView();
        setTitleBarHeading("我的需求历史");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        DialogUtil.showDialog(mLoadingDialog);
        // The inflated layout's root is the PullToRefreshListView itself, used directly as the
        // content view.
        collocationMyDemandListView = (PullToRefreshListView) getLayoutInflater().inflate(R.layout.activity_collocation_my_demand_list, null);
        setContentView(collocationMyDemandListView);

        collocationMyDemandUrl = globalProp.myDemandListUrl("", pageNum);

        // The adapter is given the list field; the response handler changes that list and then
        // calls notifyDataSetChanged.
        mCollocationMyDemandListAdapter = new MyDemandListAdapter(this, this, mCollocationMyDemandList);
        collocationMyDemandListView.setAdapter(mCollocationMyDemandListAdapter);
        loadCollocationMyDemandData();

        // Item clicks are set on the inner ListView from getRefreshableView, not on the
        // pull-to-refresh wrapper.
        collocationMyDemandListView.getRefreshableView().setOnItemClickListener(new DemandListItemClickListener(this));
        collocationMyDemandListView.setOnRefreshListener(this);
        //广播接收
        IntentFilter filter = new IntentFilter();
        mCollocationDemandReceiver = new DemandReceiver(this);
        // Only broadcasts sent through LocalBroadcastManager with this exact action reach
        // DemandReceiver.
        filter.addAction("com.qiumeng.ipang8.CollocationDemandReceiver");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(mCollocationDemandReceiver, filter);
    }

    /**
     * 处理HTTP返回的结果，结果可能还是为空，或者服务器异常等
     */
    final void handleCollcoationDemandListResponse(JSONObject response) {
        if (response != null) {
            // An "un_login" status starts a login and ignores the rest of the response. Only a
            // "success" status updates the list; any other status just ends the loading dialog
            // and the pull indicator.
            if ("un_login".equals(response.optString("status"))) {
                // 是否登录了，未登录，则需要重新登录
                LoginManager loginManager = LoginManager.getInstance(this);
                loginManager.login();
                loginManager.setCallback(new LoginStatusListener(this));
            }
            // The dialog is dismissed for every non-null reply, whatever its status.
            DialogUtil.dismissDialog(mLoadingDialog);
            if ("success".equals(response.optString("status"))) {
                JSONObject con = response.optJSONObject("content");
                // When a success reply lacks content or list, neither the list nor the pull
                // indicator is touched.
                if (con != null) {
                    isLastPage = con.optBoolean("isLastPage");
                    JSONArray array = con.optJSONArray("list");
                    if (array != null) {
                        // DemandListTypeToken supplies the generic list type that Gson needs to
                        // build CollocationDemand elements from the JSON array string.
                        Type collectionType = new DemandListTypeToken(this).getType();
                        Gson gson = new Gson();
                        ArrayList<CollocationDemand> results = gson.fromJson(array.toString(), collectionType);
                        // Page 1 replaces the list and later pages append: after a refresh the
                        // list holds only page 1, and pulling up then adds page 2 after it.
                        if (1 == pageNum)
                            mCollocationMyDemandList.clear();
                        DialogUtil.dismissDialog(mLoadingDialog);
                        mCollocationMyDemandList.addAll(results);
                        mCollocationMyDemandListAdapter.notifyDataSetChanged();
                        collocationMyDemandListView.onRefreshComplete();
                    }
                }
            } else {
                collocationMyDemandListView.onRefreshComplete();
            }
        }
    }

    /**
     * 加载我的需求
     */
    final void loadCollocationMyDemandData() {
        // The member id is read from preference key sp_key_member_id on each load; if absent, an
        // empty id goes into the URL.
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, globalProp.myDemandListUrl(
                PreferenceUtil.getString(this, "sp_key_member_id", ""), pageNum),
                new DemandListResponseListener(this), new DemandListErrorListener(this));
        // Tagging with TAG lets onDestroy cancel every request from this activity still waiting in
        // the queue.
        request.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when onCreate got as far as creating the receiver and the manager.
        if (mCollocationDemandReceiver != null && mLocalBroadcastManager != null)
            mLocalBroadcastManager.unregisterReceiver(mCollocationDemandReceiver);
        RequestManager2.getInstance(this).cancelRequests(TAG);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes the next successful reply clear the list before adding its items.
        pageNum = 1;
        loadCollocationMyDemandData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with isLastPage false after page 2, pageNum becomes 3 and page 3 is requested;
        // once a reply sets isLastPage true, pulling up only shows the toast and sends message 1.
        if (!isLastPage) {
            pageNum++;
            loadCollocationMyDemandData();
        } else {
            ToastUtil.showToast(this, R.string.pull_up_To_tip);
            handler.sendEmptyMessage(1);
        }
    }
}
