/*
 * View that StoreHomePageCallback fills with store home page data.
 */
package com.jalremex.bsbb.view;

import com.hjq.dialog.bean.StoreHomePageBean;

public interface StoreHomeView extends BaseView {
    void showStoreHomePage(StoreHomePageBean data);
}
