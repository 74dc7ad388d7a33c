package com.hjq.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the hjq "base" module's BaseActivity (not published): the root of the app's
 * screens. onCreate runs initActivity: the layout, then initView, then initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    /** The title bar's view id, 0 for none. */
    protected int getTitleId() {
        return 0;
    }

    protected void initView() {
    }

    protected abstract void initData();

    /** The root view of the layout. */
    public View getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public BaseActivity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> type) {
        startActivity(new Intent(this, type));
    }
}
