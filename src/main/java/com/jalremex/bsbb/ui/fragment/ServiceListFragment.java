/*
 * Paged list of services for one sort type and either one category or a list of categories, all
 * read from fragment arguments. Pull-to-refresh and load-more both call loadServices with an
 * offset and pageSize window. ServeItemCallback sets hasMore, updates the adapter and rolls offset
 * back after a failed load-more, and reads isRefresh to tell which kind of request is running.
 * recyclerView is assigned in findViews and must be set before initView or initData use it.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixbetec.applib.recyclerview.IRecyclerView;
import com.ixbetec.applib.recyclerview.LoadMoreFooterView;
import com.ixbetec.applib.recyclerview.OnLoadMoreListener;
import com.ixbetec.applib.recyclerview.OnRefreshListener;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseFragment;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.adapter.ServeAdapter;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ServiceListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Sent to the server as orderBy.
     */
    int type;
    IRecyclerView recyclerView;
    /**
     * Requested page size; ServeItemCallback also uses it as the hasMore threshold.
     */
    int pageSize = 10;
    /**
     * Index of the first item requested; load-more adds pageSize to it and refresh resets it to 0.
     */
    int offset;
    /**
     * 0 means there is no single category, so the joined categoryIds are sent instead.
     */
    int categoryId;
    private String categoryIds;
    ServeAdapter serviceAdapter;

    @Override
    protected void initExtra(View view) {


    }

    @Override
    protected void initData() {
        // getArguments() must be non-null; a missing int key reads as 0.
        type = getArguments().getInt("type");
        categoryId = getArguments().getInt("categoryId");
        String ids = getArguments().getString("categoryIds");
        if (!StringUtils.isEmptyString(ids)) {
            // Drops the first and last character and all spaces, so "[3, 7]" becomes "3,7"; when
            // no ids are given, categoryIds stays null.
            categoryIds = ids.substring(1, ids.length() - 1).replace(" ", "");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        serviceAdapter = new ServeAdapter(getActivity());
        recyclerView.setAdapter(serviceAdapter);
        // Shows a loading dialog before the first request.
        LoadingDialogUtil.showLoadingWithoutText(getActivity(), true);
        loadServices();

    }

    private void loadServices() {
        Map<String, Object> params = new HashMap<>();
        // Only one of categoryId and categoryIds goes into the request.
        if (categoryId == 0) {
            params.put("categoryIds", categoryIds);
        } else {
            params.put("categoryId", categoryId);
        }
        params.put("orderBy", type);
        params.put("offset", offset);
        params.put("pageSize", pageSize);
        // Location comes from the cached strings "lat" and "lng".
        params.put("lat", CacheManager.getInstance(getActivity()).getString("lat"));
        params.put("lng", CacheManager.getInstance(getActivity()).getString("lng"));
        Call call = ApiFactory.getHttpAPI().getItemList(params);
        HttpRequestManager.getInstance().request(getActivity(), call, new ServeItemCallback(this));
    }

    @Override
    protected void initView() {
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
    }

    /**
     * Starts true so the first load from initData counts as a refresh and replaces the list.
     */
    boolean isRefresh = true;
    /**
     * Starts false, so load-more does nothing until a result sets it.
     */
    boolean hasMore = false;

    @Override
    public void onLoadMore(View loadMoreView) {
        // Without more data the gesture is ignored and offset stays where it is.
        if (!hasMore) return;
        isRefresh = false;
        // Offset 0 becomes 10 for the second page; ServeItemCallback takes it back if that request
        // fails.
        offset += pageSize;
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        loadServices();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        recyclerView.setRefreshing(true);
        // Resets paging so the reply replaces the list from the first item.
        offset = 0;
        loadServices();
    }

    @Override
    protected void findViews() {
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all;
    }
}
