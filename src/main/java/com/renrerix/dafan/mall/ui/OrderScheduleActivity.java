/*
 * Order progress screen that binds an OrderScheduleAdapter to a string list and sends one GET
 * request when created. OrderScheduleResponseListener passes the response to
 * handleOrderScheduleResponse, which starts a login with a callback when "status" is "un_login".
 * Nothing in this class adds entries to mOrderScheduleList.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderScheduleActivity extends BaseActivity {

    private OrderScheduleAdapter mOrderSchuleAdapter;
    private ListView mOrderScheduleListView;
    /**
     * Backing list shared with the adapter.
     */
    private ArrayList<String> mOrderScheduleList = new ArrayList<String>();

    final void handleOrderScheduleResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            String unlogin = "un_login";
            // The login check runs before and independently of the "success" check.
            if (unlogin.equals(jsonObject.optString("status"))) {
                LoginManager loginManager = LoginManager.getInstance(this);
                loginManager.login();
                loginManager.setCallback(new OrderScheduleLoginListener(this));
            }
            String success = jsonObject.optString("success");
            if ("1".equals(success)) {
            }
        }
    }

    final void loadOrderScheduleRequest() {
        String url = "";
        CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(Request.Method.GET, url,
                new OrderScheduleResponseListener(this),
                new OrderScheduleErrorListener(this));
        // Tagged with the class-level TAG so the queue can address this request as a group.
        cookieJsonRequest.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(cookieJsonRequest);
    }

    @Override
    protected void initView() {
        mOrderScheduleListView = (ListView) findViewById(R.id.order_schdule_listview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_schedule);
        // The adapter is attached before the request is sent, so the list view is bound even if no
        // response arrives.
        mOrderSchuleAdapter = new OrderScheduleAdapter(this, this, mOrderScheduleList);
        mOrderScheduleListView.setAdapter(mOrderSchuleAdapter);
        loadOrderScheduleRequest();

    }
}
