package com.renrerix.dafan.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's support fragments: keeps the context it is attached to in {@link #context}.
 */
public class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
