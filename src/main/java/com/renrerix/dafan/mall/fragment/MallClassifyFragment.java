/*
 * Product classify screen showing a list of Classify entries and a cart button. onCreate shows a
 * loading dialog, builds the adapter over mClassifyList and sends one GET request tagged TAG.
 * handleTagEntityResponse parses the content array into that list and refreshes the adapter.
 * initJsonData feeds the same handler from the classify.json asset instead of the network, and
 * onDestroy cancels the tagged request and dismisses the dialog.
 */
package com.renrerix.dafan.mall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.Classify;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.ui.MallGoodsCartActivity;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallClassifyFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = MallClassifyFragment.class.getSimpleName();
    private ClassifyGroupAdapter mClassifyAdapter;
    /**
     * Shared by reference with mClassifyAdapter and only appended to, so the adapter keeps seeing
     * the same instance.
     */
    private ArrayList<Classify> mClassifyList = new ArrayList<Classify>();
    /**
     * Holds the last JSON object that initJsonData parsed from classify.json.
     */
    private JSONObject response;
    LoadingDialog mLoadIngDialog;

    public static MallClassifyFragment newInstance() {
        MallClassifyFragment fragment = new MallClassifyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public MallClassifyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onClick(View v) {
        // This fragment is set as the click listener only on the cart button in onCreateView; any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.product_cart_button: {
                Intent intent =
                        new Intent(getActivity(), MallGoodsCartActivity.class);
                DialogUtil.startIntent(getActivity(), intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shown before the request goes out. handleTagEntityResponse dismisses it on any status
        // except un_login.
        mLoadIngDialog = new LoadingDialog(getActivity());
        DialogUtil.showDialog(mLoadIngDialog);

        // Built in onCreate so that onCreateView can attach it to the list view.
        mClassifyAdapter = new ClassifyGroupAdapter(this, getActivity(), mClassifyList);

        loadTagEntityData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_classify,
                container, false);

        ListView listView = (ListView) view.findViewById(R.id.listview);
        listView.setAdapter(mClassifyAdapter);
        view.findViewById(R.id.product_cart_button).setOnClickListener(this);

        return view;
    }

    private void initJsonData() {
        try {
            // The whole asset is gathered in 1024-byte chunks before decoding, so a multibyte
            // UTF-8 character split across two chunks still decodes correctly; a 2500-byte file
            // takes reads of 1024, 1024 and 452 bytes, and then read returns -1.
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            InputStream is = getActivity().getAssets().open("classify.json");
            byte[] bites = new byte[1024];
            int len = -1;
            while ((len = is.read(bites)) != -1) {
                sb.write(bites, 0, len);
            }
            is.close();
            // trim drops surrounding whitespace before JSONObject parses the text.
            response = new JSONObject(sb.toString("utf-8").trim());
            // Runs the same handler as a network reply, so the asset needs the same status and
            // content layout.
            handleTagEntityResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void loadTagEntityData() {
        CookieJsonRequest mLoadAdRequest = new CookieJsonRequest(Request.Method.GET,
                "http://203.0.113.10:3080/shop-web/service/tag/getAllTagJsonByIsShopShow",
                new MallClassifyResponseListener(this),
                new MallClassifyErrorListener(this));
        // The tag lets onDestroy cancel this request by TAG.
        mLoadAdRequest.setTag(TAG);
        RequestManager2.getInstance(getActivity()).addRequest(mLoadAdRequest);
    }

    final void handleTagEntityResponse(JSONObject response) {
        if (null != response) {

            // On un_login, a login starts with MallClassifyLoginListener as its callback and the
            // dialog stays up.
            if ("un_login".equals(response.optString("status"))) {

                final LoginManager mLoginManager = LoginManager.getInstance(getActivity());
                mLoginManager.login();
                mLoginManager.setCallback(new MallClassifyLoginListener(this));
            } else {
                DialogUtil.dismissDialog(mLoadIngDialog);
            }

            if ("success".equals(response.optString("status"))) {

                JSONArray array = response.optJSONArray("content");
                // A success reply without a content array leaves the list unchanged.
                if (array == null) {
                    return;
                }
                Gson gson = new Gson();
                //json转成集合
                ArrayList<Classify> mArr = gson.fromJson(array.toString(), new ClassifyListType(this).getType());
                // Appends rather than replaces, so each success adds its entries after the ones
                // already held.
                mClassifyList.addAll(mArr);

                mClassifyAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by TAG so that no reply reaches the handler after destroy.
        RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
        DialogUtil.dismissDialog(mLoadIngDialog);
    }

}
