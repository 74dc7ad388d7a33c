/*
 * View for the user's own page: receives user data and FAQ data.
 */
package com.jalremex.bsbb.view;

import com.hjq.dialog.bean.FAQ;
import com.jalremex.bsbb.model.bean.UserBean;

/**
 * 我的页面
 */
public interface UserInfoView extends BaseView {

    void showUserInfo(UserBean data);

    void showFaq(FAQ data);

}
