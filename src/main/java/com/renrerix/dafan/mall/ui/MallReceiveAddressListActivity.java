/*
 * Lists the member's saved delivery addresses. onCreate binds the adapter to the shared receivers
 * list, adds a fade-in layout animation, wires the title-bar add button and requests the list. It
 * also registers a local broadcast receiver for the update action, and onDestroy unregisters it.
 * MallReceiveAddressListListener passes each response to handleReceiverResponse, which replaces
 * the list contents.
 */
package com.renrerix.dafan.mall.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.mall.bean.ReceiverAddress;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallReceiveAddressListActivity extends BaseActivity {
    private MallReceiveAddressAdapter mMallGoodsReceiveAddressAdapter;
    ListView mMallReceiveAddressListView;
    /**
     * Shared with the adapter and replaced wholesale on each successful response.
     */
    private ArrayList<ReceiverAddress> receivers = new ArrayList<ReceiverAddress>();
    private LocalBroadcastManager mLocalBroadcastManager;
    private MallReceiveAddressReceiver mAddressReceiver;

    /**
     * Success is signalled by "status" being "success". A missing "content" array leaves the list
     * unchanged. Clearing before adding means a reload, such as one started by the broadcast
     * receiver, does not duplicate rows. An "un_login" status starts a login with a callback
     * instead.
     */
    final void handleReceiverResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            String status = jsonObject.optString("status");
            if ("success".equals(status)) {
                JSONArray receiversJsonObject = jsonObject.optJSONArray("content");
                if (receiversJsonObject != null) {
                    Gson gson = new Gson();
                    Type type = new MallReceiveAddressListTypeToken(this).getType();
                    ArrayList<ReceiverAddress> receiverAddressList = gson.fromJson(receiversJsonObject.toString(), type);
                    receivers.clear();
                    receivers.addAll(receiverAddressList);
                    mMallGoodsReceiveAddressAdapter.notifyDataSetChanged();
                }
            } else {
                String unlogin = "un_login";
                if (unlogin.equals(jsonObject.optString("status"))) {
                    LoginManager loginManager = LoginManager.getInstance(this);
                    loginManager.login();
                    loginManager.setCallback(new MallReceiveAddressLoginListener(this));
                }
            }
        }
    }

    final void loadReceiverData() {
        // Member id falls back to "0" when none is stored.
        String bindCallUrl = UrlConfig.receiversUrl(PreferenceUtil.getString(this, "sp_key_member_id", "0"));
        CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(Request.Method.GET, bindCallUrl,
                new MallReceiveAddressListListener(this),
                new MallReceiveAddressListErrorListener(this));
        cookieJsonRequest.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(cookieJsonRequest);
    }

    @Override
    protected void initView() {
        setTitleBarHeading(R.string.my_receive_address);
        setTitleBarRightButtonText("增加");
        mMallReceiveAddressListView = (ListView) findViewById(R.id.mall_receive_address_listview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_receive_address_list);
        // The adapter is created after setContentView so it can be attached to the list view at
        // once.
        mMallGoodsReceiveAddressAdapter = new MallReceiveAddressAdapter(this,this, receivers);
        mMallReceiveAddressListView.setAdapter(mMallGoodsReceiveAddressAdapter);
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        // A delay of 0.1f starts each row's fade-in one tenth of the animation duration after the
        // previous row's.
        LayoutAnimationController controller = new LayoutAnimationController(animation, 0.1f);
        mMallReceiveAddressListView.setLayoutAnimation(controller);
        setTitleBarRightButtonClick(new MallReceiveAddressAddClickListener(this));
        loadReceiverData();

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mAddressReceiver = new MallReceiveAddressReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // A sender must broadcast this exact action string through LocalBroadcastManager for the
        // receiver to run.
        intentFilter.addAction("com.qiumeng.ipang8.update.receiver");
        mLocalBroadcastManager.registerReceiver(mAddressReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // mLocalBroadcastManager is assigned only at the end of onCreate, so this guard covers an
        // activity destroyed before that point.
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(mAddressReceiver);
        }
        super.onDestroy();
    }
}
