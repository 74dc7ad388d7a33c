/*
 * Starts Glide loads into an ImageView. Each helper builds RequestOptions, creates a request from
 * the given Context, applies the options and binds it to the view, and every one caches the
 * decoded resource on disk. Loads are skipped silently when the context or view is null. The
 * variants differ in placeholder and error drawables and in scaling: none, centre-crop or
 * fit-centre.
 */
package com.jalremex.bsbb.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalremex.bsbb.R;

//图片加载
public class ImageLoader {

    //加载网络图片，带占位图
    public static void loadImage(final Context context, final ImageView imageView, final String url) {
        // dontAnimate shows the result without a fade; the loading drawable stays until the image
        // arrives and the error drawable replaces it on failure.
        if (context != null && imageView != null) {
            //设置相关的配置参数
            final RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_error)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            //开始构建请求
            final RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(imageView);
        }
    }

    //加载网络图片，带占位图，用控件自己的 Context
    public static void loadImage(final ImageView imageView, final String url) {
        // Takes the Context from the view, so the view must be non-null here, unlike in the
        // three-argument form.
        loadImage(imageView.getContext(), imageView, url);
    }

    //加载网络图片，不带占位图
    public static void loadCenterCropImage(final Context context, final ImageView imageView, final String url) {
        // No placeholder or error drawable; centerCrop fills the view and trims whatever
        // overflows.
        if (context != null && imageView != null) {
            //设置相关的配置参数
            final RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            //开始构建请求
            final RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(imageView);
        }
    }

    //申请加载drawable文件
    public static void loadImageResource(final Context context, final ImageView imageView, int resId) {
        // Loads a drawable resource id instead of a URL; fitCenter keeps the whole image visible
        // inside the view.
        if (context != null && imageView != null) {
            //设置相关的配置参数
            final RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_error)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            //开始构建请求
            final RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(resId);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(imageView);
        }
    }

}
