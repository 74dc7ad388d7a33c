package com.hjq.dialog;

import com.jalremex.bsbb.R;

/**
 * 布局Id
 */
public final class LayoutIds {
    public static final int dialog_refund_theorder_message = R.layout.dialog_refund_theorder_message;

    public static final int dialog_theorder_message = R.layout.dialog_theorder_message;

    private LayoutIds() {
    }
}
