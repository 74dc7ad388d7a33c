package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.hjq.dialog.bean.StoreHomePageBean;
import com.lzy.okgo.OkGo;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.view.StoreHomeView;

public class StorePresenter extends BasePresenter<StoreHomeView> {

    public StorePresenter(StoreHomeView view) {
        super(view);
    }

    /**
     *  拨打电话的记录（商家被拨打电话）
     * @param toUserId 目标用户id
     * @param phone 手机号
     * @param itemId 物品id
     */
    public void reportPhoneClick(String toUserId, String phone, String itemId) {
        // The view is not handed to the callback, so a successful report brings nothing back to it.
        OkGo.<HttpResponse<ServePublishResultUIBean>>post(ApiUrls.clickPhoneUrl)
                .params("toUserId", toUserId)
                .params("phone", phone)
                .params("itemId", itemId)
                .execute(new StorePhoneClickCallback(this));
    }

    /**
     *  获取商铺首页的请求
     * @param sellerId 商家id
     * @param lat 纬度
     * @param lng 经度
     */
    public void loadStoreHomePage(String sellerId,String lat,String lng) {
        // lat and lng are sent as the strings given. The result reaches the view through
        // StoreHomePageCallback.
        OkGo.<HttpResponse<StoreHomePageBean>>get(ApiUrls.storeShopUrl)
                .params("sellerId", sellerId)
                .params("lat",lat)
                .params("lng",lng)
                .execute(new StoreHomePageCallback(this, getView()));
    }

}
