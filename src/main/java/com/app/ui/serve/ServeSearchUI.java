/*
 * Searches services by title and shows pages of results. A search starts from the "searchKey"
 * extra, the search button or the editor action handled by SearchEditorActionListener. Each search
 * builds a getItemList query from orderBy, offset, pageSize, the cached lat and lng, and the text
 * in the box, and ServeSearchCallback receives the reply together with this screen. offset,
 * isRefresh and hasMore are package-private so that callback can reach them. A new search or
 * refresh sets offset to 0 and isRefresh to true, while load-more adds pageSize to offset and sets
 * isRefresh to false.
 */
package com.app.ui.serve;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.stat.StatService;
import com.ixbetec.applib.recyclerview.IRecyclerView;
import com.ixbetec.applib.recyclerview.LoadMoreFooterView;
import com.ixbetec.applib.recyclerview.OnLoadMoreListener;
import com.ixbetec.applib.recyclerview.OnRefreshListener;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.adapter.ServeAdapter;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import retrofit2.Call;

public class ServeSearchUI extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    ImageView backButton;
    TextView titleView;
    TextView searchButton;

    EditText searchEditText;

    IRecyclerView recyclerView;
    ServeAdapter serveAdapter;

    MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    String[] tabTitles = {"综合排序", "距离"};

    /**
     * Sort mode sent as orderBy, starting at 1. The two tab titles are drawn by ServeTitleAdapter,
     * which gets this screen.
     */
    int orderBy = 1;
    /**
     * Paging offset counted in items. With the default page size of 15, successive pages ask for
     * 0, 15, 30 and so on.
     */
    int offset;
    int pageSize = 15;
    boolean isRefresh = true;
    /**
     * Starts false, so load-more does nothing until the field is set true.
     */
    boolean hasMore = false;
    String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    final void searchServes() {
        // An empty box sends no request and shows no loading dialog.
        if (StringUtils.isEmptyString(searchEditText.getText().toString())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderBy", orderBy);
        params.put("offset", offset);
        params.put("pageSize", pageSize);
        params.put("lat", CacheManager.getInstance(this).getString("lat"));
        params.put("lng", CacheManager.getInstance(this).getString("lng"));
        params.put("title", searchEditText.getText().toString());
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call searchCall = ApiFactory.getHttpAPI().getItemList(params);
        HttpRequestManager.getInstance().execute(this, searchCall,
                new ServeSearchCallback(this));
    }

    @Override
    protected void initData() {
        // With a "searchKey" extra, the box is filled and searched at once, using the defaults
        // offset 0 and isRefresh true.
        if (getIntent().hasExtra("searchKey")) {
            searchKey = getIntent().getStringExtra("searchKey");
            searchEditText.setText(searchKey);
            searchServes();
        }

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new ServeTitleAdapter(this));
        magicIndicator.setNavigator(commonNavigator);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        serveAdapter = new ServeAdapter(this);
        recyclerView.setAdapter(serveAdapter);
    }

    @Override
    public void onLoadMore(View loadMoreView) {

        // With the search box cleared there is nothing to load more of.
        if (!hasMore || StringUtils.isEmptyString(searchEditText.getText().toString())) {
            return;
        }

        isRefresh = false;
        // For example, after the first page the offset goes from 0 to 15 and the footer switches
        // to its loading state.
        offset +=pageSize;
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        searchServes();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        recyclerView.setRefreshing(true);
        offset = 0;
        searchServes();
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
        setOnClick(searchButton);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // Pull-to-refresh is off while load-more stays on, so the list's pull gesture does not
        // start onRefresh.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);

        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.back_button);
        titleView = (TextView) findView(R.id.title_text);
        titleView.setText("服务搜索");
        magicIndicator = (MagicIndicator) findView(R.id.magic_indicator);
        recyclerView = (IRecyclerView) findView(R.id.irecycler_view);
        searchEditText = (EditText) findView(R.id.search_input);
        searchButton = (TextView) findView(R.id.text_button);
    }

    @Override
    public void onClick(View v) {
        Properties props;
        switch (v.getId()) {
            case R.id.back_button:
                goBack();
                break;
            case R.id.text_button:
                SoftKeyBoardUtil.hideKeyBoard(searchEditText);
                // Each button search is reported to StatService as a custom "search" event with
                // name=search, before the query runs.
                props = new Properties();
                props.setProperty("name", "search");
                StatService.trackCustomKVEvent(this, "search", props);

                // A button search always restarts from the first page, replacing the results
                // rather than appending to them.
                isRefresh = true;
                offset = 0;
                searchServes();
                break;
        }
    }
}
