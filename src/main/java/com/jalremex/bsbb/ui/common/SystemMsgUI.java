package com.jalremex.bsbb.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixbetec.applib.recyclerview.IRecyclerView;
import com.ixbetec.applib.recyclerview.LoadMoreFooterView;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.adapter.SystemMsgAdapter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Paged list of system messages that fetches pages of pageSize items from offset through
 * HttpRequestManager, with SystemMsgCallback handling each response. Pull-to-refresh resets offset
 * to zero and sets refreshing, while load-more advances offset by one page and clears it. The flag
 * therefore tells which kind of request is pending. initData wires the adapter and both listeners
 * before the first load at offset zero.
 */
public class SystemMsgUI extends BaseActivity implements com.ixbetec.applib.recyclerview.OnRefreshListener, com.ixbetec.applib.recyclerview.OnLoadMoreListener {

	ImageView backButton;

	TextView titleText;

	IRecyclerView recyclerView;

	SystemMsgAdapter adapter;

	/**
	 * Index of the first message in the next request; for example, it steps 0, 20, 40 as the user
	 * loads more.
	 */
	int offset = 0;

	int pageSize = 20;

	/**
	 * True while a pull-to-refresh request is pending, false for load-more or the first load.
	 */
	boolean refreshing;

	/**
	 * Sends the current offset and pageSize; any update to these fields has to happen before this
	 * call.
	 */
	private void loadMessages() {
		Map<String, Object> params = new HashMap<>();
		params.put("offset", offset);
		params.put("pageSize", pageSize);
		Call call = ApiFactory.getHttpAPI().getMessageList(params);
		HttpRequestManager.getInstance().request(this, call, new SystemMsgCallback(this));
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			goBack();
			break;
		}
	}

	@Override
	protected void initData() {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(manager);
		adapter = new SystemMsgAdapter(this);
		recyclerView.setAdapter(adapter);
		recyclerView.setOnLoadMoreListener(this);
		recyclerView.setOnRefreshListener(this);
		loadMessages();
	}

	@Override
	public void onLoadMore(View loadMoreView) {
		refreshing = false;
		// Advanced before the request, so the call asks for the next block, e.g. offset 20 after
		// the first page.
		offset += pageSize;
		recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
		loadMessages();
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		// Starts again from the newest messages.
		offset = 0;
		recyclerView.setRefreshing(true);
		// the newest page may be followed by more again
		recyclerView.setLoadMoreEnabled(true);
		loadMessages();
	}

	@Override
	protected void initListeners() {
		setOnClick(backButton);
	}

	@Override
	protected void initViews() {
		backButton = findView(R.id.back_button);
		titleText = findView(R.id.title_text);
		titleText.setText("");
		recyclerView = findView(R.id.recycler_view);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.system_msg_activity;
	}
}
