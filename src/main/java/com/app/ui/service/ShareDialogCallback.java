/*
 * Carries out the two share actions of a share dialog for the service details screen.
 * onPrepareShare only starts an asynchronous Glide load of a bundled image; the sharing itself
 * happens later in ServiceImageBitmapTarget. onCaptureShare works synchronously: it lays out the
 * activity's header view, draws it into a bitmap and passes that to WxHelper.shareImage.
 */
package com.app.ui.service;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.dialog.OnShareListener;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.util.WxHelper;

class ShareDialogCallback implements OnShareListener {

    final TheUserServiceDetailsActivity activity;

    ShareDialogCallback(TheUserServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepareShare(Dialog dialog) {
        RequestBuilder<Bitmap> builds = Glide.with(activity.getBaseActivity()).asBitmap();
        builds.load(R.mipmap.ic_the_bitmap);
        builds.into(new ServiceImageBitmapTarget(this));
    }

    @Override
    public void onCaptureShare(Dialog dialog) {
        // UNSPECIFIED in both directions measures the header at its full wanted size, so the
        // bitmap takes that size rather than the header's current on-screen bounds.
        activity.headerView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        activity.headerView.layout(0,0,
                activity.headerView.getMeasuredWidth(),
            activity.headerView.getMeasuredHeight());
        Bitmap bitmap = com.qmuiteam.qmui.util.QMUIDrawableHelper.createBitmapFromView(activity.headerView);
        WxHelper.shareImage(activity.getBaseActivity(),bitmap,1);
    }
}
