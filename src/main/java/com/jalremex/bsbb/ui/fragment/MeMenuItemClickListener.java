/*
 * Maps taps on the profile menu list to actions by row position. Row 0 opens the address list with
 * select set to true, and 1 shares the home mini program with a bundled image. Row 2 opens the
 * cached customUrl, 3 opens feedback, 4 opens the FAQ link in a page, and 5 shows a toast and
 * opens a download page. Any other position does nothing. The nested ifs work as one switch on
 * position.
 */
package com.jalremex.bsbb.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.ui.location.AddressListUI;
import com.jalremex.bsbb.ui.user.OpinionFeedbackUI;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.util.WxHelper;

class MeMenuItemClickListener implements AdapterView.OnItemClickListener {
    final Fragment_Me fragment;

    MeMenuItemClickListener(Fragment_Me fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            // Row 5 shows the toast first, then opens hydrogen_page with a fixed
                            // loadUrl.
                            if (position == 5) {
                                AppToast.showToast("请下载商家版", false);
                                WxHelper.openPageWithParam(this.fragment.getActivity(), this.fragment.getString(R.string.hydrogen_page), "loadUrl", "https://android.myapp.com/myapp/detail.htm?apkName=com.jalremex.bsbb.seller&ADTAG=mobile");
                                return;
                            }
                            return;
                        } else if (this.fragment.faq != null && this.fragment.faq.getFaq() != null) {
                            WxHelper.openPageWithParam(this.fragment.getActivity(), this.fragment.getString(R.string.hydrogen_page), "loadUrl", this.fragment.faq.getFaq().getHref());
                            return;
                        } else {
                            return;
                        }
                    } else {
                        this.fragment.startActivity(OpinionFeedbackUI.class);
                        return;
                    }
                } else {
                    // customUrl is read from the cache at tap time, not when the menu is built.
                    WxHelper.openUrl(this.fragment.getActivity(), CacheManager.getInstance(this.fragment.getActivity()).getString("customUrl"));
                    return;
                }
            } else {
                WxHelper.shareHomeMiniProgram(BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.img_share_home));
                return;
            }
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getAttachActivity(), AddressListUI.class).putExtra("select", true));
        }
    }
}
