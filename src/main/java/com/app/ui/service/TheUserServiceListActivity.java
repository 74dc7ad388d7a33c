/*
 * Shows a paged list of services near the cached location, sorted by distance or price. Each
 * request passes the intent's category extras, an optional filter, and the text of the title
 * field, which starts as the "title" extra. initViews wires the list, pull-to-refresh, load-more,
 * item clicks, the radio group and the title field's editor action to helper listener classes.
 * Every load goes through the presenter, which answers in showServiceList. A refresh resets to
 * page 1 and replaces the list; a load-more appends, and the page size of 15 decides whether more
 * pages remain.
 */
package com.app.ui.service;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.dialog.bean.TheUserServicelistBean;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.request.ServiceListPresenter;
import com.jalremex.bsbb.ui.adapter.UserServiceAdapter;
import com.jalremex.bsbb.view.ServiceListView;

import java.util.List;

public class TheUserServiceListActivity extends BaseMvpHttpActivity<ServiceListPresenter> implements  ServiceListView{

    @BindView(R.id.left_back_layout)
    LinearLayout leftBackLayout;
    @BindView(R.id.distanceTextView)
    TextView distanceTextView;
    @BindView(R.id.the_price_textView)
    TextView thePriceTextView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.linearLayout)
    TextView linearLayout;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.imageView)
    ImageView imageView;
    
    /**
     * Created with no data; rows arrive only through showServiceList.
     */
    UserServiceAdapter adapter;
    /**
     * Page number sent with the next request; every refresh resets it to 1.
     */
    int pageIndex = 1;
    /**
     * Extra filter sent with each request; null sends none, and the reset button puts it back to
     * null.
     */
    String categoryFilter = null;
    /**
     * 1 sorts by distance and 2 by price, matching the two header buttons; it starts at 1, the
     * distance sort.
     */
    int sortType = 1;
    String latitude;
    String longitude;

    @Override
    protected void initViews() {
        titleTextView.setText(getIntent().getStringExtra("title"));
        // The location is read from the cache once, when the views are set up, and sent unchanged
        // with every later request.
        latitude = CacheManager.getInstance(this).getString("lat");
        longitude = CacheManager.getInstance(this).getString("lng");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new UserServiceAdapter(null);
        recyclerView.setAdapter(adapter);
        // Load-more is attached to this recyclerView so the adapter can trigger it as the list
        // scrolls to its end.
        adapter.setOnLoadMoreListener(new ServiceListLoadMoreListener(this),recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new ServiceListRefreshListener(this));
        adapter.setOnItemClickListener(new ServiceListItemClickListener(this));
        radioGroup.setOnCheckedChangeListener(new ServiceListRadioListener(this));
        //搜索监听
        titleTextView.setOnEditorActionListener(new ServiceListSearchListener(this));
    }

    @Override
    protected void initData() {
        // The first load is a refresh, so it starts at page 1 and replaces the empty adapter.
        loadServices(true);
    }


    @OnClick({R.id.left_back_layout, R.id.linearLayout,R.id.distanceTextView, R.id.the_price_textView,
            R.id.resection_textView,R.id.view_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.distanceTextView:
                // Tapping the sort that is already active does nothing, which avoids a redundant
                // reload.
                if (sortType == 1)return;
                sortType = 1;
                loadServices( true);
                distanceTextView.setTextColor(Color.parseColor("#FF6800"));
                thePriceTextView.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.left_back_layout:
                finish();
                break;
            case R.id.linearLayout:
                // Toggles the filter dropdown: the radio group and the view1 overlay show and hide
                // together, and the arrow icon follows.
                if (radioGroup.getVisibility() == View.VISIBLE) {
                    radioGroup.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.ic_triangle_closed);
                } else {
                    radioGroup.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.ic_triangle_open);
                }
                break;
            // Clears the extra filter and restores the label, then reloads from page 1.
            case R.id.resection_textView:
                categoryFilter = null;
                linearLayout.setText("选择上门/到店");
                imageView.setImageResource(R.mipmap.ic_triangle_closed);
                // Like loadServices, this passes the categoryId and categoryIds extras; unlike it,
                // it trims the keyword.
                presenter.loadServiceList(sortType, pageIndex = 1, 15, latitude, longitude,
                        getIntent().getStringExtra("categoryId"), getIntent().getStringArrayListExtra("categoryIds"), titleTextView.getText().toString().trim(),
                        categoryFilter, true);
                break;
            case R.id.the_price_textView:
                if (sortType == 2)return;
                sortType = 2;
                loadServices( true);
                thePriceTextView.setTextColor(Color.parseColor("#FF6800"));
                distanceTextView.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.view_1:
                // Tapping the overlay closes the dropdown without changing any filter, and the
                // arrow icon is left as it is.
                radioGroup.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected ServiceListPresenter createPresenter() {
        return new ServiceListPresenter(this);
    }

    @Override
    public void showServiceList(List<TheUserServicelistBean> serverLists, boolean isRefresh) {
        // A refresh replaces the list. A null or empty refresh clears it and shows the empty view.
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            if (serverLists != null && serverLists.size() > 0) {
                adapter.setNewData(serverLists);
            }else {
                adapter.setNewData(null);
                View emptyView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.layout_service_list_empty, null);
                TextView textView = emptyView.findViewById(R.id.data_errorHintTextView);
                textView.setText("当前地址周边暂未找到您需要的服务，\n试试其他关键词吧~");
                adapter.setEmptyView(emptyView);
            }
        }else {
            // Load-more pages are appended to the rows already shown.
            adapter.addData(serverLists);
        }

        // 15 is the page size sent in each request. A page of fewer than 15 items, or none, ends
        // paging, so 12 rows stop load-more while exactly 15 allow one more request.
        if (serverLists == null || serverLists.size() < 15) {
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * A refresh resets pageIndex to 1 before the request; otherwise the current pageIndex is sent
     * unchanged, because this method never advances it.
     */
    void loadServices( boolean isRefresh) {
        if (isRefresh) pageIndex = 1;
        presenter.loadServiceList(sortType, pageIndex, 15, latitude, longitude,getIntent().getStringExtra("categoryId"),
                getIntent().getStringArrayListExtra("categoryIds"), titleTextView.getText().toString(),categoryFilter,isRefresh);
    }

    /**
     * 获取视图layout
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_user_service_list;
    }

    /**
     * 获取标题栏ID
     */
    @Override
    protected int getTitleBarId() {
        return R.id.qui_navigation_bar;
    }
}
