// Stand-in for Banner 1.4 (com.youth.banner; only the 2.x line, with another API, is served):
// hears a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position indexes the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
