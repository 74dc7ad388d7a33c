/*
 * Banner image loader that makes each page a QMUIRadiusImageView with CENTER_CROP, so the image
 * fills the page and any overflow is trimmed. Loading the image into that view is left to
 * subclasses.
 */
package com.jalremex.bsbb.loader;

import android.content.Context;
import android.widget.ImageView;

import com.hjq.widget.QMUIRadiusImageView;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * 轮播图的图片加载：每页是一张铺满的图片，子类负责加载
 */
public abstract class RadiusImageLoader implements ImageLoaderInterface<QMUIRadiusImageView> {

    @Override
    public QMUIRadiusImageView createImageView(Context context) {
        QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
