/*
 * View that receives a list of services plus a flag saying whether it is a refresh.
 */
package com.jalremex.bsbb.view;

import com.hjq.dialog.bean.TheUserServicelistBean;

import java.util.List;

public interface ServiceListView extends BaseView {

    /**
     * 显示服务列表
     */
    void showServiceList(List<TheUserServicelistBean> data,boolean isRefresh);

}
