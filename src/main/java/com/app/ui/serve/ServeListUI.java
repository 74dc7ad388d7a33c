/*
 * Shows a category's services in two tabs, each a ServiceListFragment in a ViewPager under a
 * MagicIndicator tab bar. parseIntent reads categoryId, categoryIds and name from the launching
 * URI. createFragments then hands these values to each fragment along with its tab type, so
 * parsing has to run first. The title starts as the cached "serveName" and is replaced by the
 * URI's name when one is present.
 */
package com.app.ui.serve;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.ui.adapter.FragmentsPagerAdapter;
import com.jalremex.bsbb.ui.fragment.ServiceListFragment;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ServeListUI extends BaseActivity {

    ImageView backButton;
    TextView titleView;
    ViewPager viewPager;
    MagicIndicator magicIndicator;

    FragmentsPagerAdapter pagerAdapter;
    private CommonNavigator commonNavigator;
    /**
     * createFragments makes one fragment per title, so adding a title here also adds a page.
     */
    String[] tabTitles = {"综合排序", "距离"};
    private List<Fragment> mFragments = new ArrayList<>();

    int categoryId;
    String serveName;
    String categoryIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_list;
    }

    private void createFragments() {
        // Tab types are 1-based: the first title gets type 1 and the second gets type 2.
        for (int i = 1; i <= tabTitles.length; i++) {
            Fragment fragment = new ServiceListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putInt("categoryId", categoryId);
            // categoryIds is still null when the URI lacks it, and the fragment receives that
            // null.
            bundle.putString("categoryIds", categoryIds);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    protected void initData() {
        parseIntent(getIntent());
        createFragments();

        pagerAdapter =
                new FragmentsPagerAdapter(getSupportFragmentManager(), mFragments);
        // A limit of 1 keeps the page next to the current one alive, so with two tabs both
        // fragments stay alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new ServeTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator and the pager on the same page as either one changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.back_button);
        titleView = (TextView) findView(R.id.title_text);
        titleView.setText(CacheManager.getInstance(this).getString("serveName"));
        viewPager = (ViewPager) findView(R.id.view_pager);
        magicIndicator = (MagicIndicator) findView(R.id.magic_indicator);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                goBack();
                break;
        }
    }

    private void parseIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String category_id = uri.getQueryParameter("categoryId");
            if (!StringUtils.isEmptyOrZero(category_id)) {
                // Integer.valueOf result is unboxed into the int field. Non-numeric text throws
                // NumberFormatException.
                categoryId = Integer.valueOf(category_id);
                Logger.getInstance().error(category_id);
            }
            if (!StringUtils.isEmptyString(uri.getQueryParameter("categoryIds"))) {
                categoryIds = uri.getQueryParameter("categoryIds");
                Logger.getInstance().error(uri.getQueryParameter("categoryIds"));
            }
            if (!StringUtils.isEmptyString(uri.getQueryParameter("name"))) {
                serveName = uri.getQueryParameter("name");
                Logger.getInstance().error(uri.getQueryParameter("name"));
                // Writes to titleView, so initViews must have found it before initData calls
                // parseIntent.
                titleView.setText(serveName);
            }
        }
    }
}
