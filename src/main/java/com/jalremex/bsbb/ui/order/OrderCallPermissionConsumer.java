/*
 * Handles the combined permission result from CallPhoneDialogListener: when it is granted, opens
 * the dialer with the shop's number; otherwise shows a fixed toast.
 */
package com.jalremex.bsbb.ui.order;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.functions.Consumer;

class OrderCallPermissionConsumer implements Consumer<Boolean> {
    final CallPhoneDialogListener outer;

    OrderCallPermissionConsumer(CallPhoneDialogListener outer) {
        this.outer = outer;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // RxPermissions emits true only when every requested permission is granted.
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL fills in the number without placing the call; the text is used as shown,
            // so a label "123" becomes "tel:123".
            Uri data = Uri.parse("tel:" + outer.activity.shopPhoneTextView.getText());
            intent.setData(data);
            outer.activity.startActivity(intent);
            outer.activity.initData();
        } else {
            outer.activity.toast("\u672a\u6388\u6743\u6743\u9650\uff0c\u90e8\u5206\u529f\u80fd\u4e0d\u80fd\u4f7f\u7528");
        }
    }
}
