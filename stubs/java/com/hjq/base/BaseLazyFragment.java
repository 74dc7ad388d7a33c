package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the hjq "base" module's BaseLazyFragment (not published): a fragment of a
 * BaseActivity that inflates its layout once, keeps it when its view is created again, and runs
 * initFragment (initView, then initData) once, as soon as its view exists and it is visible to
 * the user; a pager page that is not yet shown waits until it is.
 */
public abstract class BaseLazyFragment<A extends BaseActivity> extends Fragment {

    protected A mActivity;
    private View rootView;
    private boolean loaded;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
        } else if (rootView.getParent() instanceof ViewGroup) {
            // a pager that re-creates the page gets the same view back
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint() && !loaded) {
            load();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null && !loaded) {
            load();
        }
    }

    private void load() {
        loaded = true;
        initFragment();
    }

    /** Whether initFragment has run. */
    public boolean isLazyLoad() {
        return loaded;
    }

    protected void initFragment() {
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    /** The title bar's view id, 0 for none. */
    protected int getTitleId() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    public A getAttachActivity() {
        return mActivity;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) rootView.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> type) {
        startActivity(new Intent(mActivity, type));
    }
}
