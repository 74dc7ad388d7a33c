/*
 * Detail screen with an app bar and a ListView of banner images. initData fills the list with a
 * BannerImageAdapter, and initListeners wires the back button. App bar offset changes go to
 * ServeDetailAppBarListener, which gets this screen and so can reach its package-private views,
 * such as toolbarView, contentLayout and titleView.
 */
package com.app.ui.serve;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.ui.adapter.BannerImageAdapter;

public class ServeDetailUI extends BaseActivity {

    ImageView backButton;
    TextView titleView;
    ListView listView;
    ConstraintLayout contentLayout;
    AppBarLayout appBarLayout;
    View toolbarView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                goBack();
                break;
        }
    }

    @Override
    protected void initData() {
        // The adapter is given only this screen as context; no item data is passed to it from
        // here.
        listView.setAdapter(new BannerImageAdapter(this));
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
        // The listener is added after the views are found in initViews, because appBarLayout must
        // already be set.
        appBarLayout.addOnOffsetChangedListener(new ServeDetailAppBarListener(this));
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.back_button);
        titleView = (TextView) findView(R.id.title_text);
        listView = (ListView) findView(R.id.listview);
        contentLayout = (ConstraintLayout) findView(R.id.layout_content);
        appBarLayout = (AppBarLayout) findView(R.id.appBarLayout);
        toolbarView = findView(R.id.toolbar_view);
    }
}
