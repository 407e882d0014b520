/*
 * Fills an AdapterView with one cell per day, where position N stands for the date N 24-hour steps
 * after startDate. Cells whose index is below the elapsed-day count show the missed label. Later
 * cells show a blank circle. Any cell whose date string matches a record in the shared SignInInfo
 * is drawn as signed. getCount takes the number of cells from sectionDay, setSignInInfo moves
 * startDate, and addRecord appends a record and then asks the view to redraw.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.usercenter.bean.SignInInfo;
import com.renrerix.dafan.usercenter.bean.SignInRecord;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.Logger;

import java.util.Iterator;

public class SignInAdapter extends BaseAdapter {
    private static final String TAG = SignInAdapter.class.getSimpleName();

    private Context context;
    private SignInInfo signInInfo;
    /**
     * 86,400,000 ms, so position 3 maps to startDate + 259,200,000, three fixed 24-hour steps
     * later.
     */
    private long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Epoch millis of the cell at position 0; the constructor sets it to a fixed date and
     * setSignInInfo sets it to firstDate.
     */
    private long startDate;
    /**
     * Whole days from the first sign-in date, or a fixed default, to today; getView recomputes it
     * before drawing each row.
     */
    private int elapsedDays;
    private int tinySpacing;
    private int hugeSpacing;
    private int smallSpacing;
    /**
     * Shared by every row: missed cells stretch to full width, while signed and upcoming cells are
     * hugeSpacing squares, both with the same margins.
     */
    private LinearLayout.LayoutParams missedLayoutParams;
    private LinearLayout.LayoutParams signedLayoutParams;

    public SignInAdapter(Context context, SignInInfo signInInfo) {
        this.startDate = DateUtil.parseToMillis("2015-07-01", "yyyy-MM-dd");
        this.context = context;
        this.signInInfo = signInInfo;
        tinySpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        smallSpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_small);
        hugeSpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_huge);
        missedLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hugeSpacing);
        missedLayoutParams.setMargins(smallSpacing, tinySpacing, smallSpacing, tinySpacing);
        signedLayoutParams = new LinearLayout.LayoutParams(hugeSpacing, hugeSpacing);
        signedLayoutParams.setMargins(smallSpacing, tinySpacing, smallSpacing, tinySpacing);
        elapsedDays = countElapsedDays();
    }

    /**
     * Applies the background only when sign-in info exists; with null info the gray circle set at
     * the start of getView stays.
     */
    private void setItemBackground(TextView view, int position, int color) {
        if (signInInfo != null) {
            view.setBackgroundResource(color);
        }
    }

    /**
     * Both ends are yyyy-MM-dd strings, so the time of day is dropped before DateUtil.daysBetween
     * counts the gap; null info falls back to a fixed begin date.
     */
    public int countElapsedDays() {
        long currentMillis = System.currentTimeMillis();
        String beginDay = signInInfo == null ? "2015-08-31" : signInInfo.getFirstDate();
        String endDay = DateUtil.formatTime(currentMillis, "yyyy-MM-dd");
        return DateUtil.daysBetween(beginDay, endDay);
    }

    /**
     * Position 0 is startDate itself; position 2 is startDate plus 172,800,000 ms, formatted as
     * yyyy-MM-dd.
     */
    public String getDateString(int position) {
        long positionDate = startDate + position * ONE_DAY_MILLIS;
        return DateUtil.formatTime(positionDate, "yyyy-MM-dd");
    }

    /**
     * Replaces the sign-in info and starts the calendar at its first date.
     */
    public void setSignInInfo(SignInInfo signInInfo) {
        this.signInInfo = signInInfo;
        // A null argument throws NullPointerException here; nothing calls notifyDataSetChanged, so
        // the caller must refresh the view.
        startDate = DateUtil.parseToMillis(signInInfo.getFirstDate(), "yyyy-MM-dd");
    }

    /**
     * Appends a record dated at this cell's day, so the next getView pass draws it as signed.
     * signInInfo and its list must be non-null and the list must accept add. The record is given a
     * new empty SignInInfo, not this adapter's.
     */
    public void addRecord(int position) {
        SignInRecord signInRecord = new SignInRecord(new SignInInfo(), DateUtil.formatTime(startDate + position * ONE_DAY_MILLIS, "yyyy-MM-dd"));
        signInInfo.getList().add(signInRecord);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Without info the calendar shows 30 cells; otherwise sectionDay must be decimal integer
        // text, or Integer.valueOf throws NumberFormatException.
        return signInInfo == null ? 30 : Integer.valueOf(signInInfo.getSectionDay());
    }

    @Override
    public Object getItem(int position) {
        // Items are identified only by index; getItem and getItemId both return the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignInViewHolder holder;
        // Inflates a row only when no recycled view is passed in; the holder stored as the tag
        // spares later findViewById calls.
        if (convertView == null) {
            holder = new SignInViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_in, parent, false);
            holder.dateView = (TextView) convertView.findViewById(R.id.date_text);
            holder.signView = (TextView) convertView.findViewById(R.id.sign_image);
            convertView.setTag(holder);
        } else {
            holder = (SignInViewHolder) convertView.getTag();
        }
        // Clears the look left by a recycled row; for the same reason each branch below also sets
        // the text and layout params.
        holder.signView.setBackgroundResource(R.drawable.circle_indicator_gray);
        // Recomputed per row so the missed range follows the current date even if the day changes
        // while the list is on screen.
        elapsedDays = countElapsedDays();
        Logger.debug(TAG, "" + elapsedDays);

        // Example: with elapsedDays 5, positions 0 to 4 get the missed look and 5 onward the blank
        // circle, before records are checked.
        if (position < elapsedDays) {
            holder.signView.setText("漏签");
            holder.signView.setLayoutParams(missedLayoutParams);
            holder.signView.setGravity(Gravity.CENTER);
            setItemBackground(holder.signView, position, R.drawable.shape_fillet_gray);
        } else {
            setItemBackground(holder.signView, position, R.drawable.circle_indicator_white);
            holder.signView.setLayoutParams(signedLayoutParams);
            holder.signView.setText("");
        }
        // Records override both looks; matching compares yyyy-MM-dd strings exactly, so a date in
        // any other format never matches, and duplicates just repeat the same settings.
        if (signInInfo != null) {
            if (signInInfo.getList() != null) {
                Iterator<SignInRecord> iterator = signInInfo.getList().iterator();
                while (iterator.hasNext()) {
                    String date = iterator.next().getSignDate();
                    if (DateUtil.formatTime(startDate + position * ONE_DAY_MILLIS, "yyyy-MM-dd").equals(date)) {
                        holder.signView.setBackgroundResource(R.drawable.mall_shop_cart_btn_child_selected);
                        holder.signView.setLayoutParams(signedLayoutParams);
                        holder.signView.setText("");
                    }
                }
            }
        }
        // Shows month and day only, for example 07-03.
        holder.dateView.setText(DateUtil.formatTime(startDate + position * ONE_DAY_MILLIS, "MM-dd"));
        return convertView;
    }
}
