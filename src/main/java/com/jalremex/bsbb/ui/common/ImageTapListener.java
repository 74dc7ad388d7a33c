/*
 * Photo tap handler that closes the whole image viewer when any point of the photo is tapped.
 */
package com.jalremex.bsbb.ui.common;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class ImageTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final BigImagePagerActivity.ImagePagerAdapter adapter;

    ImageTapListener(BigImagePagerActivity.ImagePagerAdapter imagePagerAdapter) {
        adapter = imagePagerAdapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Reaches the activity through the adapter's getActivity, which returns the outer
        // BigImagePagerActivity.
        adapter.getActivity().finish();
    }
}
