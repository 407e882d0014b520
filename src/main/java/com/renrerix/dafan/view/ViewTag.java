/*
 * Shows an array of strings as checkbox tags that wrap into horizontal rows stacked vertically.
 * setData clears old rows, stores the strings and builds new rows. A row fills until the next
 * tag's measured width would pass the usable width, then a new row starts. Checking a tag reports
 * its index to the listener. A resource given to setBackgroundResource reaches only tags built
 * later, so call it before setData. getChildTagAt and setSelection walk the rows and count tags
 * from 1.
 */
package com.renrerix.dafan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ScreenUtil;

public class ViewTag extends LinearLayout {
	private Context context;
	private int parentWidth;
	private static final String TAG="ViewTag";
	private String[] strs;
	private int resId;
	OnItemClickListener onItemClickListener;
	public ViewTag(Context context,AttributeSet attrs){
		super(context,attrs);
		this.setOrientation(LinearLayout.VERTICAL);
		this.context=context;
	}

	public ViewTag(Context context,AttributeSet attrs, int defStyle) {
		super(context,attrs, defStyle);
		this.setOrientation(LinearLayout.VERTICAL);
		this.context=context;
	}
	
	public ViewTag(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		this.context=context;
	}
	
	private void init(){
		// Screen width is used here, replacing any width stored by onMeasure.
		parentWidth = ScreenUtil.getScreenWidth(context);
		CheckBox checkBox;
		LinearLayout linearLayout = new LinearLayout(context);
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// This one params object is shared by every row this call creates.
		params.setMargins(0, 5, 0, 5);
		linearLayout.setLayoutParams(params);
		this.addView(linearLayout);
		int layoutWidth=0;
		final int showWidth = parentWidth - getPaddingRight() - getPaddingLeft();
		for (int i = 0; i < strs.length; i++) {
			final int index=i;
			checkBox = getCheckBox(i);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Only checking fires the callback, not unchecking, and nothing here unchecks
					// other tags.
					if(isChecked&&onItemClickListener!=null){
						onItemClickListener.onItemClick(buttonView, index);
					}
					
				}
				
			});
			int checkBoxWidth = getCheckBoxWidth(checkBox);
			// A new row starts once the tag no longer fits, e.g. showWidth 1000, used 900, tag
			// 150: 900 > 850, so the tag opens a fresh row.
			if (layoutWidth > (showWidth - checkBoxWidth)) {
				layoutWidth = 0;
				linearLayout = new LinearLayout(context);
				linearLayout.setLayoutParams(params);
				this.addView(linearLayout);
			}
			layoutWidth+=checkBoxWidth;
			linearLayout.addView(checkBox);
			Logger.debug(TAG, "layoutWidth--->"+layoutWidth);
		}
	}
	
	
	/**
	 * Counting starts at 1, so with rows of 3 and 2 tags, index 4 returns the second row's first
	 * tag; 0 or a number past the last tag returns null.
	 */
	public CheckBox getChildTagAt(int index){
		int count=0;
		for(int i=0;i<this.getChildCount();i++){
			LinearLayout linearLayout=(LinearLayout)this.getChildAt(i);
			for(int j=0;j<linearLayout.getChildCount();j++){
				count++;
				if(index==count){
					return (CheckBox) linearLayout.getChildAt(j);
				}
			}
		}
		
		return null;
	}
	
	public int getTagCount(){
		// Returns 0 until setData has been called.
		return strs==null?0:strs.length;
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		MeasureSpec.getMode(widthMeasureSpec);
		// Stores the measured content width; init replaces it with the screen width when it next
		// runs.
		parentWidth = MeasureSpec.getSize(widthMeasureSpec)-getPaddingLeft()-getPaddingRight();
		this.invalidate();
	}
	
	private int getCheckBoxWidth(CheckBox checkBox) {
		if (null == checkBox) {
			new NullPointerException("CheckBox is null");
		}
		checkBox.measure(MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED));
		// The extra 20 matches the 20-pixel left margin set in getCheckBox, so row widths include
		// the gap.
		return checkBox.getMeasuredWidth()+20;
	}
	
	
	@Override
	public void setBackgroundResource(int resid) {
		// The container's own background is not changed; the id is kept for tags built later, and
		// 0 selects the default sel_checkbox_tag.
		this.resId=resid;
	}

	/**
	 * 添加标签列表
	 * @param strs
	 */
	public void setData(String[] strs){
		removeAllViews();
		this.strs=strs;
		init();
	}
	
	private CheckBox getCheckBox(final int index) {
		CheckBox checkBox = (CheckBox) LayoutInflater.from(context)
				.inflate(R.layout.view_tag, null);
		// The view's tag holds the tag's index in strs.
		checkBox.setTag(index);
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(20, 0, 0, 0);
		checkBox.setLayoutParams(params);
		// A drawable with no bitmap hides the checkbox mark, leaving only the background and text.
		checkBox.setButtonDrawable(new BitmapDrawable());
		if(resId==0){
			checkBox.setBackgroundResource(R.drawable.sel_checkbox_tag);
		}else{
			checkBox.setBackgroundResource(resId);
		}
		
		// Two spaces on each side pad the text inside the tag background.
		checkBox.setText("  "+strs[index]+"  ");
		return checkBox;
	}
	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.onItemClickListener=onItemClickListener;
	}
	
	/**
	 * Uses the same 1-based count as getChildTagAt; checking the tag also fires the listener.
	 */
	public void setSelection(int index){
		int count=0;
		for(int i=0;i<this.getChildCount();i++){
			LinearLayout linearLayout=(LinearLayout)this.getChildAt(i);
			for(int j=0;j<linearLayout.getChildCount();j++){
				count++;
				if(index==count){
					((CheckBox)(linearLayout.getChildAt(j))).setChecked(true);
				}
			}
		}
	}

	public interface OnItemClickListener {
		public void onItemClick(CompoundButton buttonView, int index);
	}

}
