/*
 * Web page screen built from the launching Intent's data URI: initData reads the seller id, item
 * id and page link from its query and loads the page with the app's user agent. The back button
 * walks the web history before closing, the complaint button opens an input dialog, and the chat
 * button posts a chat request for the seller.
 */
package com.jalremex.bsbb.ui;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.widget.ScrollWebView;
import com.jalremex.bsbb.widget.VpSwipeRefreshLayout;
import com.jalremex.bsbb.widget.datetime.InputDialog;

/**
 * 第二个网页容器：打开链接的 loadUrl，可下拉刷新、投诉该服务，并与链接的 sellerId 咨询（itemId 为咨询的服务）
 */
public class H5UI extends BaseActivity {

    View backButton;
    TextView titleView;
    VpSwipeRefreshLayout refreshLayout;
    ScrollWebView webView;
    /**
     * Both ids stay null when the Intent has no data URI or the query lacks the parameter.
     */
    String sellerId;
    String itemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initViews() {
        backButton = findView(R.id.h5_back);
        titleView = (TextView) findView(R.id.h5_title);
        refreshLayout = (VpSwipeRefreshLayout) findView(R.id.h5_refresh);
        webView = (ScrollWebView) findView(R.id.h5_web_view);
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
        setOnClick(findView(R.id.h5_complaint));
        setOnClick(findView(R.id.h5_chat));
        // Pull-to-refresh is handled by H5RefreshListener, which receives this activity.
        refreshLayout.setOnRefreshListener(new H5RefreshListener(this));
    }

    @Override
    protected void initData() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            return;
        }
        sellerId = uri.getQueryParameter("sellerId");
        itemId = uri.getQueryParameter("itemId");
        String url = uri.getQueryParameter("loadUrl");
        // A link that StringUtils.isEmptyOrZero flags is skipped, leaving the page blank.
        if (!StringUtils.isEmptyOrZero(url)) {
            // Set before loadUrl so the first request already carries the app's user agent.
            webView.getSettings().setUserAgentString(HttpRequestManager.getUserAgent());
            webView.loadUrl(StringUtils.normalizeUri(url));
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.h5_back:
                // Back first steps through the web view's history; only with no page to go back to
                // does it finish the screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finishPage();
                }
                break;
            case R.id.h5_complaint:
                InputDialog dialog = new InputDialog(this, 3);
                dialog.setCallback(new ComplaintSubmitListener(this));
                dialog.show();
                break;
            case R.id.h5_chat:
                // With no usable seller id the click does nothing and no request is sent.
                if (StringUtils.isEmptyOrZero(sellerId)) {
                    return;
                }
                // The chat target is the seller id with a "2-" prefix; ChatOpenCallback also
                // receives the plain sellerId.
                HttpRequestManager.getInstance().requestRaw(this,
                        ApiFactory.getHttpAPI().editChatExt(StringUtils.getUserId(), "2-" + sellerId, itemId),
                        new ChatOpenCallback(this, sellerId));
                break;
        }
    }
}
