/*
 * Shows the user's type-2 addresses and reloads them from the server in every onResume through
 * AddressListCallback, so entries added in AddressAddUI appear on return. initData builds the
 * AddressAdapter, passing it the "select" intent extra (false when absent), and attaches the
 * item-click and delete listeners. The add button opens AddressAddUI without an id, which puts
 * that form in new-address mode.
 */
package com.jalremex.bsbb.ui.location;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.adapter.AddressAdapter;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import retrofit2.Call;

public class AddressListUI extends BaseActivity {

    ImageView backButton;
    ImageView addButtonIcon;
    TextView titleView;
    Button addButton;
    ListView addressListView;

    AddressAdapter addressAdapter;

    /**
     * The 2 matches the type that AddressAddUI writes into every saved address.
     */
    private void loadAddresses(){
        Call httpCall = ApiFactory.getHttpAPI().getAddressList(2);
        HttpRequestManager.getInstance().request(this, httpCall, new AddressListCallback(this));
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closePage();
                break;
            case R.id.btn_add_address:
                openActivity(AddressAddUI.class);
                break;
        }
    }

    @Override
    protected void initData() {
        addressAdapter = new AddressAdapter(this, getIntent().getBooleanExtra("select", false));
        addressListView.setAdapter(addressAdapter);
        addressListView.setOnItemClickListener(new AddressItemClickListener(this));
        addressAdapter.setOnDeleteListener(new AddressSelectListener(this));
        // The dialog is shown once here; the list request itself is issued from onResume.
        LoadingDialogUtil.showLoadingWithoutText(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
        setOnClick(titleView);
        setOnClick(addButton);
    }

    @Override
    protected void initViews() {
        backButton = findView(R.id.iv_back);
        titleView = findView(R.id.tv_page_title);
        titleView.setText("约到哪里");
        addressListView = findView(R.id.lv_address);
        addButton = findView(R.id.btn_add_address);
        addButtonIcon = findView(R.id.iv_add_address);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }
}
