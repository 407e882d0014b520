/*
 * Search screen combining a query box, a grid of server-supplied ads and tag chips loaded from the
 * bundled classify.json asset. onCreate requests the ads, whose listener passes the response to
 * handleAdResponse to append them to the grid. It then reads the asset synchronously through
 * initJsonData, and handleHotSearchKeyResponse picks one classification at random and shows its
 * tag names in the MultiLineCheckGroup. The search button starts MallGoodsListActivity with the
 * trimmed query. onDestroy cancels any request still tagged TAG.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.bean.mall.Classify;
import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallSearchActivity extends BaseActivity implements View.OnClickListener {

    EditText mEditText;
    private TextView mSearchButton;
    private GridView mAdGridView;
    private AdSearchAdapter mHotActivityAdapter;

    private MultiLineCheckGroup multiLineCheckGroup;

    /**
     * Shared with AdSearchAdapter; responses only ever append to it.
     */
    ArrayList<AdContent> mAdContentList = new ArrayList<AdContent>();
    private ArrayList<Classify> mClassifyList = new ArrayList<Classify>();

    /**
     * Tag names of the one randomly chosen classification, handed to the check group.
     */
    ArrayList<String> tagsList = new ArrayList<>();

    /**
     * The "un_login" check runs on its own, before the success check, so it starts a login
     * whatever else the response holds. Ads are read from content.search_ap.adJsonList, and a
     * missing level at any point ends processing silently. Results are appended, so a second
     * response adds more ads to the grid.
     */
    final void handleAdResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            String unLoginStatus = "un_login";
            if (unLoginStatus.equals(jsonObject.optString("status"))) {
                LoginManager loginManager = LoginManager.getInstance(this);
                loginManager.login();
                loginManager.setCallback(new SearchAdLoginListener(this));
            }

            String status = jsonObject.optString("status");
            if ("success".equals(status)) {
                JSONObject jsonObjectContent = jsonObject.optJSONObject("content");
                if (jsonObjectContent != null) {
                    JSONObject jsonObjectSearchAp = jsonObjectContent.optJSONObject("search_ap");
                    if (jsonObjectSearchAp != null) {
                        JSONArray jsonArrayADJson = jsonObjectSearchAp.optJSONArray("adJsonList");
                        if (jsonArrayADJson != null) {
                            Gson gson = new Gson();
                            Type type = new AdContentListTypeToken(this).getType();
                            ArrayList<AdContent> adContentList = gson.fromJson(jsonArrayADJson.toString(), type);
                            mAdContentList.addAll(adContentList);
                            mHotActivityAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    final void loadAdData() {
        // Plain GET to a fixed ad endpoint with no parameters.
        String url = "http://203.0.113.10:3080/mall-web/service/adPosition/get_ad/ad_module_search";
        CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(Request.Method.GET, url, new AdResponseListener(this),
                new AdErrorListener(this));
        cookieJsonRequest.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(cookieJsonRequest);
    }

    /**
     * Fed only by initJsonData in this class, so the JSON comes from the asset rather than the
     * network. Parsed classifications are appended to mClassifyList, and the tags of the chosen
     * one are appended to tagsList.
     */
    private void handleHotSearchKeyResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject == null) {
                return;
            }
            String unlogin = "un_login";
            if (unlogin.equals(jsonObject.optString("status"))) {
                LoginManager loginManager = LoginManager.getInstance(this);
                loginManager.login();
                loginManager.setCallback(new SearchInitLoginListener(this));
            }
            String status = jsonObject.optString("status");
            if ("success".equals(status)) {
                JSONArray classifyContentArray = jsonObject.optJSONArray("content");
                if (classifyContentArray != null) {
                    Gson gson = new Gson();
                    Type type = new ClassifyListTypeToken(this).getType();
                    ArrayList<Classify> classifyList = gson.fromJson(classifyContentArray.toString(), type);
                    mClassifyList.addAll(classifyList);
                    if(!mClassifyList.isEmpty()){
                        // The random index is (int)(Math.random() * (size - 1)). With a single
                        // classification that is (int)(r * 0) = 0, so its tags are used.
                        int tagRandom = (int) (Math.random() * (mClassifyList.size() - 1));
                        for (int i = 0; i < mClassifyList.get(tagRandom).getTags().size(); i++) {
                            tagsList.add(mClassifyList.get(tagRandom).getTags().get(i).getTagName());
                        }
                        multiLineCheckGroup.setItems(tagsList);
                    }
                }
            }
        }
    }

    /**
     * Reads the whole asset into memory in 1024-byte chunks, decodes it as UTF-8, trims it and
     * parses it, all on the calling thread. An IOException or JSONException is printed and
     * swallowed, leaving the tag group empty.
     */
    final void initJsonData() {
        try {
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            InputStream is = getAssets().open("classify.json");
            byte[] bytes = new byte[1024];
            int length;
            while ((length = is.read(bytes)) != -1) {
                sb.write(bytes, 0, length);
            }
            is.close();
            handleHotSearchKeyResponse(new JSONObject(sb.toString("utf-8").trim()));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        removeTitleBar();
        mSearchButton = (TextView) findViewById(R.id.title_bar_search);
        mAdGridView = (GridView) findViewById(R.id.hot_gridview);
        mEditText = (EditText) findViewById(R.id.title_bar_search_edittext);
        multiLineCheckGroup = (MultiLineCheckGroup) findViewById(R.id.multiLineCheckGroup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search2);
        // mSearchButton is dereferenced right after setContentView, so initView must already have
        // assigned it.
        mSearchButton.setOnClickListener(this);
        mHotActivityAdapter = new AdSearchAdapter(this, this, mAdContentList);
        mAdGridView.setAdapter(mHotActivityAdapter);
        loadAdData();

        findViewById(R.id.title_bar_back).setOnClickListener(this);
        mAdGridView.setOnItemClickListener(new AdItemClickListener(this));
        initJsonData();
        multiLineCheckGroup.setOnCheckChangedListener(new TagCheckChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                onBackPressed();
                break;
            case R.id.title_bar_search:
                 // The query is trimmed, so whitespace-only input shows the empty-search toast.
                 if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                     ToastUtil.showToast(this, "搜索内容不能为空");
                } else {
                     Intent clickIntent = new Intent(this, MallGoodsListActivity.class);
                     // The goods list receives MALL_PRODUCT_ALL under "mall_product_type" and the
                     // query under the key "MallGoodsListActivity".
                     clickIntent.putExtra("mall_product_type", MallGoodsListActivity.MALL_PRODUCT_ALL);
                     clickIntent.putExtra("MallGoodsListActivity", mEditText.getText().toString().trim());
                     DialogUtil.startIntent(this, clickIntent);
                 }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG stops the ad response from being delivered to a destroyed activity.
        RequestManager2.getInstance(this).cancelRequests(TAG);
    }
}
