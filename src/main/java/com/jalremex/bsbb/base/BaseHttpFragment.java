/*
 * Fragment base over BaseUIFragment for pages hosted by a BaseHttpActivity. It binds ButterKnife
 * to the view that the superclass's onCreateView returns and unbinds in onDestroy. Loading, the
 * no-network hint and error messages go through its own LoadingHintHelper and error toast dialogs,
 * all tied to the attached activity.
 */
package com.jalremex.bsbb.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.dialog.ToastDialog;
import com.hjq.dialog.ToastDialogBuilder;
import com.jalremex.bsbb.hint.LoadingHintHelper;

public abstract class BaseHttpFragment<A extends BaseHttpActivity> extends BaseUIFragment<A> {
    // 注解框架
    private Unbinder unbinder;

    // 多种状态切换帮助类
    private final LoadingHintHelper loadingHelper = new LoadingHintHelper();


    @Override
    protected void initFragment() {
        super.initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // ButterKnife 解绑
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showToast(String message) {
        ToastDialogBuilder toastDialog = new ToastDialogBuilder(getAttachActivity());
        toastDialog.setType(ToastDialog.Type.ERROR);
        // A null or empty message shows the same fixed fallback text as the activity's version.
        toastDialog.setMessage(TextUtils.isEmpty(message) ? "未知错误" : message);
        toastDialog.show();
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading(getAttachActivity());
    }

    @Override
    public void hideLoading() {
        loadingHelper.dismissLoading();
    }

    @Override
    public void showError() {
        // getView() is the fragment's root view, and it is null before onCreateView or after the
        // view has been destroyed.
        loadingHelper.showNoNetworkHint(getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the view the superclass returns, and the Unbinder is kept for
        // onDestroy.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // 绑定注解框架
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
