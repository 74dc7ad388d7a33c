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
 * Fragment base. Subclass hooks run from onCreateView in this order: presenter, views, listeners.
 */
public abstract class BaseFragment2 extends Fragment implements View.OnClickListener {
    public View rootView;
    private SparseArray<View> viewCache;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new cache for each view hierarchy, so views from a destroyed hierarchy are never
        // returned.
        viewCache = new SparseArray<>();
        rootView = inflater
                .inflate(getLayoutId(), container, false);
        // The presenter is set up before initViews, so view setup can already use it.
        initPresenter();
        initComponents();
        return rootView;
    }

    private void initComponents() {
        initViews();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initPresenter();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end are keyed by class name and must stay paired.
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
     * Updated only through setUserVisibleHint. It stays false when no hint is ever delivered.
     */
    protected boolean isVisibleToUser = false;

    public <E extends View> E findView(int resId) {
        // Null before onCreateView, because there is no rootView to search yet.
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

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View view);

    public void openActivity(Class<?> targetClass) {
        openActivity(targetClass, null);
    }

    /**
     * Unlike BaseActivity.startActivity, no NEW_TASK flag is set here.
     */
    public void openActivity(Class<?> targetClass, Bundle bundle) {
        final Intent intent = new Intent();
        intent.setClass(getActivity(), targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }
}
