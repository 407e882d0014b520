/*
 * Builds histogram rows from calorie records, each row holding a consumption bar and an intake bar
 * of equal size. Rows are recycled through a holder stored as the view tag, and the bar height
 * depends only on position, never on the record.
 */
package com.renrerix.dafan.sport.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.CalorieRecord;
import com.renrerix.dafan.util.DensityUtil;

import java.util.ArrayList;

/**
 * 卡路里加热量消耗显示
 */
public class HistogramListAdapter extends AbstractBaseAdapter<CalorieRecord> {

	public HistogramListAdapter(Context context,ArrayList<CalorieRecord> data) {
		super(context,data);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {

		ConsumeIntakeHolder holder = null;
		if(convertView == null){
			holder = new ConsumeIntakeHolder();
			convertView = inflater.inflate(R.layout.item_histogram, null);
			holder.consumeView = convertView.findViewById(R.id.view_consume);
			holder.intakeView = convertView.findViewById(R.id.view_intake);
			convertView.setTag(holder);
		}else{
			holder = (ConsumeIntakeHolder) convertView.getTag(); 
		}
		
		// Only the row at position 10 is fully opaque; every other row is drawn at half alpha.
		if(position == 10){
			convertView.setAlpha(1.0f);
		}else{
			convertView.setAlpha(0.5f);
		}
		
		// Width is 20 dp converted to pixels. Height is 200 divided by position plus one in
		// integer math, so position 0 gets 200, position 3 gets 50 and position 200 or more gets
		// 0.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 20.0f), 200/(position+1));
		params.gravity = Gravity.BOTTOM;
		holder.consumeView.setLayoutParams(params);
		// Both bars share one LayoutParams object, so their sizes always match.
		holder.intakeView.setLayoutParams(params);
		return convertView;
	}

}
