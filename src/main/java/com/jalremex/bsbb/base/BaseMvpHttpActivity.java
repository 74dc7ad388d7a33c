package com.jalremex.bsbb.base;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.jalremex.bsbb.request.BasePresenter;

/**
 * Holds the presenter for this activity and detaches it on destroy.
 */
public abstract class BaseMvpHttpActivity<A extends BasePresenter> extends BaseHttpActivity{

    public A presenter;

    /**
     * 禁止改变字体的百分比适配
     */
    @Override
    public Resources getResources() {
        try {
            Resources resources = super.getResources();
            Configuration config = new Configuration();
            config.setToDefaults();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            return resources;
        } catch (Exception e) {
            return super.getResources();
        }
    }

    @Override
    protected void initActivity() {
        // The presenter is created before super.initActivity(), so it already exists during the
        // layout, view and data steps.
        presenter = createPresenter();
        super.initActivity();
    }

    protected abstract A createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the activity is destroyed before initActivity() ran or when createPresenter returned
        // null.
        if(presenter != null){
            presenter.detachView();
        }
    }
}
