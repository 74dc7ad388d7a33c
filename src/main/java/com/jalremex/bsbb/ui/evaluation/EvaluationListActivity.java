/*
 * Paged list of evaluations for the id passed in the "id" intent extra. loadData asks the
 * presenter for page pageNo, the presenter answers through appendEvaluations or showToast, and the
 * refresh and load-more listeners call back into this activity.
 */
package com.jalremex.bsbb.ui.evaluation;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.hjq.dialog.bean.TheUserServicelistBean;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.model.bean.EvaluationListBean;
import com.hjq.dialog.bean.StoreHomePageBean;
import com.jalremex.bsbb.request.ServicePresenter;
import com.jalremex.bsbb.ui.adapter.EvaluationAdapter;
import com.jalremex.bsbb.view.ServiceView;

import java.util.List;

public class EvaluationListActivity extends BaseMvpHttpActivity<ServicePresenter> implements ServiceView {
    @Override
    protected int getTitleBarId() {
        return R.id.baseTopBar;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private EvaluationAdapter adapter;
    /**
     * Page number sent with the next request; showToast never steps it below 1.
     */
    int pageNo = 1;

    @Override
    protected void setupViews() {
        // The adapter starts with no data until the first page arrives through appendEvaluations.
        adapter = new EvaluationAdapter(null, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        swipeRefreshLayout.setOnRefreshListener(new EvaluationRefreshListener(this));
        adapter.setOnLoadMoreListener(new EvaluationLoadMoreListener(this), recyclerView);
    }

    @Override
    protected void initData() {
        // The first load passes true for enableLoading.
        loadData(true);
    }

    @Override
    protected ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    void loadData(boolean enableLoading) {
        presenter.loadEvaluationPage(getIntent().getStringExtra("id"), pageNo, enableLoading);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_list;
    }

    /**
     * Any toast from the presenter also ends both loading states, and a page that failed to load
     * more is asked for again next time. The null checks cover calls made before the views are
     * bound or after they are unbound.
     */
    @Override
    public void showToast(String msg) {
        if (pageNo > 1) {
            pageNo--;
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        super.showToast(msg);
    }

    @Override
    public void showError() {
        super.showError();
    }

    /**
     * Left empty; this screen only uses the evaluation callbacks.
     */
    @Override
    public void showStoreInfo(StoreHomePageBean storeBean) {

    }

    @Override
    public void appendEvaluations(List<EvaluationListBean> evaluations, boolean isFirst) {
        // A first page replaces all rows and stops the pull-to-refresh spinner, but it leaves the
        // load-more state untouched.
        if (isFirst) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            adapter.setNewData(evaluations);
        } else {
            adapter.addData(evaluations);
            // 15 is taken as the full page size: a page of 9 items ends load-more, while a page of
            // 15 only completes it so another page can be requested.
            if (evaluations.size() < 15) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showEvaluations(List<EvaluationListBean> evaluations, String totalCount) {

    }

    @Override
    public void showServiceInfo(TheUserServicelistBean bean) {

    }

    @Override
    public void showPublishResult(ServePublishResultUIBean bean) {

    }
}
