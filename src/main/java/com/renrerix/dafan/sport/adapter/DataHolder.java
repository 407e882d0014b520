/*
 * Caches a user info row's text view so recycled rows skip the lookup.
 */
package com.renrerix.dafan.sport.adapter;

import android.widget.TextView;

class DataHolder{
    TextView dataView;//数据
}
