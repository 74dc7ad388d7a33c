package com.app.ui.service;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hjq.dialog.OnShareListener;
import com.jalremex.bsbb.R;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.jalremex.bsbb.util.WxHelper;

class ShareDialogListener implements OnShareListener {
    final TheUserServiceDetailsActivity outer;

    ShareDialogListener(TheUserServiceDetailsActivity activity) {
        this.outer = activity;
    }


    @Override
    public void onPrepareShare(Dialog dialog) {
        // The load is asynchronous. Sharing happens later in ShareBitmapTarget once the bitmap is
        // ready, not during this call.
        Glide.with(this.outer.getActivity()).asBitmap().load(R.mipmap.ic_the_bitmap).into(new ShareBitmapTarget(this));
    }

    @Override
    public void onCaptureShare(Dialog dialog) {
        // Lay out the header view unconstrained so it can be captured as a bitmap
        this.outer.headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure because it uses the measured size. Unconstrained, the view
        // takes its natural size.
        this.outer.headerView.layout(0, 0, this.outer.headerView.getMeasuredWidth(), this.outer.headerView.getMeasuredHeight());
        Bitmap staticImg = QMUIDrawableHelper.createBitmapFromView(this.outer.headerView);
        WxHelper.shareImage(this.outer.getActivity(), staticImg, 1);
    }
}
