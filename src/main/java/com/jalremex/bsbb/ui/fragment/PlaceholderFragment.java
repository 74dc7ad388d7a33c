/*
 * Fragment that only supplies the fragment_place_holder layout. Its click handler and all init
 * hooks are empty, so it shows that layout without loading data or wiring listeners.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseFragment;

public class PlaceholderFragment extends BaseFragment {
    @Override // com.jalremex.bsbb.base.BaseFragment
    public void onClick(View v) {
    }

    @Override // com.jalremex.bsbb.base.BaseFragment
    protected int getLayoutId() {
        // BaseFragment gets only this layout id from the class.
        return R.layout.fragment_place_holder;
    }

    @Override // com.jalremex.bsbb.base.BaseFragment
    protected void initData() {
    }

    @Override // com.jalremex.bsbb.base.BaseFragment
    protected void initListeners() {
    }

    @Override // com.jalremex.bsbb.base.BaseFragment
    protected void initViews() {
    }
}
