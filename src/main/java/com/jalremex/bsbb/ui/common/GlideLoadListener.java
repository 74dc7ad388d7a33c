/*
 * Glide request listener for one viewer page that hides that page's ProgressBar when the image
 * either loads or fails. Each page gets its own instance bound to its own bar, so one page's
 * result never hides another page's spinner.
 */
package com.jalremex.bsbb.ui.common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideLoadListener implements RequestListener<Drawable> {
    final BigImagePagerActivity.ImagePagerAdapter adapter;
    final ProgressBar progressBar;

    GlideLoadListener(BigImagePagerActivity.ImagePagerAdapter imagePagerAdapter, ProgressBar progressBar) {
        adapter = imagePagerAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still deliver the drawable to the PhotoView target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still apply the error drawable configured in the request
        // options.
        return false;
    }
}
