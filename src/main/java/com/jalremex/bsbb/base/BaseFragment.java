/*
 * Base class for fragments. It inflates getLayoutId without attaching the view to the container
 * and keeps the root in rootView. It then runs its init hooks from onCreateView, and the hook
 * names forward to one another so pages can override any alias. findView searches only under
 * rootView, through a per-view SparseArray cache. Clicks registered with setOnClick go to
 * onViewClick. onResume and onPause mark the page's start and end in MobclickAgent under the class
 * name.
 */
package com.jalremex.bsbb.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.jalremex.bsbb.R;

/**
 * Fragment base. Subclass hooks run from onCreateView in this order: presenter, views, listeners,
 * data.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    private SparseArray<View> viewCache;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Recreated on each onCreateView, so views cached from an earlier root are dropped when
        // the view is rebuilt.
        viewCache = new SparseArray<>();
        rootView = inflater
                .inflate(getLayoutId(), container, false);
        initPresenter();
        initComponents();
        return rootView;
    }

    private void initComponents() {
        initViews();
        // initExtra runs after initViews and receives the freshly inflated root.
        initExtra(rootView);
        initListeners();
        initData();
    }

    /** The hooks under the names the pages give them; each defaults to the next. */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initViews() {
        findViews();
    }

    protected void findViews() {
    }

    protected void initExtra(View view) {
    }

    protected void initListeners() {
        // Because this forwards to initView, initView runs after initExtra and before initData.
        initView();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initPresenter() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible();
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
        } else {
            this.isVisibleToUser = false;
        }
    }


    /**
     * Holds the last setUserVisibleHint value, and stays false until that method is first called
     * with true.
     */
    protected boolean isVisibleToUser = false;

    public <E extends View> E findView(int resId) {
        // Returns null before onCreateView has inflated the root. Like the activity cache, it
        // stores a null result, so a missing id is looked up again next time.
        if (rootView != null) {
            View view = viewCache.get(resId);
            if (view == null) {
                view = rootView.findViewById(resId);
                viewCache.put(resId, view);
            }
            return (E) view;
        }
        return null;
    }

    public <E extends View> void setOnClick(E view) {
        view.setOnClickListener(this);
    }

    public void setClickListener(View view) {
        setOnClick(view);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected void onViewClick(View view) {
    }

    public void openActivity(Class<?> targetClass) {
        openActivity(targetClass, null);
    }

    public void openActivity(Class<?> targetClass, Bundle bundle) {
        final Intent intent = new Intent();
        // Needs an attached fragment, because getActivity() is used both for the intent and for
        // the transition. Unlike BaseActivity, no NEW_TASK flag is set here.
        intent.setClass(getActivity(), targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }
}
