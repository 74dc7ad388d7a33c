/*
 * Shows one tab's orders as a paged list with swipe-to-refresh and load-more. OrderListPresenter
 * fetches the data and calls back into showOrderList. The page field holds the page to request
 * next: the first load, a swipe refresh and the EventBus strings "refresh" and "refreshOrder"
 * reset it to 1 and force a replace, while the load-more listener drives appends. The tab's filter
 * comes from the "tabId" argument set by the parent; initListener registers the fragment with
 * EventBus and onDestroy unregisters it.
 */
package com.jalremex.bsbb.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpFragment;
import com.jalremex.bsbb.model.bean.OrderListBean;
import com.jalremex.bsbb.request.OrderListPresenter;
import com.jalremex.bsbb.ui.MainActivity;
import com.jalremex.bsbb.ui.adapter.OrderListAdapter;
import com.jalremex.bsbb.view.OrderListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOrderList extends BaseMvpFragment<MainActivity, OrderListPresenter> implements OrderListView {
  @BindView(R.id.rv_order_serve)
  RecyclerView rvOrderServe;
  @BindView(R.id.spl_order)
  SwipeRefreshLayout splOrder;
  /**
   * Page number sent to the presenter; 1 is the first page.
   */
  int page = 1;
  OrderListAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order_list;
  }

  @Override
  protected int getTopBarId() {
    return 0;
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefresh(final String id) {
    // "refresh" (an order changed) and "refreshOrder" (the orders tab chosen) reload; any other
    // posted String, including empty or null, is ignored.
    if(!TextUtils.isEmpty(id)) {
      if("refresh".equals(id) || "refreshOrder".equals(id)) {
        page = 1;
        loadOrders(true);
      }
    }
  }

  @Override
  protected void initData() {

    page = 1;
    adapter = new OrderListAdapter(null);
    // Passing the RecyclerView lets the adapter fire load-more when the list is scrolled to its
    // end.
    adapter.setOnLoadMoreListener(new OrderListLoadMoreListener(this), rvOrderServe);
    rvOrderServe.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new OrderItemClickListener(this));
    loadOrders(true);
  }

  @Override
  protected void initListener() {

    rvOrderServe.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    rvOrderServe.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));

    splOrder.setOnRefreshListener(new OrderListRefreshListener(this));
    EventBus.getDefault().register(this);
  }

  @Override
  protected OrderListPresenter createPresenter() {
    return new OrderListPresenter(this);
  }

  void loadOrders(boolean isForceUpdate) {
    // The arguments must hold "tabId", as FragmentOrder sets it; a missing key reads as 0, while
    // having no arguments at all throws NullPointerException.
    presenter.loadOrderList(getArguments().getInt("tabId"), page, isForceUpdate);
  }

  @Override
  public void showOrderList(List<OrderListBean> data, boolean forceUpdate) {
    // A forced load stops the refresh spinner and replaces the list, with the empty view when
    // nothing came back.
    if (forceUpdate) {
      splOrder.setRefreshing(false);
      // The empty view is attached before the empty data is set, so the list shows it rather than
      // nothing.
      if(data.size() <= 0) {
        adapter.setEmptyView(LayoutInflater.from(getBaseActivity()).inflate(R.layout.empty_view, null));
        adapter.setNewData(data);
      } else {
        adapter.setNewData(data);
      }
    } else {
      adapter.addData(data);
    }
    // A page with fewer than 15 rows is taken as the last one. For example, 9 rows calls
    // loadMoreEnd, which stops further requests; 15 rows calls loadMoreComplete, so the next
    // scroll to the end asks for another page.
    if (data != null && data.size() < 15) {
      adapter.loadMoreEnd();
    } else {
      adapter.loadMoreComplete();
    }
  }

  @Override
  public void showToast(String msg) {
    super.showToast(msg);
    // Stops the refresh spinner whenever a message is shown; the null check covers a call that
    // comes while the views are not bound.
    if(splOrder != null) {
      splOrder.setRefreshing(false);
    }
  }
}
