/*
 * Lists the items of one shop user, paged through getItemList 15 at a time with orderBy 1 and the
 * cached lat and lng. shopUserId comes from the "shopUserId" query parameter of the launching URI
 * and stays 0 without it. Replies go to ServersListCallback together with this screen, which can
 * reach offset, isRefresh and hasMore. A refresh returns to offset 0, and load-more adds pageSize
 * while hasMore is true.
 */
package com.app.ui.serve;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixbetec.applib.recyclerview.IRecyclerView;
import com.ixbetec.applib.recyclerview.OnLoadMoreListener;
import com.ixbetec.applib.recyclerview.OnRefreshListener;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.adapter.ShopAdapter;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ServersListUI extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    ImageView backButton;
    TextView titleView;

    IRecyclerView recyclerView;
    ShopAdapter serversAdapter;

    int shopUserId;

    int offset;
    int pageSize = 15;
    boolean isRefresh = true;
    boolean hasMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_servers_list;
    }

    /**
     * No loading dialog is shown here; only initData shows one. A refresh shows the list's
     * refreshing state instead.
     */
    private void loadMyServes() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", shopUserId);
        params.put("orderBy", 1);
        params.put("offset", offset);
        params.put("pageSize", pageSize);
        params.put("lat", CacheManager.getInstance(this).getString("lat"));
        params.put("lng", CacheManager.getInstance(this).getString("lng"));
        Call serversCall = ApiFactory.getHttpAPI().getItemList(params);
        HttpRequestManager.getInstance().execute(this, serversCall,
                new ServersListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                goBack();
                break;
        }
    }

    @Override
    protected void initData() {
        // Must run before loadMyServes, which sends shopUserId.
        parseIntent(getIntent());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        serversAdapter = new ShopAdapter(this);
        recyclerView.setAdapter(serversAdapter);
        // Unlike the search screen, both pull-to-refresh and load-more are enabled here.
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);

        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        LoadingDialogUtil.showLoadingWithoutText(this,true);
        loadMyServes();
    }

    @Override
    public void onLoadMore(View loadMoreView) {

        // hasMore starts false, so load-more stays idle until it is set true.
        if (!hasMore) {
            return;
        }

        isRefresh = false;
        // For example, with pageSize 15, successive loads ask for offsets 0, 15 and 30.
        offset +=pageSize;
        loadMyServes();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        recyclerView.setRefreshing(true);
        offset = 0;
        loadMyServes();
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.back_button);
        titleView = (TextView) findView(R.id.title_text);
        titleView.setText("我的服务");
        recyclerView = (IRecyclerView) findView(R.id.servers_recycler_view);
    }

    private void parseIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String shopId = uri.getQueryParameter("shopUserId");
            if (!StringUtils.isEmptyOrZero(shopId)) {
                // Non-numeric text throws NumberFormatException from Integer.valueOf.
                shopUserId = Integer.valueOf(shopId);
                Logger.getInstance().error(shopId);
            }
        }
    }
}
