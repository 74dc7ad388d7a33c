/*
 * Placeholder screen that only inflates the comments layout; it builds no presenter, fills no
 * views and loads no data.
 */
package com.jalremex.bsbb.ui.comments;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.request.PlaceholderPresenter;
import com.jalremex.bsbb.view.EmptyView;

/**
 * 他人评论
 */
public class TheUserCommentsActivity extends BaseMvpHttpActivity<PlaceholderPresenter> implements EmptyView{
    @Override
    protected void initViews() {

    }

    @Override
    protected PlaceholderPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // The layout is shared by name with other comment screens, so edits to it affect this
        // screen too.
        return R.layout.comments_activity;
    }

    @Override
    protected int getTitleBarId() {
        // Zero is returned as the title bar id, so no title bar view is looked up here.
        return 0;
    }
}
