/*
 * Redraws the quantity, pay amount, pay hint and final price for the current itemNum. It must run
 * after OrderInitCallback has set unitPrice.
 */
package com.app.ui.serve;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.jalremex.bsbb.util.DensityUtil;

/**
 * Recomputes the totals as unitPrice times itemNum.
 */
class PriceRefreshRunnable implements Runnable {
    final PresentOrderUI ui;

    PriceRefreshRunnable(PresentOrderUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.quantityText.setText(ui.itemNum + "");
        // unitPrice must parse as a float; 25.5 with 2 items shows 51.0元.
        float price = Float.valueOf(ui.unitPrice);
        // The totals use the float's default text, so 51 shows as 51.0 rather than in the
        // formatPrice form the init callback used.
        ui.payAmountText.setText(price * ui.itemNum + "元");

        // The hint spans match the init callback's. With 51.0, 到平台 covers 4 to 7 in grey at 12sp,
        // and 18sp covers 7 to 12, stopping before the final 元.
        String payHint = "支付价款到平台 " + price * ui.itemNum + "元";
        SpannableStringBuilder ssb = new SpannableStringBuilder(payHint);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), payHint.indexOf("到平台"), payHint.indexOf("到平台") + 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(12)), payHint.indexOf("到平台"), payHint.indexOf("到平台") + 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E45")), payHint.indexOf("到平台") + 3, payHint.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(18)), payHint.indexOf("到平台") + 3, payHint.length() - 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ui.payHintText.setText(ssb);

        ui.finalPriceText.setText("支付价款：￥" + price * ui.itemNum);
    }
}
