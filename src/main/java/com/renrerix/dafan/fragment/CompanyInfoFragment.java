/*
 * Shows the company information page from a static layout, with no state or listeners.
 */
package com.renrerix.dafan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;

/**
 * 公司信息: the first page of the home container.
 */
public class CompanyInfoFragment extends Fragment {

    public static CompanyInfoFragment newInstance() {
        return new CompanyInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_company_info, container, false);
    }
}
