/*
 * Shows a product's reviews in a pull-to-refresh list with a summary header, fetching them page by
 * page from the server. onCreate reads the product id from the arguments, builds the adapter over
 * the shared review list and sends the first request before any view exists. onCreateView then
 * attaches the header and the adapter to the list. Each response goes through
 * handleProductCommentData, which ends the refresh spinner, appends that page's reviews and fills
 * the header. Pulling up bumps pageNum and requests the next page, and onDestroy cancels whatever
 * is still queued under this class's tag.
 */
package com.renrerix.dafan.mall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.ProductReview;
import com.renrerix.dafan.mall.adapter.MallGoodsCommentAdapter;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.sport.view.ScaleBar;
import com.renrerix.dafan.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallGoodsCommentFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Tag put on every request made here, so onDestroy can cancel them all with one call.
     */
    private static final String TAG = MallGoodsCommentFragment.class.getSimpleName();

    private static final String ARG_PARAM_PRODUCT_ID = "param_product_id";

    private String productId;

    public MallGoodsCommentFragment() {
    }

    private PullToRefreshListView mMallGoodsCommentListView;
    private MallGoodsCommentAdapter mMallGoodsCommentAdapter;
    /**
     * Backing list shared with the adapter; pages are only ever appended to it and never cleared.
     */
    private ArrayList<ProductReview> mMallGoodsCommentList = new ArrayList<ProductReview>();

    private View mMallGoodsCommentHeader;
    private TextView mProductTotalCommentView;
    private ScaleBar mScaleBar;
    private TextView mReviewRateView;
    private TextView mReviewCountView;

    private CookieJsonRequest mCommentRequest;
    /**
     * Page to request next; starts at 1 and only grows, by one for each pull-up.
     */
    private int pageNum = 1;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MallGoodsCommentFragment.
     */
    public static MallGoodsCommentFragment newInstance(String productId) {
        MallGoodsCommentFragment fragment = new MallGoodsCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_PRODUCT_ID, productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments there is no product id, so no adapter is created and nothing is
        // loaded.
        if (bundle != null) {
            productId = bundle.getString(ARG_PARAM_PRODUCT_ID);
            mMallGoodsCommentAdapter = new MallGoodsCommentAdapter(getActivity(), mMallGoodsCommentList);
            // The request is sent here in onCreate, before onCreateView, so the response may
            // arrive before the views exist.
            loadProductCommentData();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is the pull-to-refresh list itself, which is returned as the
        // fragment's view.
        mMallGoodsCommentListView = (PullToRefreshListView) inflater.inflate(
                R.layout.fragment_mall_goods_comment, container, false);
        // 初始化头布局
        mMallGoodsCommentHeader = LayoutInflater.from(getActivity()).inflate(
                R.layout.view_mall_goods_info_comment, null);

        mProductTotalCommentView = (TextView) mMallGoodsCommentHeader
                .findViewById(R.id.product_total_comment);
        mScaleBar = (ScaleBar) mMallGoodsCommentHeader
                .findViewById(R.id.mall_goods_info_scaleBar);

        // Adds the header before the adapter is set, because ListView on older platforms rejects
        // headers added after setAdapter.
        adapteDatatoView();
        // The header stays hidden until a response with at least one review makes it visible.
        mMallGoodsCommentHeader.setVisibility(View.INVISIBLE);
        mMallGoodsCommentListView.setOnRefreshListener(this);


        mReviewRateView = (TextView) mMallGoodsCommentHeader
                .findViewById(R.id.reviewRate);
        mReviewCountView = (TextView) mMallGoodsCommentHeader
                .findViewById(R.id.review_count);

        return mMallGoodsCommentListView;
    }


    /**
     * 加载产品的评论信息
     */
    void loadProductCommentData() {
        // The URL is built from the product id and the current pageNum, so after a pull-up the
        // next page is fetched.
        String url = UrlConfig.getProductCommentUrl(productId, pageNum);
        mCommentRequest = new CookieJsonRequest(com.android.volley.Request.Method.GET, url,
                new ProductCommentResponseListener(this), new ProductCommentErrorListener(this));
        mCommentRequest.setTag(TAG);
        RequestManager2.getInstance(getActivity()).addRequest(mCommentRequest);
    }

    /**
     * 处理评论数据的方法
     */
    void handleProductCommentData(JSONObject result) {
        // The list view exists only after onCreateView, so the spinner is stopped only once it
        // does.
        if (mMallGoodsCommentListView != null) {
            mMallGoodsCommentListView.onRefreshComplete();
        }
        if (result != null) {
            String status = result.optString("status");
            // When the server reports no login, the login flow starts and
            // ProductCommentLoginListener is registered to react to its result.
            if ("un_login".equals(status)) {
                LoginManager loginManager = LoginManager.getInstance(getActivity());
                loginManager.login();
                loginManager.setCallback(new ProductCommentLoginListener(this));
            }
            if ("success".equals(status)) {
                JSONObject jo = result.optJSONObject("content");
                if (jo != null) {
                    JSONObject reviewsJsonObject = jo.optJSONObject("reviewAssessment");
                    if (reviewsJsonObject != null) {
                        JSONArray reviewsJsonArray = reviewsJsonObject.optJSONArray("content");
                        Gson gson = new Gson();
                        Type type = new ProductCommentListType(this).getType();
                        ArrayList<ProductReview> productCommentList = gson.fromJson(reviewsJsonArray.toString(), type);
                        // Reviews are appended, so each page adds to the ones already shown.
                        mMallGoodsCommentList.addAll(productCommentList);
                        mMallGoodsCommentAdapter.notifyDataSetChanged();
                        // An empty page hides the header even if earlier pages already filled the
                        // list.
                        if (!productCommentList.isEmpty()) {
                            mMallGoodsCommentHeader.setVisibility(View.VISIBLE);
                        } else {
                            mMallGoodsCommentHeader.setVisibility(View.INVISIBLE);

                        }
                        // reviewRate is a fraction: with reviewRate 0.9 and countReviews 20 the
                        // bar animates to 18 of 20, the rate text reads 推荐度90% and the count text
                        // reads 18个好评. Both values are parsed from strings, so a missing field
                        // makes the parse throw.
                        final float reviewRate = Float.valueOf(jo.optString("reviewRate"));
                        int reviewCount = Integer.valueOf(jo.optString("countReviews"));
                        mProductTotalCommentView.setText("共" + reviewCount + "评价");
                        mScaleBar.animateTo((int) (reviewCount * reviewRate), reviewCount);
                        mReviewRateView.setText("推荐度" + String.format("%d%%", (int) (reviewRate * 100)));
                        mReviewCountView.setText((int) (reviewCount * reviewRate) + "个好评");
                    }
                }
            }
        }
    }

    /**
     * 将获取到的数据填充到相应的视图上
     */
    private void adapteDatatoView() {
        // The header goes on the inner ListView that getRefreshableView exposes, not on the
        // pull-to-refresh wrapper.
        mMallGoodsCommentListView.getRefreshableView().addHeaderView(mMallGoodsCommentHeader);
        mMallGoodsCommentListView.getRefreshableView().setDividerHeight(1 /* pixel */);
        mMallGoodsCommentListView.setAdapter(mMallGoodsCommentAdapter);
    }


    /**
     * Pull-down does nothing; only pull-up loads more reviews.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Moves to the next page, whose reviews handleProductCommentData appends below the current
        // ones.
        pageNum += 1;
        loadProductCommentData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by tag only if a request was sent, which happens only when arguments were
        // present in onCreate.
        if (mCommentRequest != null) {
            RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
        }
    }
}
