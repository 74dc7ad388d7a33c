/*
 * Loads two things for a UserInfoView: FAQ content through FaqCallback and the user's profile
 * through UserInfoCallback, each as a GET with no parameters.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.FAQ;
import com.lzy.okgo.OkGo;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.bean.UserBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.view.UserInfoView;

public class HelpPresenter extends BasePresenter<UserInfoView> {
    public HelpPresenter(UserInfoView view) {
        super(view);
    }

    public void loadFaq() {
        // FaqCallback is given only the presenter, while the user-info request also passes the
        // view.
        OkGo.<HttpResponse<FAQ>>get(ApiUrls.faqPageUrl)
                .execute(new FaqCallback(this));
    }

    public void loadUserInfo() {
        OkGo.<HttpResponse<UserBean>>get(ApiUrls.minePageUrl)
                .execute(new UserInfoCallback(this, view));
    }
}
