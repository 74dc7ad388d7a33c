package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseFragment2;

/**
 * Shows only the fragment_place_holder layout. Every hook is empty, so it binds no views, loads no
 * data and ignores clicks.
 */
public class PlaceholderFragment extends BaseFragment2 {
    @Override // com.jalremex.bsbb.base.BaseFragment2
    public void onClick(View v) {
    }

    @Override // com.jalremex.bsbb.base.BaseFragment2
    protected int getLayoutId() {
        return R.layout.fragment_place_holder;
    }

    @Override // com.jalremex.bsbb.base.BaseFragment2
    protected void initData() {
    }

    @Override // com.jalremex.bsbb.base.BaseFragment2
    protected void initListeners() {
    }

    @Override // com.jalremex.bsbb.base.BaseFragment2
    protected void initViews() {
    }
}
