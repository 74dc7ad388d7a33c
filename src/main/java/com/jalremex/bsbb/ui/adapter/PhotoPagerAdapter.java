/*
 * Pages through a list of image URLs, creating one zoomable PhotoView per page on demand and
 * removing it when the pager discards it. Tapping any page finishes the hosting activity.
 */
package com.jalremex.bsbb.ui.adapter;

import com.jalremex.bsbb.util.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import uk.co.senab.photoview.PhotoView;

import java.util.List;


public final class PhotoPagerAdapter extends PagerAdapter implements View.OnClickListener{

    private Activity activity;

    private List<String> imageUrls;

    public PhotoPagerAdapter(Activity activity, List<String> urls) {
        this.activity = activity;
        this.imageUrls = urls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup ct, int pos) {
        // Views are not reused: each instantiation creates and loads a new one. getCount requires
        // the URL list to be non-null.
        PhotoView photoView = new PhotoView(activity);
        photoView.setOnClickListener(this);
        ImageLoader.loadImage(photoView,imageUrls.get(pos));
        ct.addView(photoView);
        return photoView;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
