/*
 * Receives the bitmap that Glide decodes for sharing and shares the service as a mini program
 * through WxHelper. It passes the service title, the service id and the "userId" extra from the
 * activity's launching intent.
 */
package com.app.ui.service;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalremex.bsbb.util.WxHelper;

class ShareBitmapTarget extends SimpleTarget<Bitmap> {
    final ShareDialogListener outer;

    ShareBitmapTarget(ShareDialogListener listener) {
        this.outer = listener;
    }


    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        WxHelper.shareMiniProgram(this.outer.outer.getActivity(), resource, this.outer.outer.serviceBean.getTitle(), this.outer.outer.serviceId, this.outer.outer.getIntent().getStringExtra("userId"));
    }
}
