/*
 * Feedback form with a text field, a submit button and a back button. Leaving through the
 * on-screen back button or the hardware back key first opens a two-button dialog, and the dialog's
 * listener does the actual goBack. Submitting requires non-empty text, shows a loading dialog and
 * posts FeedbackSubmitTask to run one second later, and that task finishes the flow.
 */
package com.jalremex.bsbb.ui.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.widget.LoadingDialogUtil;
import com.jalremex.bsbb.widget.datetime.TwoButtonDialog;

/**
 * 意见反馈界面
 */

public class OpinionFeedbackUI extends BaseActivity {

    ImageView backIcon;

    TextView titleText;

    Button submitButton;

    EditText feedbackEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Leaving would discard the typed text, so a confirmation is shown first; its
                // right button calls goBack through BackConfirmListener.
                final TwoButtonDialog twoBtDialog = new TwoButtonDialog(this,0, 0,
                        "本次填写信息将会丢失，请确定返回", null);
                twoBtDialog.show();
                twoBtDialog.setCallback(new BackConfirmListener(this, twoBtDialog));
                SoftKeyBoardUtil.hideKeyBoard(feedbackEdit);
                break;
            case R.id.btn_submit:
                // Text that StringUtils.isEmptyString treats as empty stops here with a toast,
                // before any loading dialog is shown.
                if (StringUtils.isEmptyString(feedbackEdit.getText().toString())) {
                    AppToast.showToast("请输入反馈内容",false);
                    return;
                }
                LoadingDialogUtil.showLoadingWithoutText(this, false);
                // backIcon serves only as a View to post on, so the task runs on the main thread
                // about 1000 ms later.
                backIcon.postDelayed(new FeedbackSubmitTask(this), 1000);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // className comes from BaseActivity. Turning the swipe-back gesture off here means a swipe
        // cannot leave the screen without the confirmation dialog.
        if(className.equals("OpinionFeedbackUI")){
            getSwipeBackLayout().setEnableGesture(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default back handling, so the screen
        // stays open until the dialog's right button calls goBack.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            final TwoButtonDialog twoBtDialogs = new TwoButtonDialog(this,0, 0, "本次编辑内容将会丢失，是否确定返回", null);
            twoBtDialogs.show();
            twoBtDialogs.setCallback(new KeyBackConfirmListener(this, twoBtDialogs));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void setListeners() {
        setOnClick(backIcon);
        setOnClick(submitButton);
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findView(R.id.btn_back);
        titleText = (TextView) findView(R.id.text_view_title);
        titleText.setText("意见反馈");

        submitButton = (Button) findView(R.id.btn_submit);
        feedbackEdit = (EditText) findView(R.id.et_opinion);

    }

    @Override
    protected void initData() {

    }

}
