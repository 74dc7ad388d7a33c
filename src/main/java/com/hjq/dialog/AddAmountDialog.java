/*
 * Shows a centered, full-width, scale-animated dialog for entering an amount and passes the
 * trimmed text to an InputCallback on confirm. The constructor picks one of two layouts from types
 * and finds its views through ViewIds. For type 2 only, a tap on one view fills in the given money
 * through AmountFillClickListener. onClick checks the text before it calls onConfirm and
 * dismisses; a cancel click only dismisses. setCallback has to be called first, or confirm does
 * nothing.
 */
package com.hjq.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.base.anim.AnimStyle;
import com.hjq.toast.ToastUtils;
import com.jalremex.bsbb.R;

/**
 * 追加金额弹窗
 */
public final class AddAmountDialog extends com.hjq.base.dialog.BaseDialogBuilder<Object>
        implements View.OnClickListener {

    /** 确认事件回调 */
    private InputCallback callback;

    private String emptyAmountTip = "请输入追加金额";
    private String invalidAmountTip = "追加金额输入有误";

    /** 取消控件 */
    private TextView cancelView;
    /** 确认控件 */
    private TextView confirmView;

    /**
     * Package-private so AmountFillClickListener can write the amount into it.
     */
    EditText amountEdit;

    /** 标题控件 */
    private TextView titleView;

    @SuppressLint("WrongViewCast")
    public AddAmountDialog(FragmentActivity activity, int types, String money) {
        super(activity);
        if (types == 2)
            setContentView(R.layout.dialog_refund_theorder_message);
        else
            setContentView(R.layout.dialog_theorder_message);
        setAnimStyle(AnimStyle.SCALE);
        setGravity(Gravity.CENTER);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        cancelView = (TextView) findViewById(ViewIds.tv_dialog_message_cancel);
        confirmView = (TextView) findViewById(ViewIds.tv_dialog_message_confirm);
        amountEdit = (EditText) findViewById(ViewIds.moneyEditext);
        titleView = (TextView) findViewById(ViewIds.tv_dialog_message_title);
        if (types == 2)
            findViewById(ViewIds.allTextView)
                    .setOnClickListener(new AmountFillClickListener(this, money));
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == confirmView) {
            // With no callback, a confirm click neither validates nor dismisses, so the dialog
            // stays open.
            if (callback == null)
                return;
            if (TextUtils.isEmpty(amountEdit.getText().toString().trim())) {
                ToastUtils.show(emptyAmountTip);
                return;
            }
            // 金额不能以小数点开头
            if (".".equals(amountEdit.getText().toString().trim().substring(0, 1))) {
                ToastUtils.show(invalidAmountTip);
                return;
            }
            // Only the exact text "0" is refused; "0.0" or "00" still reach the callback.
            if ("0".equals(amountEdit.getText().toString().trim())) {
                ToastUtils.show("不可追加0元哦！");
                return;
            }
            callback.onConfirm(amountEdit.getText().toString().trim());
            dismiss();
        } else {
            dismiss();
        }
    }

    public AddAmountDialog setCallback(InputCallback callback) {
        this.callback = callback;
        return this;
    }
}
