/*
 * Shows circle categories in one list and circles in a second list, each bound in onCreate to an
 * adapter over a list field of this activity. onCreate wires both adapters, starts a GET for the
 * categories and attaches the category click listener. The response listener, the error listener
 * and the click listener all receive the activity itself. Every request carries the activity's TAG
 * so that onDestroy can cancel whatever is still pending.
 */
package com.renrerix.dafan.topic.ui;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.circle.Circle;
import com.renrerix.dafan.bean.circle.CircleSelectionGroup;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.topic.adapter.CircleCategoryAdapter;

import java.util.ArrayList;

/** 
  * @Description: 圈子分类与圈子列表页面
  */
public class CircleActivity extends BaseActivity {

	        
	    private ListView mCircleCategoryListView;
	    ArrayList<CircleSelectionGroup> mTopicCircleCategoryList = new ArrayList<CircleSelectionGroup>();
	    ArrayList<Circle> mTopicCircleList = new ArrayList<Circle>();

	    private ListView mCircleListView;
	    CircleCategoryAdapter mCircleCategoryAdapter;
	    CircleListAdapter mCircleListAdapter;
	    

	    /**
	     * 加载圈子分类
	     */
	    final void loadCircleCategoryData() {
	        // The category URL is written out here instead of coming from UrlConfig. The answer
	        // goes to CircleCategoryResponseListener on success or to CircleErrorListener on
	        // failure.
	        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET,
	                "http://203.0.113.1:3080/ipang8-web/service/circle/category/index",new CircleCategoryResponseListener(this),new CircleErrorListener(this));
	        request.setTag(TAG);
	        RequestManager2.getInstance(this).addRequest(request);
	    }

	    @Override
	    protected void initView() {
	        setTitleBarHeading("圈子");//设置标题
	        mCircleCategoryListView = (ListView)findViewById(R.id.topic_circle_category);
	        mCircleListView = (ListView)findViewById(R.id.topic_circle_item);
	    }

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_circle);

	        // One controller is shared by both lists, and each child fades in 0.1 of the
	        // animation's duration after the one before it, so the fifth row starts at 0.4. Both
	        // list fields are assigned only in initView, so they must already be set by this
	        // point.
	        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
	        LayoutAnimationController controller = new LayoutAnimationController(animation, 0.1f);
	        mCircleCategoryListView.setLayoutAnimation(controller);
	        mCircleListView.setLayoutAnimation(controller);

	        // 加载圈子类型,适配数据
	        mCircleCategoryAdapter = new CircleCategoryAdapter(this,mTopicCircleCategoryList);
	        mCircleCategoryListView.setAdapter(mCircleCategoryAdapter);
	        //展示右边的圈子
	        mCircleListAdapter = new CircleListAdapter(this,this,mTopicCircleList);
	        mCircleListView.setAdapter(mCircleListAdapter);
	        //加载类型数据
	        loadCircleCategoryData();
	        //给左边菜单设置点击事件
	        mCircleCategoryListView.setOnItemClickListener(new CircleCategoryItemClickListener(this));
	    }

	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // Cancels by the same TAG that loadCircleCategoryData sets, so category requests still
	        // pending are dropped once the activity is gone.
	        RequestManager2.getInstance(this).cancelRequests(TAG);
	    }
}
