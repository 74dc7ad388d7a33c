/*
 * Applies an unread system-message summary to the message fragment. A count above zero shows the
 * red dot and the text "您有N条未读消息"; otherwise the dot is hidden and the text cleared. isRed records
 * whether an order message is present. A failure leaves the views unchanged.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import com.jalremex.bsbb.model.bean.SystemMsgBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class SystemMsgCallback implements HttpCallback<SystemMsgBean> {
  final Fragment_Message fragment;

  SystemMsgCallback(Fragment_Message fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(SystemMsgBean systemMsgBean) {
    // For example, a count of 3 gives the text 您有3条未读消息.
    if(systemMsgBean.getCount() > 0) {
      fragment.iv_red_warn.setVisibility(View.VISIBLE);
      fragment.tv_msg_content.setText("您有" + systemMsgBean.getCount() + "条未读消息");
    } else {
      fragment.iv_red_warn.setVisibility(View.GONE);
      fragment.tv_msg_content.setText("");
    }
    if(systemMsgBean.getOrderMsg() == null) {
      fragment.isRed = false;
    }else {
      fragment.isRed = true;
    }
  }

  @Override
  public void onFailure(String errorMessage) {

  }
}
