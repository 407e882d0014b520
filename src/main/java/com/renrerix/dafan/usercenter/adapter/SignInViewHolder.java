/*
 * Caches a sign-in row's date and mark TextViews so recycled rows skip the view lookups.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.widget.TextView;

class SignInViewHolder {

    TextView dateView;
    TextView signView;
}
