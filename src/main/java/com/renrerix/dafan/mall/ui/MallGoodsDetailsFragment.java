/*
 * Shows a product's description and detail images in a list: an optional text header followed by
 * images fetched from the server. onCreate builds the request URL from the product id through the
 * host activity, creates the adapter, the loading dialog and the header, and sends the request
 * before any view exists. onCreateView attaches that header and the adapter and adds a fade-in
 * animation for the rows. The response goes to handlePruductPhotoData, which fills or removes the
 * header and appends the images, and onDestroy cancels anything queued under this class's tag.
 */
package com.renrerix.dafan.mall.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.ProductSource;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 产品详情的Fragment
 * Use the {@link MallGoodsDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MallGoodsDetailsFragment extends Fragment {

    /**
     * Shared tag for every request made here, so onDestroy can cancel them together.
     */
    private static final String TAG = MallGoodsDetailsFragment.class.getSimpleName();

    private static final String ARG_PARAMS_PRODUCT_ID = "arg_params_product_id";

    /**
     * Full image-data URL for the product, built once in onCreate.
     */
    private String mProductImageUrl;

    private Resources mResource;

    private ListView mProductImageListView;
    private GoodsImageAdapter mProductImageAdapter;
    /**
     * Backing list shared with the adapter; results are appended to it.
     */
    private ArrayList<ProductSource> mProductDetailImages = new ArrayList<ProductSource>();

    private CookieJsonRequest mProductImageRequest;

    private TextView mIntroductionView;

    public MallGoodsDetailsFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MallGoodsDetailsFragment.
     */
    public static MallGoodsDetailsFragment newInstance(String productId) {
        MallGoodsDetailsFragment fragment = new MallGoodsDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAMS_PRODUCT_ID, productId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Everything below, including the header that onCreateView adds, is set up only when
        // arguments exist.
        if (bundle != null) {
            mResource = getResources();
            // The host activity must be a BaseActivity, because its globalProp builds the URL from
            // the product id.
            mProductImageUrl = ((BaseActivity) getActivity()).globalProp.getProductImageUrl(bundle
                    .getString(ARG_PARAMS_PRODUCT_ID));
            mProductImageAdapter = new GoodsImageAdapter(this, getActivity(), mProductDetailImages);
            // The request goes out here in onCreate, before the list view exists.
            loadProductImageData();
            // 初始化对话框
            mLoadingDialog = new LoadingDialog(getActivity());
            // The header is built here rather than in onCreateView, so handlePruductPhotoData can
            // fill it whenever the response arrives.
            viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.view_product_photo_text_details_header,
                    null);
            mIntroductionView = (TextView) viewHeader.findViewById(R.id.product_params);
            mIntroductionView.setTextColor(mResource.getColor(R.color.default_sub_text));
            // The size is given in raw pixels from the dimension resource, so it is not scaled a
            // second time.
            mIntroductionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mResource.getDimensionPixelSize(R.dimen.font_normal));
        }
    }

    private View viewHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mProductImageListView = (ListView) inflater.inflate(R.layout.fragment_mall_goods_details,
                container, false);
        // The header is added before the adapter, as older ListView versions require.
        mProductImageListView.addHeaderView(viewHeader);
        mProductImageListView.setAdapter(mProductImageAdapter);
        // 设置列表项淡入的动画
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_in);
        // Each row starts its fade 0.1 of the animation's length after the row before it.
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(
                animation, 0.1f);
        mProductImageListView.setLayoutAnimation(layoutAnimationController);

        // Hidden until a non-empty introduction arrives.
        viewHeader.setVisibility(View.INVISIBLE);

        return mProductImageListView;
    }

    private LoadingDialog mLoadingDialog;

    /**
     * 加载产品数据
     */
    void loadProductImageData() {
        mProductImageRequest = new CookieJsonRequest(com.android.volley.Request.Method.GET, mProductImageUrl,
                new PhotoResponseListener(this), new PhotoErrorListener(this));
        mProductImageRequest.setTag(TAG);
        RequestManager2.getInstance(getActivity()).addRequest(mProductImageRequest);
    }

    /**
     * 处理数据的方法
     */
    void handlePruductPhotoData(JSONObject result) {
        if (result != null) {
            // The dialog is dismissed for any non-null response, whatever its status.
            DialogUtil.dismissDialog(mLoadingDialog);
            String state = result.optString("status");
            // When the user is not logged in, this starts the login flow and registers
            // PhotoLoginListener for its result.
            if ("un_login".equals(state)) {
                LoginManager loginManager = LoginManager.getInstance(getActivity());
                loginManager.login();
                loginManager.setCallback(new PhotoLoginListener(this));
            }
            if ("success".equals(state)) {
                JSONObject jo = result.optJSONObject("content");
                if (jo != null) {
                    JSONArray imagePhotoArray = jo.optJSONArray("detailsImage");
                    // Without a detailsImage array nothing is shown, not even the introduction.
                    if (imagePhotoArray != null) {
                        Gson gson = new Gson();
                        Type type = new PhotoListTypeToken(this).getType();
                        // -------------------产品的参数部分----------------------
                        String introduction = jo.optString("introduction");
                        mIntroductionView.setText(introduction);
                        // An empty introduction removes the header entirely rather than leaving a
                        // hidden blank row.
                        if (!TextUtils.isEmpty(introduction)) {
                            viewHeader.setVisibility(View.VISIBLE);
                        } else {
                            mProductImageListView.removeHeaderView(viewHeader);
                        }
                        ArrayList<ProductSource> productPhotoList = gson.fromJson(
                                imagePhotoArray.toString(), type);

                        // Results are appended, so a repeated load adds to the images already
                        // shown.
                        mProductDetailImages.addAll(productPhotoList);
                        mProductImageAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by tag only if a request was created in onCreate.
        if (mProductImageRequest != null) {
            RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
        }
    }

}
