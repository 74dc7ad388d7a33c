/*
 * Full-screen photo viewer. It reads a string list named imageList and a starting index from the
 * intent, shows the images in a pager and shows the total count. It closes at once when the list
 * is missing or empty. Page changes go to PhotoPageChangeListener, which holds this activity.
 */
package com.jalremex.bsbb.ui.photo;

import android.widget.TextView;

import butterknife.BindView;

import com.hjq.widget.PhotoViewPager;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseHttpActivity;
import com.jalremex.bsbb.ui.adapter.PhotoPagerAdapter;

import java.util.List;

/**
 *    desc   : 图片预览界面
 */
public class PhotoActivity extends BaseHttpActivity {

    // 图片预览器
    @BindView(R.id.vp_photo_view)
    PhotoViewPager photoViewPager;
    // 图片索引
    @BindView(R.id.tv_photo_index)
    TextView indexTextVeiw;
    // 图片总数
    @BindView(R.id.tv_photo_size)
    TextView sizeTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.photo_activity;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initData() {
        List<String> imageList = getIntent().getStringArrayListExtra("imageList");

        if (imageList != null && imageList.size() > 0) {
            // The adapter is set before the page listener and setCurrentItem, so the pager has
            // pages to move to.
            photoViewPager.setAdapter(new PhotoPagerAdapter(this, imageList));
            photoViewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));

            // 设置图片集合的大小
            sizeTextView.setText(String.valueOf(imageList.size()));

            // 当前需要预览的图片
            int index = getIntent().getIntExtra("index", 0);

            // The index defaults to 0 when the intent has none.
            photoViewPager.setCurrentItem(index);
        } else {
            finish();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    public boolean isSwipeEnabled() {
        // Inverts the base class's answer, so swiping here behaves the opposite way to the
        // default.
        return !super.isSwipeEnabled();
    }
}
