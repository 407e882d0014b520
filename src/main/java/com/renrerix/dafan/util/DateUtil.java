/*
 * Converts between epoch milliseconds and formatted date strings, and renders relative "time ago"
 * labels in Chinese. Each call builds its own SimpleDateFormat in the default time zone, so calls
 * share no formatter. The only shared state is the three millisecond constants read by
 * formatTimeAgo.
 */
package com.renrerix.dafan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * Millisecond lengths of a minute, an hour and a day; a day, 86,400,000, still fits in an int.
	 */
	static int minuteMillis = 60 * 1000;
	static int hourMillis = minuteMillis * 60;
	static int dayMillis = hourMillis * 24;

	public static long parseToMillis(String time, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = null;
		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long ct = date.getTime();
		return ct;
	}

	public static String formatDefault(long time) {
		String format = "yyyy-MM-dd HH:mm";

		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String ctime = sdf.format(new Date(time));

		return ctime;
	}

	public static String formatTime(long time, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String ctime = sdf.format(new Date(time));

		return ctime;
	}


	/**
	 * timeStamp must be a decimal epoch-millisecond string; otherwise Long.valueOf throws
	 * NumberFormatException.
	 */
	public static String formatTimeAgo(String timeStamp) {
		String ago = "刚刚";

		long ts = Long.valueOf(timeStamp);
		long now = System.currentTimeMillis();

		// Buckets step through seconds, minutes, hours and days. A diff of 150,000 ms is 150 s,
		// which is over 60, so the result is 2 minutes ago. A future timestamp gives a negative
		// diff and lands in 刚刚.
		long diff = now - ts;

		long diffS = diff / 1000;
		if (diffS <= 60)
			return ago;

		long diffM = diff / minuteMillis;
		if (diffM < 60)
			return (int) diffM + "分钟前";

		long diffH = diff / hourMillis;
		if (diffH < 24)
			return (int) diffH + "小时前";

		// Only a whole-day count of exactly 1, meaning 24 to 47 hours back, reaches the 昨天 branch
		// with the time of day. Anything older shows the date.
		long diffD = diff / dayMillis;
		if (diffD <= 1)
			return "昨天 " + formatTime(ts, "HH:mm");

		return formatTime(ts, "yyyy-MM-dd");
	}

    /**
     * Parses both yyyy-MM-dd strings and divides the millisecond gap by a day, truncating toward
     * zero. A bdate one day after smdate gives 1, and the reverse gives -1. Unparseable input
     * returns 0.
     */
    public static int daysBetween(String smdate,String bdate){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date sdate = sdf.parse(smdate);
            long between_days=(sdf.parse(bdate).getTime()-sdate.getTime())/(1000*3600*24);

            return (int) between_days;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }
}
