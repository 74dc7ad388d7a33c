/*
 * Queries the service list for a ServiceListView with sort order, paging, location, category and
 * text filters, sent as one POST to itemListUrl. ServiceListPageCallback then hands the page to
 * the view.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.TheUserServicelistBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.bean.BaseListResponse;
import com.jalremex.bsbb.view.ServiceListView;

import java.util.List;

public class ServiceListPresenter extends BasePresenter<ServiceListView> {
    public ServiceListPresenter(ServiceListView view) {
        super(view);
    }

    public void loadServiceList(int orderBy, int pageNum, int pageSize, String lat, String lng, String categoryId, List<String> categoryIds, String title, String style, boolean append) {
        // putUrlParams adds each id under the same key, so ["3","7"] gives two categoryIds
        // entries. params(cateIdsParams) then merges them into the request with the other fields.
        HttpParams cateIdsParams = new HttpParams();
        cateIdsParams.putUrlParams("categoryIds", categoryIds);

        OkGo.<BaseListResponse<TheUserServicelistBean>>post(ApiUrls.itemListUrl)
                .params("orderBy", orderBy)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("lat", lat)
                .params("lng", lng)
                .params("categoryId", categoryId)
                .params("title", title)
                .params("style", style)
                .params(cateIdsParams)
        .execute(new ServiceListPageCallback(this, getView(), append));
    }
}
