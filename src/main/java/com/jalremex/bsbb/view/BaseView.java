/*
 * Shared by the view interfaces here: loading, toast, empty and error states, plus the hosting
 * activity.
 */
package com.jalremex.bsbb.view;

import com.hjq.base.BaseActivity;

public interface BaseView {

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 显示吐司
     */
    void showToast(String text);


    /**
     * 页面所在的 Activity
     */
    BaseActivity getBaseActivity();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 显示空提示
     */
    void showEmpty();

    /**
     * 显示错误提示
     */
    void showError();
}
