/*
 * Shows a paged, pull-to-refresh list of product orders for the stored member. onCreate builds the
 * adapter over the shared mProductOrderEntities list and requests page 1. MallReFundDetailListener
 * hands each response to handleMallOrderDetailData, which appends the parsed orders and records
 * the page count. Pulling down resets to page 1 and clears the list before reloading. Pulling up
 * advances pagernNum and either fetches the next page or, once past the last page, posts
 * MSG_UP_TO_REFRESH to the handler instead of sending a request.
 */
package com.renrerix.dafan.mall.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.order.ProductOrderEntity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.adapter.MallMyOrderAdapter;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallReFundFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    static final String TAG = MallReFundFragment.class.getSimpleName();
    private static final String ARG_PARAMS_ORDERSTATE = "orderstate";
    static final int MSG_UP_TO_REFRESH = 1001;
    /**
     * Backing list shared with the adapter. Pages are appended here, and the adapter shows them
     * after notifyDataSetChanged.
     */
    ArrayList<ProductOrderEntity> mProductOrderEntities = new ArrayList<ProductOrderEntity>();
    PullToRefreshListView mOrderListView;
    MallMyOrderAdapter mMallMyOrderAdapter;
    private String mOrderState;
    /**
     * One-based page number sent with every request. A pull-down resets it to 1 and a pull-up
     * increments it.
     */
    private int pagernNum = 1;
    /**
     * Page count taken from the "total" field of the last successful response. It starts at 1, so
     * until a response raises it, a pull-up moves pagernNum to 2 and goes straight to the
     * end-of-list message.
     */
    private int totalPageNun = 1;
    /**
     * Receives MSG_UP_TO_REFRESH when a pull-up asks for a page beyond totalPageNun.
     */
    private Handler handler = new MallReFundHandler(this);
    private LoadingDialog mLoadingDialog;
    private Resources mResourse;

    public MallReFundFragment() {
    }

    /**
     * A "success" of "1" stores "total" and appends the "content" array. Any other value only acts
     * when "status" is "un_login", starting a login with a callback. optString returns "" for a
     * missing "total", and Integer.valueOf then throws NumberFormatException before the list is
     * touched.
     */
    final void handleMallOrderDetailData(JSONObject jsonObject) {
        if (jsonObject != null) {
            String success = jsonObject.optString("success");
            if ("1".equals(success)) {
                Gson gson = new Gson();
                String totalStr = jsonObject.optString("total");
                totalPageNun = Integer.valueOf(totalStr);
                JSONArray mallGoodsClassifyArray = jsonObject.optJSONArray("content");
                if (mallGoodsClassifyArray != null) {
                    // The Type from this token tells Gson to build the
                    // ArrayList<ProductOrderEntity> assigned on the next line.
                    Type type = new MallReFundOrderListTypeToken(this).getType();
                    ArrayList<ProductOrderEntity> mProductOrderEntityList = gson.fromJson(mallGoodsClassifyArray.toString(), type);
                    // Appends rather than replaces, so pages accumulate: page 1 with 10 orders,
                    // then page 2 with 10, gives 20 rows. Only onPullDownToRefresh clears the
                    // list.
                    mProductOrderEntities.addAll(mProductOrderEntityList);
                    mMallMyOrderAdapter.notifyDataSetChanged();
                }
            } else {
                String status = jsonObject.optString("status");
                if ("un_login".equals(status)) {
                    LoginManager loginManager = LoginManager.getInstance(this.getActivity());
                    loginManager.login();
                    loginManager.setCallback(new MallReFundLoginListener(this));
                }
            }
        }
        // Reached for a null response, for failures and for success alike, so the pull indicator
        // stops and the loading dialog closes in every case.
        mOrderListView.onRefreshComplete();
        DialogUtil.dismissDialog(mLoadingDialog);
    }

    /**
     * 加载退款订单列表
     */
    final void loadMallRedundListData() {
        // The URL carries the stored member id (empty when none is stored) and the current
        // pagernNum. mOrderState is not part of it.
        String bindCallUrl = UrlConfig.waitPayOrGoodsUrl(PreferenceUtil.getString(getActivity(), "sp_key_member_id", ""), pagernNum);
        CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(Request.Method.GET, bindCallUrl,
                new MallReFundDetailListener(this),
                new MallReFundErrorListener(this));
        // Tagged with the class name so the request queue can address these requests as a group.
        cookieJsonRequest.setTag(TAG);
        RequestManager2.getInstance(getActivity()).addRequest(cookieJsonRequest);
    }

    public static MallReFundFragment newInstance() {
        MallReFundFragment fragment = new MallReFundFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResourse = getResources();
        // ARG_PARAMS_ORDERSTATE
        Bundle bundle = getArguments();
        // newInstance sets no arguments, so a fragment made that way keeps mOrderState null.
        if (bundle != null) {
            mOrderState = bundle.getString(ARG_PARAMS_ORDERSTATE);
        }
        // Created in onCreate so the adapter exists before onCreateView attaches it to the list
        // view.
        mMallMyOrderAdapter = new MallMyOrderAdapter(getActivity(), mProductOrderEntities);
        loadMallRedundListData();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mall_refund, container, false);

        mOrderListView = (PullToRefreshListView) view.findViewById(R.id.mall_my_order_list);
        mOrderListView.setAdapter(mMallMyOrderAdapter);
        mOrderListView.setOnRefreshListener(this);
        ListView listView = mOrderListView.getRefreshableView();
        listView.setOnItemClickListener(new MallReFundItemClickListener(this));

        return view;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting the page and clearing the list first makes the next response replace the rows
        // instead of repeating page 1 below them.
        pagernNum = 1;
        mProductOrderEntities.clear();
        loadMallRedundListData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pagernNum++;
        // Example: with totalPageNun 3 and pagernNum 3, the pull makes it 4 > 3, so no request is
        // sent. pagernNum stays at 4 until a pull-down resets it.
        if (pagernNum > totalPageNun) {
            handler.sendEmptyMessage(MSG_UP_TO_REFRESH);
        } else {
            loadMallRedundListData();
        }
    }
}
