/*
 * Binds a user's service listings into rows of a BaseQuickAdapter, which calls convert once per
 * row with the item to show. Each row gets a star rating, the in-store and/or home-visit price or
 * deposit chosen by the service style, and a location line. It also gets two rows of chips built
 * from comma-separated labels and characteristics, a cover image and coupon badges. The default
 * district and distance are set from outside and fill in for rows that lack their own.
 */
package com.jalremex.bsbb.ui.adapter;

import util.text.number.format.NumberUtils;

import com.jalremex.bsbb.util.ImageLoader;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.dialog.bean.TheUserServicelistBean;
import com.hjq.widget.qmui.QMUIFloatLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class UserServiceAdapter extends BaseQuickAdapter<TheUserServicelistBean, BaseViewHolder> {
    /**
     * Fallback used in the location line when an item's distance is empty; null until the setter
     * runs.
     */
    private String defaultDistance;
    /**
     * Fallback district for the location line, likewise null until set.
     */
    private String defaultDistrict;

    public UserServiceAdapter(List<TheUserServicelistBean> data) {
        super(R.layout.item_serve_my,data);
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public void setDefaultDistrict(String defaultDistrict) {
        this.defaultDistrict = defaultDistrict;
    }

    public String getDefaultDistance() {
        return defaultDistance;
    }

    public void setDefaultDistance(String defaultDistance) {
        this.defaultDistance = defaultDistance;
    }

    @Override
    protected void convert(BaseViewHolder helper, TheUserServicelistBean item) {
        ScaleRatingBar star = helper.getView(R.id.star);
        // An empty star value gives zero stars; otherwise the star string is divided by "100" to
        // one place through NumberUtils and parsed back to a float.
        if (TextUtils.isEmpty(item.getStar())) {
            star.setRating(0);
        } else {
            float s = Float.parseFloat(NumberUtils.divide(item.getStar(), "100", 1));
            star.setRating(s);
        }
        // setGone(id, true) shows a view and false hides it, so style 2 shows only the in-store
        // pair, style 1 only the home-visit pair and style 3 both; any other style leaves the
        // recycled row's visibility and text unchanged.
        if (item.getStyle() == 2) { // 到店服务
            helper.setGone(R.id.title1,true);
            helper.setGone(R.id.price1,true);
            helper.setGone(R.id.title2,false);
            helper.setGone(R.id.price2,false);
            // Without a deposit the price carries its unit, 1 meaning per visit and anything else
            // per hour; a deposit, even "0", is not empty and is always shown per visit.
            if(TextUtils.isEmpty(item.getArrivalDeposit())){
                helper.setText(R.id.price1, "\uFFE5" + StringUtils.formatPrice(item.getArrivalPrice()) + (item.getArrivalUnit() == 1 ? "/次":"/小时"));
                helper.setText(R.id.title1,"到店价格");
            }else{
                helper.setText(R.id.price1,"\uFFE5"+ StringUtils.formatPrice(item.getArrivalDeposit()) + "/次");
                helper.setText(R.id.title1,"到店定金");
            }
        } else if (item.getStyle() == 1) { // 上门服务
            helper.setGone(R.id.title2,true);
            helper.setGone(R.id.title1,false);
            helper.setGone(R.id.price1,false);
            helper.setGone(R.id.price2,true);
            if(TextUtils.isEmpty(item.getDeposit())){
                helper.setText(R.id.price2,"\uFFE5"+ StringUtils.formatPrice(item.getPrice())+ (item.getUnit() == 1 ? "/次":"/小时"));
                helper.setText(R.id.title2,"上门价格");
            }else{
                helper.setText(R.id.price2,"\uFFE5"+ StringUtils.formatPrice(item.getDeposit()) + "/次");
                helper.setText(R.id.title2,"上门定金");
            }
        } else if (item.getStyle() == 3) { // 支持上门和到店
            helper.setGone(R.id.title1,true);
            helper.setGone(R.id.title2,true);
            helper.setGone(R.id.price1,true);
            helper.setGone(R.id.price2,true);
            if(TextUtils.isEmpty(item.getArrivalDeposit())){
                helper.setText(R.id.price1, "\uFFE5" +StringUtils.formatPrice(item.getArrivalPrice()) + (item.getArrivalUnit() == 1 ? "/次":"/小时"));
                helper.setText(R.id.title1,"到店价格");
            }else{
                helper.setText(R.id.price1,"\uFFE5"+ StringUtils.formatPrice(item.getArrivalDeposit())+ "/次");
                helper.setText(R.id.title1,"到店定金");
            }
            if(TextUtils.isEmpty(item.getDeposit())){
                helper.setText(R.id.price2,"\uFFE5"+ StringUtils.formatPrice(item.getPrice())+ (item.getUnit() == 1 ? "/次":"/小时"));
                helper.setText(R.id.title2,"上门价格");
            }else{
                helper.setText(R.id.price2,"\uFFE5"+ StringUtils.formatPrice(item.getDeposit()) + "/次");
                helper.setText(R.id.title2,"上门定金");
            }
        }

        helper.setText(R.id.name,item.getTitle());

        // A missing district or distance falls back to the defaults; the distance string goes to
        // NumberUtils.toKilometres with "1000" and one decimal place.
        helper.setText(R.id.location, (TextUtils.isEmpty(item.getDistrict()) ? getDefaultDistrict() : item.getDistrict()) + " | "
                + NumberUtils.toKilometres((TextUtils.isEmpty(item.getDistance()) ? getDefaultDistance() : item.getDistance()) ,"1000",1));

        int dp5 = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(mContext, 5);
        int dp3 = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(mContext, 3);
        QMUIFloatLayout fly = helper.getView(R.id.labels);
        // Chips are removed first because recycled rows keep the chips of the item they showed
        // before.
        if (fly != null) {
            fly.removeAllViews();
        }
        if (fly != null && !TextUtils.isEmpty(item.getLabels())) {

            // Empty pieces are skipped, so "a,,b" gives two chips, a and b.
            List<String> labels = Arrays.asList(item.getLabels().split(","));
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i);

                if (TextUtils.isEmpty(label))
                    continue;
                TextView labelTv = new TextView(mContext);
                labelTv.setPadding(dp5, dp3, dp5, dp3);
                labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                labelTv.setTextColor(Color.parseColor("#0096F3"));
                labelTv.setBackgroundResource(R.drawable.btn_gray_ea_border_shape);
                labelTv.setText(label);
                fly.addView(labelTv);
            }
        }
        QMUIFloatLayout fly2 = helper.getView(R.id.labels2);
        if (fly2 != null) {
            fly2.removeAllViews();
        }
        // Characteristics fill the second chip row in the same style as the labels.
        if (fly2 != null && !TextUtils.isEmpty(item.getCharacteristics())) {

            List<String> labels = Arrays.asList(item.getCharacteristics().split(","));
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i);

                if (TextUtils.isEmpty(label))
                    continue;
                TextView labelTv = new TextView(mContext);
                labelTv.setPadding(dp5, dp3, dp5, dp3);
                labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                labelTv.setTextColor(Color.parseColor("#0096F3"));
                labelTv.setBackgroundResource(R.drawable.btn_gray_ea_border_shape);
                labelTv.setText(label);
                fly2.addView(labelTv);
            }
        }
        if (!TextUtils.isEmpty(item.getImgs())) {
            // Only the first comma-separated image is loaded as the cover; "," splits to an empty
            // list, which the size check skips, and with no images the cover view is not touched.
            List<String> pics = Arrays.asList(item.getImgs().split(","));
            if (pics != null && pics.size() >= 1) {
                ImageView view = helper.getView(R.id.cover);
                ImageLoader.loadImage(view, pics.get(0));
            }
        }
        // A null coupon flag counts as false, hiding both coupon views.
        if (item.getCoupon() != null && item.getCoupon()) {
            helper.setGone(R.id.coupon1, true);
            helper.setGone(R.id.coupon2, true);
        } else {
            helper.setGone(R.id.coupon1, false);
            helper.setGone(R.id.coupon2, false);
        }
    }
}
