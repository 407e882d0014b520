/*
 * Lets the user append text to an existing collocation demand's description and send it to the
 * server. The demand comes in through newInstance's arguments, the URL config comes from the host
 * BaseActivity in onAttach, and onCreate combines them into the /additional endpoint, relying on
 * the platform calling onAttach before onCreate. onCreateView shows the current description and
 * turns the title-bar sub heading into a confirm button; onClick sends a JSON POST only when the
 * trimmed input is not empty.
 */
package com.renrerix.dafan.collocation.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class UpdateCollocationDescriptionFragment extends Fragment implements View.OnClickListener{

    /**
     * Bundle key for the CollocationDemand parcelable written by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM = "arg_params";
    /**
     * 文件的TAG
     */
    static final String TAG = UpdateCollocationDescriptionFragment.class.getSimpleName();

    /**
     * 当前的搭配需求描述
     */
    private CollocationDemand mCollocationDemand;
    /**
     * 当前搭配需求描述TextView
     */
    private TextView mCurrentDescripText;
    /**
     * 追加描述
     */
    private EditText mAddDescripEditText;
    /**
     * 追加描述的确定按钮
     */
    private TextView mAddDescripSure;

    /**
     * 追加描述的URL
     */
    private String updateCollocationDescribeUrl;
    /**
     * UrlConfig类
     */
    private UrlConfig globalProp;

    public static UpdateCollocationDescriptionFragment newInstance(CollocationDemand c) {
        UpdateCollocationDescriptionFragment fragment = new UpdateCollocationDescriptionFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM, c);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 提交追加描述
     */
    private void postCollocationDescribeRequest() {
        // Capacity 2 fits the two keys; the body is demandId and content, with the id sent as a
        // string, so id 7 becomes "7".
        HashMap<String, String> post = new HashMap<String, String>(2);
        post.put("demandId", "" + mCollocationDemand.getId());
        // Trimmed the same way as the check in onClick, and onClick only calls this after that
        // check passes.
        post.put("content", mAddDescripEditText.getText().toString().trim());
        JSONObject postJsonObject = new JSONObject(post);
        CookieJsonRequest request = new CookieJsonRequest(com.android.volley.Request.Method.POST, updateCollocationDescribeUrl,
                postJsonObject, new DescriptionResponseListener(this), new DescriptionErrorListener(this));
        RequestManager2.getInstance(getActivity()).addRequest(request);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        BaseActivity baseActivity = (BaseActivity) activity;
        globalProp = baseActivity.globalProp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_bar_back:
                getActivity().onBackPressed();
                break;

            case R.id.title_bar_sub_heading:
                String content = mAddDescripEditText.getText().toString().trim();
                // Whitespace-only input trims to empty, so it shows the toast and sends nothing.
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showToast(getActivity(),"追加描述不能为空");
                    break;
                }
                postCollocationDescribeRequest();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both the demand and the URL stay null, and onCreateView then throws
        // when it reads the description.
        if (getArguments() != null) {
            mCollocationDemand = getArguments().getParcelable(ARG_PARAM);
            updateCollocationDescribeUrl = globalProp.getCollocationDemandUrl() + "" + "/additional";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_collocation_description, container, false);
        // 初始化title bar事件
        mAddDescripSure = (TextView) view.findViewById(R.id.title_bar_sub_heading);
        mAddDescripEditText = (EditText) view.findViewById(R.id.add_description_editText);
        mCurrentDescripText = (TextView) view.findViewById(R.id.collocation_demand_content);
        mCurrentDescripText.setText(mCollocationDemand.getDescription().toString().trim());

        mAddDescripSure.setText(R.string.ensure);
        // The fragment handles clicks on both title-bar views itself, switching on the view id in
        // onClick.
        mAddDescripSure.setOnClickListener(this);


        // 返回按钮
        view.findViewById(R.id.title_bar_back).setOnClickListener(this);
        return view;
    }
}
