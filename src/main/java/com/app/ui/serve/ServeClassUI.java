/*
 * Shows the items of one category in a vertical list. The category id comes from the "categoryId"
 * query parameter of the launching URI. initData parses it, attaches a ClassCategoryAdapter and
 * fires one getItemCategory request, whose reply goes to ServeClassCallback together with this
 * screen. The title is the cached "serveName" string.
 */
package com.app.ui.serve;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.adapter.ClassCategoryAdapter;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import retrofit2.Call;

public class ServeClassUI extends BaseActivity {

    ImageView backButton;
    TextView titleView;
    RecyclerView recyclerView;

    ClassCategoryAdapter serveAdapter;

    /**
     * Stays 0 when the URI or its parameter is missing or fails isEmptyOrZero, and 0 is then sent
     * as the category.
     */
    int categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_class;
    }

    private void loadServeList() {
        Call serveListCall =
                ApiFactory.getHttpAPI().getItemCategory(categoryId);
        HttpRequestManager.getInstance().execute(this, serveListCall,
                new ServeClassCallback(this));
    }

    private void parseIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String category_id = uri.getQueryParameter("categoryId");
            // Text that is not a decimal int makes Integer.parseInt throw NumberFormatException.
            if (!StringUtils.isEmptyOrZero(category_id)) {
                categoryId = Integer.parseInt(category_id);
                Logger.getInstance().error("categoryId = "+category_id);
            }
        }
    }

    @Override
    protected void initData() {
        // Must come first, because loadServeList reads categoryId.
        parseIntent(getIntent());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        serveAdapter = new ClassCategoryAdapter(this);
        recyclerView.setAdapter(serveAdapter);
        // The loading dialog is shown here and not inside loadServeList, so it appears only for
        // this first load.
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        loadServeList();
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.back_button);
        titleView = (TextView) findView(R.id.title_text);
        titleView.setText(CacheManager.getInstance(this).getString("serveName"));
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                goBack();
                break;
        }
    }
}
