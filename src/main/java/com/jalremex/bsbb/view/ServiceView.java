/*
 * View for a service screen that receives publish results, service info, store info and evaluation
 * lists. Evaluations arrive either with a page string through showEvaluations or with a refresh
 * flag through appendEvaluations.
 */
package com.jalremex.bsbb.view;

import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.hjq.dialog.bean.TheUserServicelistBean;
import com.jalremex.bsbb.model.bean.EvaluationListBean;
import com.hjq.dialog.bean.StoreHomePageBean;

import java.util.List;

public interface ServiceView extends BaseView {

    /**
     * 显示服务发布结果
     */
    void showPublishResult(ServePublishResultUIBean data);

    /**
     * 显示服务信息
     */
    void showServiceInfo(TheUserServicelistBean data);

    /**
     * 显示商铺信息
     */
    void showStoreInfo(StoreHomePageBean data);

    /**
     * 显示评论数据
     */
    void showEvaluations(List<EvaluationListBean> data, String page);

    /**
     * 显示评论数据
     */
    void appendEvaluations(List<EvaluationListBean> data,boolean isRefresh);

}
