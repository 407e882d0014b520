/*
 * Screen for viewing and editing the signed-in member's profile. onCreate loads the layout and
 * wires click handlers, dialog callbacks and the title-bar save button
 * (UserInfoEditSaveClickListener), then loadMemberData fetches the member. handleMemberData fills
 * the views through setUserInfoToView. A picked album photo is kept in mPhotoPath and flagged by
 * isPhoto; postMemberHeaderPhoto uploads it, and putMemberInfoToServer sends the map of edited
 * fields, each request with its own response handler. All three response handlers answer an
 * "un_login" status by starting LoginManager.login with a matching callback and then stop. The
 * package-visible fields and methods are shared with the UserInfoEdit* listener classes built
 * here, each of which receives this activity.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.common.album.PhotoAlbumsActivity;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.common.dialogs.AddressDialog;
import com.renrerix.dafan.common.dialogs.ChangeBirthDialog;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.dialog.SingleSelectorDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.MultipartRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.network.multipart.MultipartBody;
import com.renrerix.dafan.usercenter.bean.AreaUserEntity;
import com.renrerix.dafan.usercenter.bean.Person;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 用户资料修改类
 */
public class UserInfoEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the Person passed in; it equals the class's simple name,
     * "UserInfoEditActivity".
     */
    public static final String USERINFO_EDIT_ACTIVITY = UserInfoEditActivity.class.getSimpleName();
    // member info
    private TextView mMemberIdView;
    private TextView mMemberDegreeView;
    private CircleImageView mMemberHeaderPhoto;
    private EditText mMemberNameView;
    private TextView mMemberPhoneNumberView;
    private EditText mMemberSignatureView;
    private RadioGroup mMemberGenderView;
    private RadioButton mManRadioButton;
    private RadioButton mWomanRadioButton;
    /**
     * These views are package-visible, unlike the private ones above, so other classes in this
     * package can set their text.
     */
    TextView mMemberBirthDayView;
    TextView mMemberWeightView;
    TextView mMemberHeightView;
    TextView mMemberHiplineView;
    TextView mMemberWaistView;
    TextView mMemberCurrentCityView;
    private TextView mMemberLivingStandardView;
    private TextView mMemberProfessionView;

    /**
     * One selector dialog is reused for weight, height, hipline and waist; onClick reloads its
     * values and type before each showing.
     */
    private SingleSelectorDialog mUserInfoDiloag;
    private ChangeBirthDialog mBirthDayDialog;
    private AddressDialog mAddressDialog;
    /**
     * Package-visible; the photo and profile response handlers dismiss it.
     */
    LoadingDialog mLoadingDialog;

    /**
     * Local file path of the picked head image. It is set in onActivityResult and read by
     * postMemberHeaderPhoto, which decodes and uploads it.
     */
    private String mPhotoPath;
    /**
     * Becomes true after a picture is picked; nothing in this class resets it.
     */
    boolean isPhoto;
    /**
     * Request body for the profile PUT. Entries stay across saves, and putMemberInfoToServer
     * overwrites "nickname" just before each send.
     */
    HashMap<String, String> map = new HashMap<String, String>();
    String mCurrentCountyCode;//地区编码

    @Override
    protected void initView() {
        setTitleBarHeading("编辑个人资料");
        setTitleBarRightButtonText("确定");

        // 用户信息
        mMemberIdView = (TextView) findViewById(R.id.member_id_view);

        mMemberDegreeView = (TextView) findViewById(R.id.member_degree_view);
        mMemberHeaderPhoto = (CircleImageView) findViewById(R.id.member_icon);

        mMemberNameView = (EditText) findViewById(R.id.member_nickname);
        mMemberPhoneNumberView = (TextView) findViewById(R.id.member_phone_number_view);

        mMemberSignatureView = (EditText) findViewById(R.id.member_signature_view);

        mMemberGenderView = (RadioGroup) findViewById(R.id.gender_radioGroup);
        mManRadioButton = (RadioButton) findViewById(R.id.man_radio_button);
        mWomanRadioButton = (RadioButton) findViewById(R.id.womenMan_radio_button);

        mMemberBirthDayView = (TextView) findViewById(R.id.member_birthday_view);
        mMemberWeightView = (TextView) findViewById(R.id.member_weight_view);
        mMemberHeightView = (TextView) findViewById(R.id.member_height_view);
        mMemberHiplineView = (TextView) findViewById(R.id.member_hipline_view);
        mMemberWaistView = (TextView) findViewById(R.id.member_waist_view);

        mMemberCurrentCityView = (TextView) findViewById(R.id.current_city);
        mMemberLivingStandardView = (TextView) findViewById(R.id.living_stard);
        mMemberProfessionView = (TextView) findViewById(R.id.profession);

        // The dialogs are built once here and reused; onCreate attaches listeners to them, so they
        // must exist before that code runs.
        mUserInfoDiloag = new SingleSelectorDialog(this);
        mBirthDayDialog = new ChangeBirthDialog(this);
        mAddressDialog = new AddressDialog(this);
        mLoadingDialog = new LoadingDialog(this);

    }

    /**
     * Only the album is started for a result in this class, so requestCode is not checked. Only the
     * first picked item is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as one from a cancelled pick, leaves the current photo
        // untouched.
        if (data != null) {
            ArrayList<PhotoUpImageItem> resultList = data.getParcelableArrayListExtra("PhotoAlbumsActivity");
            // For result 2003, the single parcelable item replaces whatever list was read above.
            if (resultCode == 2003) {
                // 拍照: the album's camera tile answers the one photo taken
                resultList = new ArrayList<PhotoUpImageItem>();
                resultList.add((PhotoUpImageItem) data.getParcelableExtra("PhotoAlbumsActivity"));
            }
            // An empty result also keeps the current photo. Otherwise only the first item's path
            // is kept and previewed locally; the upload waits for postMemberHeaderPhoto.
            if(!resultList.isEmpty()){
                mPhotoPath = resultList.get(0).getPath();
                Glide.with(this).load(mPhotoPath).into(mMemberHeaderPhoto);
                isPhoto = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A new intent and value list are made on each click, so cases never share leftovers.
        Intent intent = new Intent();

        ArrayList<String> values = new ArrayList<String>();
        switch (v.getId()) {

            case R.id.member_icon:
                // 修改头像
                intent.setClass(this, PhotoAlbumsActivity.class);
                intent.putExtra("PhotoAlbumsActivity", 1);
                startActivityForResult(intent, 1);
                break;
            // Logout is purely local: it clears the stored session, login credentials and cached
            // member data, including the nickname and header keys that handleMemberData writes. It
            // then closes this screen without a server call.
            case R.id.logout_view:
                // 退出登录
                PreferenceUtil.remove(this, "sp_key_jsessionid");
                PreferenceUtil.remove(this, "sp_key_cookie");
                PreferenceUtil.remove(this, "sp_key_login_status");
                PreferenceUtil.remove(this, " sp_key_user_name");
                PreferenceUtil.remove(this, "sp_key_password");
                PreferenceUtil.remove(this, "sp_key_member_id");
                PreferenceUtil.remove(this, "sp_key_member_header");
                PreferenceUtil.remove(this, "SP_KEY_member_nickname");
                ToastUtil.showToast(this, R.string.logout_success);
                finish();
                break;
            case R.id.user_degree:
                // 进入等级中心
                intent.setClass(this, GradeActivity.class);
                DialogUtil.startIntent(this, intent);
                break;
            // The birthday dialog opens at the date onCreate preset from the passed Person, when
            // that Person had a birth.
            case R.id.member_birthday_view:
                // 生日的选择
                DialogUtil.showDialog(mBirthDayDialog);

                break;
            case R.id.member_weight_view:
                // 体重的选择
                values.clear();
                // Offers the strings "20" to "240", 221 choices; the type tells the shared
                // dialog's listener which field the pick belongs to.
                for (int i = 20; i <= 240; i++) {

                    values.add(i + "");
                }
                mUserInfoDiloag.setData(values);
                mUserInfoDiloag.setType(SingleSelectorDialog.WEIGHT);
                DialogUtil.showDialog(mUserInfoDiloag);

                break;
            case R.id.member_height_view:
                // 身高的选择
                values.clear();
                // Same 221-value range as weight, tagged HEIGHT.
                for (int i = 20; i <= 240; i++) {
                    values.add(i + "");
                }
                mUserInfoDiloag.setData(values);
                mUserInfoDiloag.setType(SingleSelectorDialog.HEIGHT);
                DialogUtil.showDialog(mUserInfoDiloag);

                break;
            case R.id.member_hipline_view:
                // 臀围的选择
                values.clear();
                // Range 20 to 250, giving 231 choices.
                for (int i = 20; i <= 250; i++) {
                    values.add(i + "");
                }
                mUserInfoDiloag.setData(values);
                mUserInfoDiloag.setType(SingleSelectorDialog.HIPLINE);
                DialogUtil.showDialog(mUserInfoDiloag);

                break;
            case R.id.member_waist_view:
                // 腰围的选择
                values.clear();
                // Same 231-value range as hipline, tagged WAISE.
                for (int i = 20; i <= 250; i++) {
                    values.add(i + "");
                }
                mUserInfoDiloag.setData(values);
                mUserInfoDiloag.setType(SingleSelectorDialog.WAISE);
                DialogUtil.showDialog(mUserInfoDiloag);

                break;
            // The chosen area comes back through the UserInfoEditAreaListener set in onCreate.
            case R.id.current_city:
                // 地区的选择

                DialogUtil.showDialog(mAddressDialog);

                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any view is touched, and the fields used below must
        // already be bound by initView at this point.
        setContentView(R.layout.activity_user_info_edit);

        Intent intent = getIntent();
        if (intent != null) {
            // The caller must supply a Person under USERINFO_EDIT_ACTIVITY, because its birth is
            // read below. It only presets the birthday dialog; the fields on screen come from
            // loadMemberData.
            Person person = intent.getParcelableExtra(USERINFO_EDIT_ACTIVITY);

            // 更换头像
            mMemberHeaderPhoto.setOnClickListener(this);
            // 退出登录
            findViewById(R.id.logout_view).setOnClickListener(this);
            // 等级中心
            findViewById(R.id.user_degree).setOnClickListener(this);
            // 提交所有资料
            setTitleBarRightButtonClick(new UserInfoEditSaveClickListener(this));

            mBirthDayDialog.setBirthdayListener(new UserInfoEditBirthdayListener(this));

            // The dialog is preset only when the passed birth is non-empty.
            if(!TextUtils.isEmpty(person.getBirth())){

                // Birth is a millisecond timestamp string, read in the device's time zone, and a
                // non-numeric string throws NumberFormatException. Calendar.MONTH is 0-based, so
                // "946684800000" in UTC+8 gives 2000, 0, 1.
                long timeMillis=Long.valueOf(person.getBirth());
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(timeMillis);
                mBirthDayDialog.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

            }

            //获取到地区
            mAddressDialog.setOnAddressEnsureListener(new UserInfoEditAreaListener(this));

            //监听用户的选择性别
            mMemberGenderView.setOnCheckedChangeListener(new UserInfoEditGenderListener(this));


            // SingleSelectorDialog 的回调
            mUserInfoDiloag
                    .setOnSingleSelectorListener(new UserInfoEditValueListener(this));

            // 点击事件调用
            // 点击生日
            mMemberBirthDayView.setOnClickListener(UserInfoEditActivity.this);
            // 点击体重
            mMemberWeightView.setOnClickListener(UserInfoEditActivity.this);
            // 点击身高
            mMemberHeightView.setOnClickListener(UserInfoEditActivity.this);
            // 点击臀围
            mMemberHiplineView.setOnClickListener(UserInfoEditActivity.this);
            // 点击腰围
            mMemberWaistView.setOnClickListener(UserInfoEditActivity.this);
            // 点击城市
            mMemberCurrentCityView.setOnClickListener(UserInfoEditActivity.this);

            // 网络请求服务器数据
            loadMemberData();
        }
    }



    final void handleMemberData(JSONObject response) {
        // A null response is ignored.
        if (response != null) {
            String status = response.optString("status");
            // "un_login" starts a login and registers UserInfoEditLoginListener as its callback,
            // then leaves the views as they are.
            if ("un_login".equals(status)) {
                LoginManager loginManager = LoginManager
                        .getInstance(UserInfoEditActivity.this);
                loginManager.login();
                loginManager.setCallback(new UserInfoEditLoginListener(this));
                return;
            }
            if ("success".equals(status)) {
                JSONObject contentObject = response.optJSONObject("content");
                // A missing content object or member object also leaves the screen unchanged.
                if (null != contentObject) {

                    //获取member对象
                    JSONObject meberObjet = contentObject.optJSONObject("member");
                    //获取area对象
                    JSONObject areaObject=contentObject.optJSONObject("area");
                    if (null != meberObjet) {
                        Gson gson = new Gson();
                        Person person = gson.fromJson(meberObjet.toString(),
                                Person.class);
                        // The area object is optional; when it is absent, setUserInfoToView clears
                        // the city text.
                        AreaUserEntity areaUserEntity=areaObject==null?null:gson.fromJson(areaObject.toString(),
                                AreaUserEntity.class);

                        // Caches the nickname and head image under the same keys that the logout
                        // case removes.
                        PreferenceUtil.putString(UserInfoEditActivity.this,"SP_KEY_member_nickname",person.getNickname());
                        PreferenceUtil.putString(UserInfoEditActivity.this,"sp_key_member_header",person.getHeadImage());

                        // 显示用户信息到界面
                        setUserInfoToView(person,areaUserEntity);
                    }
                }
            }
        }
    }


    /**
     * Upload reply handler. On success it hides the loading dialog, broadcasts the local
     * member-update intent and reloads the member, so the new head image comes from the server.
     * Any other status besides un_login changes nothing here.
     */
    final void handlePostPhotoResponse(JSONObject response){
        if (response != null) {
            String status = response.optString("status");
            if ("un_login".equals(status)) {
                LoginManager loginManager = LoginManager
                        .getInstance(UserInfoEditActivity.this);
                loginManager.login();
                // For the upload, the login callback is UserInfoEditHeaderLoginListener.
                loginManager.setCallback(new UserInfoEditHeaderLoginListener(this));
                return;
            }
            if ("success".equals(status)) {
                DialogUtil.dismissDialog(mLoadingDialog);
                LocalBroadcastManager.getInstance(UserInfoEditActivity.this).sendBroadcast(
                        new Intent("com.renrerix.dafan.member_info_update_receiver"));
                loadMemberData();
            }
        }
    }

    /**
     * Handles the profile PUT. On success it hides the loading dialog and sends the update intent,
     * but does not reload; another status hides the dialog and toasts the failure.
     */
    final void handlePutMemberResponse(JSONObject response){
        if (response != null) {
            String status = response.optString("status");
            if ("un_login".equals(status)) {
                LoginManager loginManager = LoginManager
                        .getInstance(UserInfoEditActivity.this);
                loginManager.login();
                // Registers UserInfoEditPhotoLoginListener; the loading dialog stays as it is
                // while login runs.
                loginManager.setCallback(new UserInfoEditPhotoLoginListener(this));
                return;
            }
            // Dismissed for every non-null, non-un_login reply, before the status branch.
            DialogUtil.dismissDialog(mLoadingDialog);
            if ("success".equals(status)) {
                LocalBroadcastManager.getInstance(UserInfoEditActivity.this).sendBroadcast(
                        new Intent("com.renrerix.dafan.member_info_update_receiver"));

            } else {
                ToastUtil.showToast(this, "修改失败");
            }
        }

    }

    //网络请求获取用户数据
    final void loadMemberData() {
        // The URL comes from UrlConfig with the stored member id (default "0"); replies go to
        // UserInfoEditMemberResponseListener and UserInfoEditErrorListener.
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET,
                UrlConfig.getMemberDataUrl(PreferenceUtil.getString(UserInfoEditActivity.this,"sp_key_member_id","0")),
                new UserInfoEditMemberResponseListener(this), new UserInfoEditErrorListener(this));
        // The TAG marks this screen's requests, so Volley can cancel them together by tag.
        request.setTag(TAG);
        RequestManager2.getInstance(UserInfoEditActivity.this).addRequest(request);

    }

    //修改头像
    final void postMemberHeaderPhoto(){

        // decodeFile returns null if the file is missing or not a decodable image; the body
        // receives both that bitmap and the path.
        Bitmap bitmap=BitmapFactory.decodeFile(mPhotoPath);

        String postUrl = "http://203.0.113.10:3080/ipang8-web/service/member/member_head_image";

        MultipartBody multipartBody = new MultipartBody();
        multipartBody.setBitmap(bitmap);
        multipartBody.setFilePath(mPhotoPath);

        // Multipart POST to the fixed member head image endpoint, with replies going to
        // UserInfoEditPhotoResponseListener and UserInfoEditPhotoErrorListener.
        MultipartRequest request = new MultipartRequest(Request.Method.POST,
                postUrl, multipartBody,new UserInfoEditPhotoResponseListener(this),
                new UserInfoEditPhotoErrorListener(this));
        request.setTag(TAG);
        RequestManager2.getInstance(UserInfoEditActivity.this).addRequest(request);

    }

    //putMethod请求修改membre的信息
    final void putMemberInfoToServer(){

        String postMemberInfoUrl="http://203.0.113.10:3080/ipang8-web/service/member/member_Info";
        // The trimmed nickname is put last, so it replaces any earlier "nickname" entry; for
        // example, "  Tom " is sent as "Tom".
        map.put("nickname", mMemberNameView.getText().toString().trim());

        // The JSON body is built from the map's entries at this moment.
        JSONObject jsonObject=new JSONObject(map);

        // PUT request whose replies go to UserInfoEditPutResponseListener and
        // UserInfoEditPutErrorListener.
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.PUT,
                postMemberInfoUrl,jsonObject,new UserInfoEditPutResponseListener(this),
                new UserInfoEditPutErrorListener(this));
        request.setTag(TAG);
        RequestManager2.getInstance(UserInfoEditActivity.this).addRequest(request);

    }

    // 显示用户信息到界面
    private void setUserInfoToView(Person person,AreaUserEntity areaUserEntity) {
        // A null person leaves all views unchanged.
        if (null != person) {
            mMemberIdView.setText(person.getId());
            // If the head image fails to load, bg_member_header is shown instead.
            Glide.with(this).load(UrlConfig.getServiceImagePath(person.getHeadImage())).error(
                    R.drawable.bg_member_header).into(mMemberHeaderPhoto);
            mMemberNameView.setText(person.getNickname());
            // Rank and mobile get fixed suffixes; for example, rank 3 shows 3级.
            mMemberDegreeView.setText(person.getRank()+"级");
            mMemberPhoneNumberView.setText(person.getMobile()+"（不可修该）");
            // Gender "0" checks the man button; any other value, including null, checks the woman
            // button.
            if("0".equals(person.getGender())){
             mManRadioButton.setChecked(true);
            }else{
             mWomanRadioButton.setChecked(true);

            }
            // An empty birth shows the placeholder 填写生日; otherwise the millisecond value is
            // formatted as yyyy-MM-dd.
            mMemberBirthDayView.setText(TextUtils.isEmpty(person.getBirth())?"填写生日":DateUtil.formatTime(Long.valueOf(person.getBirth()),"yyyy-MM-dd"));
            // Empty measurements show blank text, and the rest get units; for example, weight "60"
            // shows 60kg and height "170" shows 170cm.
            mMemberWeightView.setText(TextUtils.isEmpty(person.getWeight())?"":person.getWeight() + "kg");
            mMemberHeightView.setText(TextUtils.isEmpty(person.getHeight())?"":person.getHeight() + "cm");
            mMemberHiplineView.setText(TextUtils.isEmpty(person.getHipline())?"":person.getHipline() + "cm");
            mMemberWaistView.setText(TextUtils.isEmpty(person.getWaistline())?"": person.getWaistline() + "cm");
            // Without an area, the city text is blank.
            mMemberCurrentCityView.setText(areaUserEntity==null?"":areaUserEntity.getFullName());

        }
    }


}
