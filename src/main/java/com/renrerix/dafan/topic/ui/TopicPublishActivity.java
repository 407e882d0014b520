/*
 * Screen for writing and publishing a topic. It shows the user's focused circles in a ViewPager, a
 * grid of chosen photos and a text field. onCreate wires the adapters, hands this activity to the
 * package's listener classes and loads the focused circles by GET; onRestart reloads them. Photos
 * return from an album screen through onActivityResult, which keeps an empty PhotoUpImageItem at
 * the end as the add slot while room remains. postImageToServer uploads one photo as multipart,
 * and postCircleTopic POSTs the text, circleId and mPostImageList as JSON; neither is called
 * inside this class.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.circle.Circle;
import com.renrerix.dafan.bean.circle.CircleTopicImage;
import com.renrerix.dafan.bean.circle.CircleTopicPost;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.network.multipart.MultipartBody;
import com.renrerix.dafan.topic.adapter.TopicCirclePagerAdapter;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 发布话题界面
 */
public class TopicPublishActivity extends BaseActivity {
    public static final String TOPIC_PUBLISH_ACTIVITY = "TopicPublishActivity";
    /**
     * TAG also serves as the Volley request tag, which lets onDestroy cancel the topic post.
     */
    public static final String TAG = TopicPublishActivity.class.getSimpleName();
    /** 照片列表上限（含添加占位项） */
    static final int PHOTO_UP_NUM = 10;
    static final int MSG_PHOTO_SUCCESS = 1001;

    /**
     * The pager adapter receives this same list in onCreate, and onRestart empties it before
     * reloading.
     */
    ArrayList<Circle> mCircleFocusList = new ArrayList<Circle>();
    /**
     * Photo grid items. The last entry is an empty PhotoUpImageItem used as the add slot while the
     * list holds fewer than PHOTO_UP_NUM items.
     */
    ArrayList<PhotoUpImageItem> mPhotoUpImageItemList = new ArrayList<PhotoUpImageItem>();

    /**
     * 圈子展示
     */
    ViewPager mViewPager;
    Resources mResources;
    LinearLayout mTopicCircleIndicator;
    TopicCirclePagerAdapter mTopicCirclePagerAdapter;
    private GridView mTopicPhotoGridView; // 发布的照片
    private PhotoGridAdapter mTopicPhotoAdapter;
    /**
     * 圈子介绍
     */
    TextView mFocusCircleName;
    CircleImageView mCircleIcon;
    /**
     * 输入话题内容
     */
    EditText mCirclrTopicContent;
    int imageCount;
    boolean mPublishState = false;
    /**
     * 加载UI
     */
    LoadingDialog mLoadingDialog;
    /**
     * 圈子
     */
    String circleId;
    /**
     * 收集发表的图片
     */
    ArrayList<CircleTopicImage> mPostImageList = new ArrayList<CircleTopicImage>();
    Handler handler = new TopicPublishHandler(this);// 消息处理
    /**
     * Requests the user's focused circles by GET. TopicCircleFocusResponseListener receives the
     * reply and TopicPublishErrorListener2 any failure. It is called from onCreate and onRestart.
     */
    private void loadFocusCircle() {
        Response.Listener<JSONObject> listener = new TopicCircleFocusResponseListener(this);
        Response.ErrorListener errorListener = new TopicPublishErrorListener2(
                this);
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET,
                "http://203.0.113.1:3080/app-web/service/circleFocus/focusList", listener, errorListener);
        RequestManager2.getInstance(this).addRequest(request);
    }

    /**
     * 收集上传的相关数据
     */
    private CircleTopicPost collectTopicData() {
        CircleTopicPost topicPost = new CircleTopicPost();
        // The title is the same constant for every post; only circleId, the trimmed content and
        // mPostImageList vary.
        topicPost.setTitle("标题");
        // circleId is never assigned in this class, so it is null unless other code sets it.
        topicPost.setCircleId(circleId);
        topicPost.setContent(mCirclrTopicContent.getText().toString().trim());
        topicPost.setCircleTopicImages(mPostImageList);
        return topicPost;
    }

    /**
     * Serializes collectTopicData with Gson and sends it as a JSON POST body. The reply goes to
     * TopicPublishResponseListener and any failure to TopicPublishErrorListener.
     */
    final void postCircleTopic() {
        CircleTopicPost topicPost = collectTopicData();

        Gson gson = new Gson();
        String request = gson.toJson(topicPost);
        Logger.debug(TAG, request);
        Response.ErrorListener errorListener = new TopicPublishErrorListener(
                this);
        Response.Listener<JSONObject> listener = new TopicPublishResponseListener(
                this);
        CookieJsonRequest jsonRequest = new CookieJsonRequest(Request.Method.POST,
                "http://203.0.113.1:3080/app-web/service/circleTopic/new", request, listener, errorListener);
        // Tagging the request with TAG lets onDestroy cancel this post if the screen closes first.
        jsonRequest.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(jsonRequest);
    }

    /**
     * Uploads one image file as a multipart POST to the URL that UrlConfig builds for the "jpg"
     * suffix. TopicImageUploadListener and TopicImageUploadErrorListener receive the outcome.
     */
    final void postImageToServer(final String imageName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 decodes at half the width and half the height, a quarter of the pixels: a
        // 4000×3000 photo becomes 2000×1500 before upload.
        options.inSampleSize = 2;
        MultipartBody multipartRequest = new MultipartBody();
        multipartRequest.setFilePath(imageName);
        multipartRequest.setBitmap(BitmapFactory.decodeFile(imageName, options));
        Response.Listener<JSONObject> listener = new TopicImageUploadListener(
                this);
        Response.ErrorListener errorListener = new TopicImageUploadErrorListener(
                this);

        String suffix = "jpg";
        TopicPublishRequest request = new TopicPublishRequest(this,
                Request.Method.POST, UrlConfig.uploadImageUrl(suffix),
                multipartRequest, listener, errorListener);
        RequestManager2.getInstance(this).addRequest(request);
    }

    /**
     * onCreate dereferences mViewPager and mTopicPhotoGridView right after setContentView, so
     * initView must have run by then.
     */
    @Override
    protected void initView() {
        setTitleBarRightButtonText("发布");
        mViewPager = (ViewPager) findViewById(R.id.topic_circle_pager);
        mTopicPhotoGridView = (GridView) findViewById(R.id.topic_photo_grid);
        mTopicCircleIndicator = (LinearLayout) findViewById(R.id.topic_circle_indicator);
        mCirclrTopicContent = (EditText) findViewById(R.id.topic_content);
        mFocusCircleName = (TextView) findViewById(R.id.circle_focus_name);
        mCircleIcon = (CircleImageView) findViewById(R.id.circle_icon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2001 is the album request code. An intent without data leaves the grid untouched.
        if (2001 == requestCode) {
            if (data != null) {
                // The trailing add slot is dropped before photos are added. A list of size 1 holds
                // only that slot, so it is cleared; otherwise the last entry is removed.
                if (1 == mPhotoUpImageItemList.size()) {
                    mPhotoUpImageItemList.clear();
                } else {
                    mPhotoUpImageItemList.remove(mPhotoUpImageItemList.size() - 1);
                }
                // 2002 brings a list of picked items and 2003 a single item. Any other result code
                // only drops and re-adds the add slot.
                switch (resultCode) {
                    case 2002:
                        ArrayList<PhotoUpImageItem> arrayList = data.getParcelableArrayListExtra("PhotoAlbumsActivity");
                        mPhotoUpImageItemList.addAll(arrayList);
                        break;
                    case 2003:
                        PhotoUpImageItem photoUpItem = data.getParcelableExtra("PhotoAlbumsActivity");
                        if (photoUpItem != null) {
                            mPhotoUpImageItemList.add(photoUpItem);
                        }
                        break;
                }
                // The add slot is re-appended only while room remains: 3 photos plus 2 picked
                // gives 5, so a slot makes 6, while 10 photos leave no slot.
                if (mPhotoUpImageItemList.size() < PHOTO_UP_NUM) {
                    mPhotoUpImageItemList.add(new PhotoUpImageItem());
                }
                mTopicPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the grid with the add slot before the adapter is built, so the grid starts with
        // one item.
        mPhotoUpImageItemList.add(new PhotoUpImageItem());
        setContentView(R.layout.activity_topic_publish);
        mLoadingDialog = new LoadingDialog(this);
        mResources = getResources();
        mTopicCirclePagerAdapter = new TopicCirclePagerAdapter(this, mCircleFocusList);
        mViewPager.setAdapter(mTopicCirclePagerAdapter);
        // Only page selection is handled: it moves the pager adapter's indicator to the selected
        // position.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTopicCirclePagerAdapter.updateIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTopicPhotoAdapter = new PhotoGridAdapter(this, this, mPhotoUpImageItemList);
        mTopicPhotoGridView.setAdapter(mTopicPhotoAdapter);
        mTopicPhotoGridView.setOnItemClickListener(new TopicPublishImageClickListener(this));
        mTopicPhotoGridView.setOnItemLongClickListener(new TopicPublishImageLongClickListener(this));
        // The title-bar right button, labelled in initView, is wired to
        // TopicPublishSubmitClickListener.
        setTitleBarRightButtonClick(new TopicPublishSubmitClickListener(this));
        mTopicCirclePagerAdapter.setOnCircleCheckListener(new TopicPublishCircleSelectListener(this) );
        loadFocusCircle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged TAG, such as the topic post, so their callbacks do not reach a
        // destroyed activity.
        RequestManager2.getInstance(this).cancelRequests(TAG);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Empties the circles and reattaches the adapter so the pager rebuilds from the empty list
        // before loadFocusCircle requests them again, which keeps old and new circles from piling
        // up.
        mCircleFocusList.clear();
        mViewPager.setAdapter(mTopicCirclePagerAdapter);
        loadFocusCircle();
    }

}
