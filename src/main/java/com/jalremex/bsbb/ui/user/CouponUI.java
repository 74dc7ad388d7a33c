/*
 * Shows a screen that sets its title text and offers only a back button. initData loads nothing
 * and no list is built.
 */
package com.jalremex.bsbb.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;

public class CouponUI extends BaseActivity {

    ImageView backIcon;
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void onClick(View v) {
        // Only backIcon is registered in setListeners, so this is the one id that reaches onClick
        // here.
        if (v.getId() == R.id.btn_back) {
            goBack();
        }
    }

    @Override
    protected void setListeners() {
        setOnClick(backIcon);
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findView(R.id.btn_back);
        titleText = (TextView) findView(R.id.text_view_title);
        // Runs after findView has filled titleText, so the title is set on the inflated view.
        titleText.setText("我的卡券");
    }

    @Override
    protected void initData() {

    }

}
