/*
 * Builds a title bar from the view_title_bar layout with a green background, a back button that
 * finishes the hosting Activity, and a main title text view. Both inflating constructors add the
 * layout's children to this bar. onFinishInflate then looks up the button and title view, and the
 * setters need those fields.
 */
package com.renrerix.dafan.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;

/**
 * 标题栏
 * 
 */
public class TitleBar extends LinearLayout
{
	public View view = this;
	public TextView mMainTitleView;
	public ImageButton mLeftButton;
	
	/*
	 * Constructors
	 */
	
	public TitleBar(Context context)
	{
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
		setBackgroundResource(R.color.green);
		// A bar built in code is not inflated from XML, so this call runs the child lookup and
		// wires the back button.
		onFinishInflate();
	}
	
	public TitleBar(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	
	public TitleBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
		setBackgroundResource(R.color.green);
		TypedArray array = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.TitleBar, 0, 0);
		
		int n = array.getIndexCount();
		for (int i = 0; i < n; i++)
		{
			array.getIndex(i);
		}
		
		// The TypedArray must be recycled once reading is done, returning it to the theme's pool.
		array.recycle();
	}
	
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		
		mLeftButton = (ImageButton) findViewById(R.id.title_bar_back);
		mMainTitleView = (TextView) findViewById(R.id.title_bar_main_heading);
		
		mLeftButton.setImageResource(R.drawable.nav_btn_back_white);
		
		if (mLeftButton != null)
		{
			mLeftButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					((Activity) getContext()).finish();
				}
			});
		}
	}
	 	
	public void setTiltBarBackgroundColor(int color) {
		view.setBackgroundColor(color);
	}
	
	public void setTiltBarBackgroundResource(int resid){
		// resid is a color resource; 0 leaves the current background unchanged.
		if(resid!=0){
			view.setBackgroundColor(getResources().getColor(resid));
		}
	}
	
	/**
	 * 设置title上的文本
	 * 
	 * @param resid
	 */
	public final void setTitleText(int resid)
	{
		// resid must be a string resource; the field is set only after onFinishInflate has run.
		mMainTitleView.setText(getContext().getResources().getText(resid));
	}
	
	/**
	 * 设置title上的文本
	 * 
	 * @param text
	 */
	public final void setTitleText(String text)
	{
		mMainTitleView.setText(text);
	}
	
}
