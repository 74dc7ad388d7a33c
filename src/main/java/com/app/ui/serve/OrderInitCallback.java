/*
 * Fills the order page from the init response: the seller and item header, the price line, the
 * booking window, the totals and the default address. unitPrice and the start, end and week-day
 * fields are left on PresentOrderUI for later use, so this callback must succeed before the price
 * runnables parse unitPrice. A failure leaves the page as it was.
 */
package com.app.ui.serve;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.jalremex.bsbb.model.bean.OrderInitBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.DensityUtil;
import com.jalremex.bsbb.util.ImageLoader;
import com.jalremex.bsbb.util.StringUtils;

/**
 * Fills the order page from the init response and sets unitPrice, the formatted price that
 * the price runnables later parse and multiply by itemNum.
 */
class OrderInitCallback implements HttpCallback<OrderInitBean> {
    final PresentOrderUI ui;

    OrderInitCallback(PresentOrderUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(OrderInitBean result) {
        // The seller's avatar is loaded center-cropped into shareButton, while the item image in
        // the next steps loads without cropping.
        ImageLoader.loadCenterCropImage(ui, ui.shareButton, result.seller.avatar);
        ui.sellerNameText.setText(result.seller.nick);
        ImageLoader.loadImage(ui, ui.itemImageView, result.item.img);
        ui.titleText.setText(result.item.title);
        // Without a deposit the item price is paid; otherwise only the deposit is charged
        if (StringUtils.isEmptyString(result.item.deposit)) {
            ui.priceLabelText.setText("价格");
            ui.totalLabelText.setText("服务总价");

            // Any unit other than 1 falls into the hourly branch, so 0 or 2 both show 小时.
            if (result.item.unit == 1) {
                ui.unitText.setText("次");
                // applySizeSpan is given the formatted number itself, so only that part of the
                // label gets size 16.
                ui.priceText.setText(StringUtils.applySizeSpan(StringUtils.formatPrice(result.item.price) + "元/次", StringUtils.formatPrice(result.item.price), 16));
                // unitPrice keeps the formatted price, so later totals use this rounding.
                ui.unitPrice = StringUtils.formatPrice(result.item.price);
            } else {
                ui.unitText.setText("小时");
                ui.priceText.setText(StringUtils.applySizeSpan(StringUtils.formatPrice(result.item.price) + "元/小时", StringUtils.formatPrice(result.item.price), 16));
                ui.unitPrice = StringUtils.formatPrice(result.item.price);
            }
        } else {
            // With a deposit the unit is always 次, and unitPrice holds the deposit instead of the
            // price.
            ui.unitText.setText("次");
            ui.priceLabelText.setText("上门定金");
            ui.totalLabelText.setText("上门定金");
            ui.priceText.setText(StringUtils.applySizeSpan(StringUtils.formatPrice(result.item.deposit) + "元", StringUtils.formatPrice(result.item.deposit), 16));
            ui.unitPrice = StringUtils.formatPrice(result.item.deposit);
        }
        // The allowed week days and the start and end dates are kept on the UI as sent, for use
        // after this callback.
        ui.selectedWeekDays = result.item.weekTime;
        ui.endDate = result.item.endTime;
        ui.startDate = result.item.startTime;

        LayoutInflater.from(ui);

        ui.weekLayout.removeAllViews();

        for (int i = 0; i < result.tips.size(); i++) {}

        // The initial totals come from the server's finalPrice, not from unitPrice times num.
        ui.quantityText.setText(String.valueOf(result.item.num));
        // finalPriceText and payAmountText show the same formatted finalPrice, one with a ￥ prefix
        // and one with a 元 suffix.
        ui.finalPriceText.setText("支付价款：￥" + StringUtils.formatPrice(result.finalPrice));

        ui.payAmountText.setText(StringUtils.formatPrice(result.finalPrice) + "元");

        // The spans are placed by searching for 到平台. If formatPrice gives 51.00, payHint is
        // 支付价款到平台 51.00元. 到平台 spans 4 to 7 and is grey at 12sp. From 7 to the end it takes the
        // accent color, but the 18sp size stops one character short, so the final 元 keeps the
        // normal size.
        String payHint = "支付价款到平台 " + StringUtils.formatPrice(result.finalPrice) + "元";
        SpannableStringBuilder ssb = new SpannableStringBuilder(payHint);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), payHint.indexOf("到平台"), payHint.indexOf("到平台") + 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(12)), payHint.indexOf("到平台"), payHint.indexOf("到平台") + 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E45")), payHint.indexOf("到平台") + 3, payHint.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(18)), payHint.indexOf("到平台") + 3, payHint.length() - 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ui.payHintText.setText(ssb);

        // The name line and the full address are filled independently. addressId is set and the
        // hint hidden only when detail is non-empty, so an address without detail leaves addressId
        // as it was.
        OrderInitBean.DefaultAddress address = result.defaultAddress;
        if (!StringUtils.isEmptyString(address.name)) {
            ui.addressNameText.setText(address.name + " " + address.phone);
        }
        if (!StringUtils.isEmptyString(address.detail)) {
            ui.addressDetailText.setText(address.province + address.city + address.district + address.detail);
            ui.addressId = address.id;

            ui.addressHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String errorMessage) {

    }
}
