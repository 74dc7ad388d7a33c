/*
 * Shows a refund screen with a back arrow and a title. getLayoutId names the layout, initView
 * looks up the two views and sets the title text, and initListener registers the back arrow so its
 * click reaches onViewClick, which goes back. initListener needs initView to have run first, or it
 * registers a null view.
 */
package com.app.ui.serve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;

public class ApplyRefundUI extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_view:
                goBack();
                break;
                // A click from any other registered view is ignored.
                default:
                    break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        setOnClick(backImageView);
    }

    @Override
    protected void initView() {
        backImageView = (ImageView) findView(R.id.back_image_view);
        titleTextView = (TextView) findView(R.id.title_text_view);
        titleTextView.setText("退款");

    }

    ImageView backImageView;
    TextView  titleTextView;
}
