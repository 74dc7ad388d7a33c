/*
 * Glide target that receives the bitmap loaded in ShareDialogCallback.onPrepareShare. Once the
 * bitmap is ready, it shares it through WxHelper.shareMiniProgram together with the service title,
 * the service id and the "userId" intent extra.
 */
package com.app.ui.service;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalremex.bsbb.util.WxHelper;

class ServiceImageBitmapTarget extends SimpleTarget<Bitmap> {

    final ShareDialogCallback owner;

    ServiceImageBitmapTarget(ShareDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        WxHelper.shareMiniProgram(owner.activity.getBaseActivity(),
                resource, owner.activity.serviceBean.getTitle(),
                owner.activity.serviceId,
                owner.activity.getIntent().getStringExtra("userId"));

    }
}
