/*
 * Form for entering a delivery address and posting it to the server. Tapping the region field
 * opens an AddressDialog whose ensure listener is a MallReceiveAddressRegionListener. mRegionView
 * and mCurrentRegionCode are package-visible and are not assigned anywhere in this class. Tapping
 * ensure runs checkReceiver, shows the loading dialog, and POSTs the form serialized by
 * collocationReceiverData. Nothing in this class dismisses the loading dialog.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.common.dialogs.AddressDialog;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.bean.ReceiverAddress;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.ValidationUtils;

public class MallReceiveAddressDetailActivity extends BaseActivity implements View.OnClickListener {

    private EditText mUserNameView;

    private EditText mUserPhoneNumberView;

    private EditText mPostaCodeView;

    /**
     * Region text read by checkReceiver. It is the only region check made before sending.
     */
    TextView mRegionView;

    /**
     * Area id copied into the request body as-is, whatever it holds when ensure is tapped.
     */
    String mCurrentRegionCode;

    private EditText mDetailAddress;

    private AddressDialog mAddressDialog;

    LoadingDialog mLoadingDialog;

    @Override
    protected void initView() {
        setTitleBarHeading(R.string.receive_goods_address);
        mUserNameView = (EditText) findViewById(R.id.user_name);
        mUserPhoneNumberView = (EditText) findViewById(R.id.user_phone_number);
        mPostaCodeView = (EditText) findViewById(R.id.user_postacode);
        mRegionView = (TextView) findViewById(R.id.receiver_region);
        mDetailAddress = (EditText) findViewById(R.id.user_detail_address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both dialogs are created before any click listener that shows them is registered.
        mLoadingDialog = new LoadingDialog(this);
        mAddressDialog = new AddressDialog(this);
        setContentView(R.layout.activity_mall_receive_address_detail);
        findViewById(R.id.ensure).setOnClickListener(this);
        // mRegionView is dereferenced right after setContentView, so initView must already have
        // assigned it by this point.
        mRegionView.setOnClickListener(this);
        mAddressDialog.setOnAddressEnsureListener(new MallReceiveAddressRegionListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ensure:
                if (checkReceiver()) {
                    // The dialog is shown only after validation passes, so a rejected form never
                    // shows it.
                    DialogUtil.showDialog(mLoadingDialog);
                    postReceiverRequest();
                }
                break;
            case R.id.receiver_region:
                DialogUtil.showDialog(mAddressDialog);
                break;
        }
    }

    private void postReceiverRequest() {
        String args = collocationReceiverData();
        // POSTs the JSON string built by collocationReceiverData. Success and failure go to the
        // two listener objects, which receive this activity.
        CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(Request.Method.POST,
                "http://203.0.113.10:4080/mall-portal/service/order/add_receiver.jhtml",
                args,
                new MallReceiveAddressSaveListener(this),
                new MallReceiveAddressSaveErrorListener(this));
        cookieJsonRequest.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(cookieJsonRequest);
    }

    private String collocationReceiverData() {
        ReceiverAddress receiverAddress = new ReceiverAddress();
        // Falls back to member id "0" when no id is stored.
        receiverAddress.setMemberId(PreferenceUtil.getString(this, "sp_key_member_id", "0"));
        receiverAddress.setAreaId(mCurrentRegionCode);
        // Addresses saved from this form are always sent as non-default.
        receiverAddress.setDefault(false);
        receiverAddress.setPhone(mUserPhoneNumberView.getText().toString().trim());
        receiverAddress.setAddress(mDetailAddress.getText().toString().trim());
        receiverAddress.setConsignee(mUserNameView.getText().toString().trim());
        receiverAddress.setZipCode(mPostaCodeView.getText().toString().trim());
        // Gson writes the ReceiverAddress fields to a JSON string, which becomes the request body.
        Gson gson = new Gson();
        return gson.toJson(receiverAddress);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. For
     * example, a name of "   " trims to empty and fails before the phone is looked at. Phone and
     * postcode must also pass the ValidationUtils format checks, and all values are trimmed first.
     */
    private boolean checkReceiver() {
        boolean pass = false;
        if (TextUtils.isEmpty(mUserNameView.getText().toString().trim())) {
            ToastUtil.showToast(this, "用户名不能为空");
        } else if (TextUtils.isEmpty(mUserPhoneNumberView.getText().toString().trim())) {
            ToastUtil.showToast(this, "手机号不能为空");
        } else if (!ValidationUtils.isValidPhone(mUserPhoneNumberView.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(mPostaCodeView.getText().toString().trim())) {
            ToastUtil.showToast(this, "邮编不能为空");
        } else if (!ValidationUtils.isValidPostcode(mPostaCodeView.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入合法邮编");
        } else if (TextUtils.isEmpty(mRegionView.getText().toString().trim())) {
            ToastUtil.showToast(this, "所在地区不能为空");
        } else if (TextUtils.isEmpty(mDetailAddress.getText().toString().trim())) {
            ToastUtil.showToast(this, "详细地址不能为空");
        } else {
            pass = true;
        }
        return pass;
    }
}
