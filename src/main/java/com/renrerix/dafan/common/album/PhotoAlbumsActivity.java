/*
 * Lets the user choose photos for TopicPublishActivity. onCreate reads mPhotoUpCount from the
 * intent, builds the album popup, starts LoadAlbumsTask with an AllAlbumCallback and wires the
 * helper listeners, which read and change the package-private fields directly. The done path
 * returns the selected items with result code 2002; a result for request 2004 returns one item
 * with code 2003.
 */
package com.renrerix.dafan.common.album;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.topic.ui.TopicPublishActivity;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 * 
 */
public class PhotoAlbumsActivity extends BaseActivity {

	public static final String PHOTO_ALBUMS_ACTIVITY = "PhotoAlbumsActivity";
	int mPhotoSelectNum;

	TextView mPhotoAlbumsButton;

	private TextView mPhotoSelectNumView;

	GridView mPhotoItemGridView;

	int mPhotoUpCount;

	PhotoAlbumItemAdapter mPhotoAlbumItemAdapter;

	PopupWindow mPopupWindow;
	/**
	 * Albums shown in the popup; index 0 is the album that updatePhotoSelectNum scans for
	 * selections, and PhotoAlbumsAdapter draws a fixed icon for it.
	 */
	ArrayList<PhotoAlbum> mPhotoAlbumstList = new ArrayList<PhotoAlbum>();
	/**
	 * 加载该相册的图片
	 */
	ArrayList<PhotoUpImageItem> mPhotoItemList = new ArrayList<PhotoUpImageItem>();
	/**
	 * 选择需要上传的图片的路径
	 */
	ArrayList<PhotoUpImageItem> mPhotoSelectList = new ArrayList<PhotoUpImageItem>();
	PhotoAlbumsAdapter mPhotoAlbumsAdapter;
	private LoadAlbumsTask mPhotoUpAlbumHelper;
	private ListView mPhotoAlbumListView;

	boolean isFirstOpenWindow = true;

	Handler handler = new WindowAlphaHandler(this);

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Needs request 2004, RESULT_OK and a data intent; the data URI string becomes the path of
		// a single new item, returned with code 2003.
		if (2004 == arg0 && RESULT_OK == arg1 && arg2 != null) {
			Logger.debug(TAG, "finish take a picture");
			Intent data = new Intent(this, TopicPublishActivity.class);
			PhotoUpImageItem item = new PhotoUpImageItem();
			item.setPath(arg2.getDataString());
			data.putExtra(PHOTO_ALBUMS_ACTIVITY, item);
			setResult(2003, data);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open album popup and posts message 1002 to the handler after 500
		// ms; it finishes only when no popup is showing.
		if (null != mPopupWindow && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
			handler.sendEmptyMessageDelayed(1002, 500);
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// 从前一个activity中获取数据
		if (null != intent) {
			mPhotoUpCount = intent.getIntExtra("TopicPublishActivity", 0);
			mPhotoUpCount = intent.getIntExtra(
					PhotoAlbumsActivity.PHOTO_ALBUMS_ACTIVITY, 0);
		}
		// mPhotoSelectNumView and mPhotoAlbumsButton are used right after this, so initView must
		// have assigned them by then.
		setContentView(R.layout.activity_photo_albums);
		initPopuWindow();
		loadData();
		/**
		 * 只要执行了相册的activity都会执行此句
		 */
		mPhotoSelectNumView.setText("完成（" + mPhotoSelectNum + "/" + mPhotoUpCount
				+ "）");
		mPhotoAlbumsButton.setOnClickListener(new ShowAlbumsClickListener(this));
		findViewById(R.id.title_bar_back).setOnClickListener(
				new BackClickListener(this));
		mPhotoSelectNumView
				.setOnClickListener(new SelectDoneClickListener(this));
	}

	@Override
	protected void initView() {
		removeTitleBar();
		mPhotoSelectNumView = (TextView) findViewById(R.id.photo_select_num);
		mPhotoItemGridView = (GridView) findViewById(R.id.photo_item_gridview);
		mPhotoAlbumsButton = (TextView) findViewById(R.id.photo_albums_category_button);
		/**
		 * 加载图片
		 */
		mPhotoAlbumItemAdapter = new PhotoAlbumItemAdapter(this,
				mPhotoItemList);
		mPhotoItemGridView.setAdapter(mPhotoAlbumItemAdapter);
		mPhotoItemGridView
				.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	/**
	 * Called from onCreate and again on the first album button click. The list view and popup are
	 * made once, while the adapter and listeners are replaced on each call. The popup is 70% of
	 * screen height, e.g. 1344 for a screen height of 1920.
	 */
	final void initPopuWindow() {
		if (null == mPhotoAlbumListView) {
			mPhotoAlbumListView = new ListView(this);
			mPhotoAlbumListView.setDividerHeight(1);
			mPhotoAlbumListView.setBackgroundColor(Color.WHITE);
		}
		if (null == mPopupWindow) {
			mPopupWindow = new PopupWindow(mPhotoAlbumListView,
					LayoutParams.MATCH_PARENT,
					(int) (ScreenUtil.getScreenHeight(this) * 0.7f));
			mPopupWindow.setAnimationStyle(R.style.photo_albums_style);
			mPopupWindow.setFocusable(true);
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));
			mPopupWindow.setOutsideTouchable(true);
		}
		mPopupWindow.setOnDismissListener(new PopupDismissListener(this));
		mPhotoAlbumsAdapter = new PhotoAlbumsAdapter(this,
						mPhotoAlbumstList);
		mPhotoAlbumListView.setAdapter(mPhotoAlbumsAdapter);
		mPhotoAlbumListView
				.setOnItemClickListener(new AlbumItemClickListener(this));
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		mPhotoUpAlbumHelper = LoadAlbumsTask.getInstance();
		mPhotoUpAlbumHelper.setContext(this);
		mPhotoUpAlbumHelper.setCallback(new AllAlbumCallback(this));
		mPhotoUpAlbumHelper.execute(false);
	}

	/**
	 * 设置窗口的亮度
	 * 
	 * @param alpha
	 */
	final void setWindowAlpha(float alpha) {
		// Alpha is set on the activity window's own attributes and takes effect once they are
		// written back.
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.alpha = alpha; // 0.0 - 1.0
		getWindow().setAttributes(p);
	}

	/**
	 * 更新相册数据状态
	 */
	final void updateAlbumsState(int position) {
		// Clears every album's flag before setting one, so exactly one album is marked; position
		// must be a valid index.
		for (PhotoAlbum album : mPhotoAlbumstList) {
			album.setSelected(false);
		}
		mPhotoAlbumstList.get(position).setSelected(true);
	}

	/**
	 * 更新媒体库
	 */
	private void updateMediaLibray(String pathName) {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(pathName);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}

	final void updatePhotoSelectNum() {
		// Rebuilds the count and mPhotoSelectList from scratch out of album 0 only, so repeated
		// calls give the same result; get(0) throws if no albums are loaded. E.g. 3 selected with
		// mPhotoUpCount 9 shows 完成（3/9）.
		mPhotoSelectNum = 0;
		mPhotoSelectList.clear();
		PhotoAlbum photoAlbum = mPhotoAlbumstList.get(0);
		List<PhotoUpImageItem> photoUpImageItems = photoAlbum.getPhotos();
		for (PhotoUpImageItem photoUpImageItem : photoUpImageItems) {
			if (photoUpImageItem.isSelected()) {
				mPhotoSelectNum++;
				mPhotoSelectList.add(photoUpImageItem);
			}
		}
		mPhotoSelectNumView.setText("完成（" + mPhotoSelectNum + "/" + mPhotoUpCount
				+ "）");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The selection list is dropped when the activity stops; updatePhotoSelectNum rebuilds it
		// on the next done click.
		mPhotoSelectList.clear();
	}
}
