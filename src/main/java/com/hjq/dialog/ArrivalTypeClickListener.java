/*
 * Forwards a tap to TheUserServiceDialog.selectArrivalStyle with the bean given at construction,
 * so the dialog marks the in-store option selected.
 */
package com.hjq.dialog;

import android.view.View;

import com.hjq.dialog.bean.TheUserServicelistBean;

class ArrivalTypeClickListener implements View.OnClickListener{

final TheUserServiceDialog dialog;
final TheUserServicelistBean bean;

    ArrivalTypeClickListener(TheUserServiceDialog dialog, TheUserServicelistBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        dialog.selectArrivalStyle(bean);
    }
}
