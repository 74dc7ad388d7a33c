/*
 * Opens the link of a tapped banner slide, taking the slide from the HomeBean that HomeCallback
 * held when it filled the banner.
 */
package com.jalremex.bsbb.ui.fragment;

import com.youth.banner.listener.OnBannerListener;
import com.jalremex.bsbb.model.bean.HomeBean;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.WxHelper;

class BannerClickListener implements OnBannerListener {
    final HomeCallback callback;
    final HomeBean bean;

    BannerClickListener(HomeCallback callback, HomeBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void OnBannerClick(int position) {
        // Position indexes bannerList directly, which matches the image order HomeCallback built.
        // A slide with an empty url does nothing.
        if (!StringUtils.isEmptyString(this.bean.bannerList.get(position).url)) {
            WxHelper.openUrl(this.callback.fragment.getActivity(), this.bean.bannerList.get(position).url);
        }
    }
}
