/*
 * Forwards a tap to TheUserServiceDialog.selectDoorStyle with the bean given at construction, so
 * the dialog marks the at-home option selected.
 */
package com.hjq.dialog;

import android.view.View;

import com.hjq.dialog.bean.TheUserServicelistBean;

class DoorTypeClickListener implements View.OnClickListener{

final TheUserServiceDialog dialog;
final TheUserServicelistBean bean;

    DoorTypeClickListener(TheUserServiceDialog dialog, TheUserServicelistBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
                dialog.selectDoorStyle(bean);
    }
}
