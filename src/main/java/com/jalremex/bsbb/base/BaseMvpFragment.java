/*
 * Adds a presenter to BaseHttpFragment. createPresenter runs when initFragment is called, and
 * onDestroy detaches the presenter and clears the field before the superclass teardown.
 */
package com.jalremex.bsbb.base;

import com.jalremex.bsbb.request.BasePresenter;

public abstract class BaseMvpFragment<A extends BaseHttpActivity, P extends BasePresenter> extends BaseHttpFragment<A> {

    public P presenter;

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

    @Override
    protected void initFragment() {
        // Created before super.initFragment(), so the parent's steps can already use it.
        presenter = createPresenter();
        super.initFragment();
    }
}
