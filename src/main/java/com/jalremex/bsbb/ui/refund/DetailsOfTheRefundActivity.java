/*
 * Shows the details of one refund. ButterKnife fills the annotated fields, initView copies two
 * intent strings into their views, and initData asks RefundDetailPresenter to load the refund
 * whose id came in the intent. The presenter answers through showRefundDetails from
 * RefundDetailsView, which sets the status label, both amounts, the reason, the number, the create
 * time and the item's title, image and quantity.
 */
package com.jalremex.bsbb.ui.refund;

import com.jalremex.bsbb.util.ImageLoader;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.widget.BaseTopBar;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.request.RefundDetailPresenter;
import com.jalremex.bsbb.view.RefundDetailsView;
import com.jalremex.bsbb.model.bean.DetailsOfTheRefundBean;
import com.jalremex.bsbb.util.StringUtils;

import lib.common.util.date.DateUtils;

public class DetailsOfTheRefundActivity extends BaseMvpHttpActivity<RefundDetailPresenter> implements RefundDetailsView {
    @BindView(R.id.baseTopBar)
    BaseTopBar baseTopBar;

    @BindView(R.id.refundTypeTextView)
    TextView refundTypeTextView;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.shop_logo_image_view)
    ImageView shopLogoImageView;
    @BindView(R.id.name_of_commodity_text_view)
    TextView nameOfCommodityTextView;
    @BindView(R.id.money_view)
    TextView moneyView;
    @BindView(R.id.mony_text_view1)
    TextView moneyTextView1;
    @BindView(R.id.item_number_text_view)
    TextView itemNumberTextView;
    @BindView(R.id.reason_text_view)
    TextView reasonTextView;

    @BindView(R.id.tkje)
    TextView tkje;
    @BindView(R.id.tkje1)
    TextView tkje1;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tkfs)
    TextView tkfs;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.smdj)
    TextView smdj;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tkyy)
    TextView tkyy;

    @BindView(R.id.sqsj)
    TextView sqsj;
    @BindView(R.id.tkbh)
    TextView tkbh;

    @BindView(R.id.create_time_text_view)
    TextView createTimeTextView;

    @BindView(R.id.yuan1)
    TextView yuan1;

    @BindView(R.id.no_text_view)
    TextView noTextView;

    @Override
    protected RefundDetailPresenter createPresenter() {
        // The presenter gets this activity as its RefundDetailsView, which is how
        // showRefundDetails is reached.
        return new RefundDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.details_of_the_refund_activity;
    }

    @Override
    protected int getTitleBarId() {
        // The title bar is the bound baseTopBar view.
        return R.id.baseTopBar;
    }

    @Override
    protected void initData() {
        // A missing id extra is passed on as null.
        presenter.loadRefundDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void showRefundDetails(DetailsOfTheRefundBean refundBean) {
        // A null bean leaves every view as it was.
        if(refundBean == null){
            return;
        }

        // Each known status string sets the label text, and "2" and "-1" also change the
        // background and text colour; any other value leaves the label unchanged, and a null
        // status throws NullPointerException, as switching on a null string does.
        switch (refundBean.getStatus()) {
            case "0":
                refundTypeTextView.setText("等待退款");
                break;
            case "1":
                refundTypeTextView.setText("退款中");
                break;
            case "2":
                refundTypeTextView.setText("退款成功");
                refundTypeTextView.setBackgroundResource(R.mipmap.refund_shape3);
                // White text on the success background; the failure case below uses dark grey
                // #333333.
                refundTypeTextView.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "-1":
                refundTypeTextView.setText("退款失败");
                refundTypeTextView.setBackgroundResource(R.mipmap.refund_shape2);
                refundTypeTextView.setTextColor(Color.parseColor("#333333"));
                break;
        }

        // Both amount views show the same formatted amount followed by 元.
        yuan.setText(StringUtils.formatPrice(refundBean.getAmount())+"元");
        yuan1.setText(StringUtils.formatPrice(refundBean.getAmount())+"元");



        // The item amount uses the same formatting but has no unit appended.
        moneyTextView1.setText(StringUtils.formatPrice(refundBean.getItemAmount()));
        reasonTextView.setText(refundBean.getReason());
        noTextView.setText(refundBean.getNo());
        // The create time is formatted with DateUtils.DATE_FORMAT.
        createTimeTextView.setText(DateUtils.formatTime(DateUtils.DATE_FORMAT,refundBean.getCreateTime()));

        // 加载商品图标
        nameOfCommodityTextView.setText(refundBean.getItemTitle());
        ImageLoader.loadImage(shopLogoImageView,refundBean.getItemImg());
        // The quantity is prefixed with x, e.g. a quantity of 3 shows as x3.
        itemNumberTextView.setText("x"+refundBean.getItemNum());

    }

    @Override
    protected void initView() {
        // These two labels come from the caller's intent, not from the loaded bean, so they are
        // filled even if loading fails; a missing extra leaves the label empty.
        smdj.setText(getIntent().getStringExtra("smdj"));
        moneyView.setText(getIntent().getStringExtra("moneyView"));
    }
}
