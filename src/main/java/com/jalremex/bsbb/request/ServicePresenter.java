/*
 * Loads what an item page shows through a ServiceView: the item detail, the seller's store, the
 * latest evaluation, share data and pages of evaluations. It also sends the chat-start and
 * phone-click reports. Each method sends one OkGo request and gives the reply to its own callback,
 * which calls back into the view. ServiceInfoCallback also writes serviceInfo, the one piece of
 * state this presenter keeps.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.hjq.dialog.bean.TheUserServicelistBean;
import com.lzy.okgo.OkGo;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.bean.BaseListResponse;
import com.jalremex.bsbb.model.bean.BaseResponse;
import com.jalremex.bsbb.model.bean.EvaluationListBean;
import com.hjq.dialog.bean.StoreHomePageBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.view.ServiceView;
import com.jalremex.bsbb.util.StringUtils;

public class ServicePresenter extends BasePresenter<ServiceView> {
    /**
     * Null until a loadServiceInfo reply arrives, and replaced by each later reply.
     */
    TheUserServicelistBean serviceInfo;

    public ServicePresenter(ServiceView view) {
        super(view);
    }

    /**
     * lomgitude is sent as the lng parameter.
     */
    public void loadServiceInfo(String itemId, String latitude, String lomgitude) {
        OkGo.<BaseResponse<TheUserServicelistBean>>get(ApiUrls.itemDetailUrl)
                .params("id", itemId)
                .params("lat", latitude)
                .params("lng", lomgitude)
                .execute(new ServiceInfoCallback(this, getView()));
    }

    public void loadStoreInfo(String sellerId) {
        OkGo.<HttpResponse<StoreHomePageBean>>get(ApiUrls.storeSimpleUrl)
                .params("sellerId", sellerId)
                .execute(new StoreInfoCallback(this, getView()));
    }

    public TheUserServicelistBean getServiceInfo() {
        return serviceInfo;
    }

    /**
     * Requests page 1 with size 1, so at most one evaluation comes back, along with the total
     * count that EvaluationCallback passes on.
     */
    public void loadEvaluations(String itemId) {
        OkGo.<BaseListResponse<EvaluationListBean>>get(ApiUrls.orderCommentListUrl)
                .params("itemId", itemId)
                .params("pageNum", 1)
                .params("pageSize", 1)
                .execute(new EvaluationCallback(this, getView()));
    }

    public void loadPublishResult(String itemId) {
        OkGo.<HttpResponse<ServePublishResultUIBean>>get(ApiUrls.itemShareUrl)
                .params("itemId", itemId)
                .execute(new PublishResultCallback(this, view));
    }

    /**
     * Pages hold 15 evaluations, and pageNum is sent as given, with no bounds check.
     */
    public void loadEvaluationPage(String itemId, int pageNum, boolean append) {
        OkGo.<BaseListResponse<EvaluationListBean>>get(ApiUrls.orderCommentListUrl)
                .params("itemId", itemId)
                .params("pageNum", pageNum)
                .params("pageSize", 15)
                .execute(new EvaluationPageCallback(this, getView(), append));
    }

    /**
     * The chat target is "2-" plus userId, the same id that ChatStartCallback opens, and the
     * sender id comes from StringUtils.getUserId().
     */
    public void startChat(String userId, String itemId) {
        OkGo.<HttpResponse<Object>>post(ApiUrls.editChatExtUrl)
                .params("id", StringUtils.getUserId())
                .params("toId", "2-" + userId)
                .params("itemId", itemId)
                .execute(new ChatStartCallback(this, getView(), userId));
    }

    /**
     * The reply is ignored, because ServicePhoneClickCallback has no view and an empty handleBody.
     */
    public void reportPhoneClick(String userId, String phoneNumber, String itemId) {
        OkGo.<HttpResponse<ServePublishResultUIBean>>post(ApiUrls.clickPhoneUrl)
                .params("toUserId", userId)
                .params("phone", phoneNumber)
                .params("itemId", itemId)
                .execute(new ServicePhoneClickCallback(this));
    }
}
