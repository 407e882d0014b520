/*
 * Shows a swipeable full-screen gallery of the image paths passed in the launching Intent,
 * starting at a given index. onCreate reads the list, start position and category from extras,
 * then hands the list to an inner PagerAdapter that inflates one zoomable image view per page and
 * loads it with Glide at screen size. The category extra decides whether each path is loaded as
 * given or first turned into a server path. A text view shows the current page as "n/total".
 */
package com.renrerix.dafan.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ScreenUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.util.ArrayList;

/** 通用图片查看界面 **/

public class PhotoBrowseActivity extends Activity {

	/**
	 * Extra keys read in onCreate; callers must put the list as a string ArrayList and the
	 * position and category as ints.
	 */
	public static final String PHOTO_BROWSE_ACTIVITY_LIST = "photo_browse_activity_list";
	public static final String PHOTO_BROWSE_ACTIVITY_POSTION = "photo_browse_activity_postion";
	public static final String PHOTO_BROWSE_ACTIVITY_CATEGORY = "\"photo_browse_activity_category";
	/**
	 * Only this value loads the path as given; any other category, including the default 0 when
	 * the extra is missing, is passed through UrlConfig.getServiceImagePath first.
	 */
	public static final int PHOTO_LOCAL = 1001;
	public static final int PHOTO_NET = 1002;

	/**
	 * Null when the list extra is absent, in which case the adapter reports zero pages.
	 */
	ArrayList<String> mPhotoList;
	private int mPhotpBrowserPosition;
	private ViewPager mPhotoViewPager;
	private PhotoPagerAdapter mPhotoPagerAdapter;
	TextView mViewPagerIndicator;
	int mPhotoCategory;
	UrlConfig globalProp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (null != intent) {
			globalProp=new UrlConfig(this);
			mPhotoList = intent.getStringArrayListExtra(PHOTO_BROWSE_ACTIVITY_LIST);
			// Zero-based start page, defaulting to the first photo.
			mPhotpBrowserPosition = intent.getIntExtra(PHOTO_BROWSE_ACTIVITY_POSTION, 0);
			mPhotoCategory=intent.getIntExtra(PHOTO_BROWSE_ACTIVITY_CATEGORY, 0);
			setContentView(R.layout.activity_photo_browse);
			
			mPhotoViewPager = (ViewPager) findViewById(R.id.photo_brows_viewPager);
			mViewPagerIndicator = (TextView) findViewById(R.id.viewPager_indicator);
			//设置Adapter
			mPhotoPagerAdapter = new PhotoPagerAdapter(this);
			mPhotoViewPager.setAdapter(mPhotoPagerAdapter);

			//设置ViewPager显示的Page
			mPhotoViewPager.setCurrentItem(mPhotpBrowserPosition);
			// The indicator is one-based: start position 2 with five photos shows "3/5".
			mViewPagerIndicator.setText(mPhotpBrowserPosition + 1 + "/" + mPhotoList.size());
			//设置Listener
			mPhotoViewPager.setOnPageChangeListener(new OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int arg0) {
					
				}
				
				@Override
				public void onPageScrolled(int position, float arg1, int arg2) {
					// Converts the zero-based pager position to the number shown, so position 0 of
					// 4 photos displays "1/4".
					int currentNumber=position + 1;
					mViewPagerIndicator.setText(currentNumber + "/" + mPhotoList.size());
				}
				
				@Override
				public void onPageScrollStateChanged(int arg0) {
					
				}
			});
		}
	}
	
	class PhotoPagerAdapter extends PagerAdapter {
		final PhotoBrowseActivity activity;
		int screenWidth;
		int screenHeight;
		public PhotoPagerAdapter(PhotoBrowseActivity activity){
			this.activity = activity;
			// Screen size is read once here and used both as each page's layout size and as the
			// Glide override, so images are loaded at screen dimensions.
			this.screenWidth =ScreenUtil.getScreenWidth(activity);
			this.screenHeight = ScreenUtil.getScreenHeight(activity);
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View)object);
		}
		@Override
		public int getCount() {
			return null == activity.mPhotoList ? 0 : activity.mPhotoList.size();
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflated without a parent, so layout params are set explicitly next; the layout's
			// root must be a ZoomImageView or this cast fails.
			ZoomImageView imageView = (ZoomImageView) activity.getLayoutInflater().inflate(R.layout.item_photo_brows, null);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(this.screenWidth, this.screenHeight));
			imageView.setBackgroundResource(android.R.color.black);
			String url=activity.mPhotoList.get(position);
			if(PHOTO_LOCAL==activity.mPhotoCategory){
				Glide.with(activity).load(url).animate(R.anim.abc_fade_in).override(this.screenWidth, this.screenHeight).into(imageView);
			}else{
				Glide.with(activity).load(UrlConfig.getServiceImagePath(url)).animate(R.anim.abc_fade_in).override(this.screenWidth, this.screenHeight).into(imageView);
			}
			((ViewPager) container).addView(imageView);
			return imageView;
			
		}
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity comparison works because instantiateItem returns the view itself as the
			// key.
			return arg0 == arg1;
		}

	}
}
