/*
 * Fragment that only supplies the fragment_blank layout; its click handler and every init hook are
 * empty, so it shows that layout with no data or listeners.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseFragment;

public class BlankFragment extends BaseFragment {
    @Override // com.jalremex.bsbb.base.BaseFragment
    public void onClick(View v) {
    }

    @Override // com.jalremex.bsbb.base.BaseFragment
    protected int getLayoutId() {
        // The layout id is all this class gives BaseFragment.
        return R.layout.fragment_blank;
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
