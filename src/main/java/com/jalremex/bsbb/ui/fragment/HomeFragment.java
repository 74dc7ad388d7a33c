/*
 * Home screen fragment showing category rows in a list. The list's header holds a banner and a
 * flipper of latest items, and the screen also has a location label, a search box and
 * pull-to-refresh. initViews must run before initData, because initData uses recyclerView,
 * headerView and locationView. Every load goes through loadHomeData with the current cityCode, and
 * HomeCallback writes the result back into the package-private view fields. Coming back with a
 * different cached address reloads the page, and hiding the fragment pauses both animations.
 */
package com.jalremex.bsbb.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.stat.StatService;
import com.youth.banner.Banner;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseFragment;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.adapter.CategoryAdapter;
import com.jalremex.bsbb.ui.location.LocationUI;
import com.app.ui.service.TheUserServiceListActivity;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class HomeFragment extends BaseFragment {
    /**
     * Shared with CategoryClickListener, which reads items, and HomeCallback, which replaces the
     * data.
     */
    CategoryAdapter adapter;
    AppBarLayout appBar;
    Banner banner;
    /**
     * Null until a cached locationCity is found. It is sent as it stands to getHomePage, so a
     * first load can go out with null.
     */
    String cityCode;
    /**
     * Inflated without a parent and added to the adapter as its header, so the banner and flipper
     * scroll with the list.
     */
    private View headerView;
    TextView headerTitle;
    View latestContainer;
    TextView locationView;
    ViewFlipper noticeFlipper;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    EditText searchInput;
    TextView searchButton;

    @Override // com.jalremex.bsbb.base.BaseFragment
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override // com.jalremex.bsbb.base.BaseFragment
    protected void initViews() {
        this.headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, null);
        // Banner and flipper are looked up in headerView rather than the fragment root, because
        // they come from the separately inflated home_header.
        this.banner = this.headerView.findViewById(R.id.banner);
        this.latestContainer = this.headerView.findViewById(R.id.latest_container);
        this.noticeFlipper = this.headerView.findViewById(R.id.notice_flipper);
        this.locationView = findView(R.id.tv_location);
        this.searchInput = findView(R.id.et_input);
        this.recyclerView = findView(R.id.recyclerView);
        this.headerTitle = findView(R.id.tv_header_title);
        this.appBar = findView(R.id.app_bar);
        this.searchButton = findView(R.id.tv_search_btn);
        this.refreshLayout = findView(R.id.refresh_layout);
    }

    @Override // com.jalremex.bsbb.base.BaseFragment
    protected void initData() {
        // Starts with no data; HomeCallback fills it through setNewData.
        this.adapter = new CategoryAdapter(null);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.addHeaderView(this.headerView);
        this.adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_view, null));
        this.adapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.foot_list_no_more, null));
        // Keeps header and footer shown alongside the empty view, so the banner still appears when
        // there are no categories.
        this.adapter.setHeaderFooterEmpty(true, true);
        LoadingDialogUtil.showLoadingWithoutText(getActivity(), true);
        // cityCode and the label are set only when a city is cached, and before loadHomeData reads
        // cityCode.
        if (!StringUtils.isEmptyString(CacheManager.getInstance(getActivity()).getString("locationCity"))) {
            this.cityCode = CacheManager.getInstance(getActivity()).getString("locationCity");
            this.locationView.setText(CacheManager.getInstance(getActivity()).getString("locationAddress"));
        }
        this.adapter.setOnItemChildClickListener(new CategoryClickListener(this));
        loadHomeData();
    }

    @Override // com.jalremex.bsbb.base.BaseFragment
    protected void initListeners() {
        setClickListener(this.locationView);
        setClickListener(this.searchButton);
        this.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        this.refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    void openServiceList(String title, List<String> ids) {
        // The title argument is used as the extra key; CategoryClickListener passes categoryIds.
        // ids must be an ArrayList, or the cast throws ClassCastException.
        startActivity(new Intent(getActivity(), TheUserServiceListActivity.class).putStringArrayListExtra(title, (ArrayList) ids));
    }

    public void openCategory(String id) {
        startActivity(new Intent(getActivity(), TheUserServiceListActivity.class).putExtra("categoryId", id));
    }

    final void loadHomeData() {
        // Each call sends a new request with a fresh HomeCallback and reads cityCode at call time.
        HttpRequestManager.getInstance().request(getActivity(), ApiFactory.getHttpAPI().getHomePage(this.cityCode), new HomeCallback(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        // Hiding stops banner autoplay and flipping, and showing restarts both. The null checks
        // cover a call before initViews has set the views.
        if (hidden) {
            if (this.banner != null) {
                this.banner.stopAutoPlay();
            }
            if (this.noticeFlipper != null) {
                this.noticeFlipper.stopFlipping();
            }
        } else {
            if (this.noticeFlipper != null) {
                this.noticeFlipper.startFlipping();
            }
            if (this.banner != null) {
                this.banner.startAutoPlay();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is skipped while the fragment is hidden.
        if (isVisible()) {
            // Reload when the saved location differs from the one shown
            String address = CacheManager.getInstance(getActivity()).getString("locationAddress");
            // Example: the cache holds address A and the label shows B. The label becomes A,
            // cityCode is refreshed from locationCity, and the page reloads. Equal text or an
            // empty cached address does nothing.
            if (!StringUtils.isEmptyString(address) && !this.locationView.getText().toString().equals(address)) {
                this.locationView.setText(CacheManager.getInstance(getActivity()).getString("locationAddress"));
                this.cityCode = CacheManager.getInstance(getActivity()).getString("locationCity");
                loadHomeData();
            }
        }
    }

    @Override // com.jalremex.bsbb.base.BaseFragment
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_location) {
            openActivity(LocationUI.class);
        } else if (viewId == R.id.tv_search_btn && !StringUtils.isEmptyString(this.searchInput.getText().toString())) {
            Properties prop = new Properties();
            prop.setProperty("name", "search");
            // A custom search event with name=search is logged before the keyboard closes and the
            // list opens.
            StatService.trackCustomKVEvent(getActivity(), "search", prop);
            SoftKeyBoardUtil.hideKeyBoard(this.searchInput);
            // The typed text is passed under the title extra.
            startActivity(new Intent(getActivity(), TheUserServiceListActivity.class).putExtra("title", this.searchInput.getText().toString()));
        }
    }
}
