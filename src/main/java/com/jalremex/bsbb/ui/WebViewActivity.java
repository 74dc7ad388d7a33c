/*
 * Hosts a web page whose address comes from the loadUrl query parameter of the launching intent,
 * and lets the page call native code through the js2Native bridge. initData parses the intent,
 * registers with EventBus and builds the web view; onNewIntent reads the address again and loads
 * it in the same view. Page messages start payment, chat, comment, order, dialling and
 * external-link flows. Payment results arrive as EventBus BaseResp events and reload the page, and
 * reloadOnResume reloads it after the comment screen returns. File inputs use a system chooser
 * whose result comes back through onActivityResult to the saved filePathCallback.
 */
package com.jalremex.bsbb.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yalantis.ucrop.util.FileUtils;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.component.permission.PermissionDialog;
import com.jalremex.bsbb.component.permission.PermissionHelper;
import com.jalremex.bsbb.component.permission.PermissionRequestCode;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.app.ui.serve.CommentUI;
import com.app.ui.serve.PresentOrderUI;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.util.WxHelper;
import com.jalremex.bsbb.widget.LoadingDialogUtil;
import com.jalremex.bsbb.widget.ScrollWebView;
import com.jalremex.bsbb.widget.VpSwipeRefreshLayout;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, ScrollWebView.OnScrollChangedListener, PermissionHelper.PermissionCallback {

    ScrollWebView webView;
    FrameLayout webContainer;
    ImageView backButton;
    TextView rightText;
    VpSwipeRefreshLayout refreshLayout;
    TextView titleView;
    ProgressBar progressBar;

    /**
     * Address loaded by setupWebView and onNewIntent; it stays empty when no intent has given a
     * usable loadUrl, and setupWebView and onScrolled check it for "d3.html".
     */
    String url = "";
    String lastUrl = "";
    /**
     * Raw type because it holds either the ValueCallback<Uri[]> from onShowFileChooser or the
     * ValueCallback<Uri> from openFileChooser; onActivityResult delivers the matching shape and
     * then clears it.
     */
    private ValueCallback filePathCallback;
    WebSettings webSettings;
    /**
     * Order being paid, set by the bridge's wxPay or appendPay messages; onMessageEvent ignores
     * payment results while it is 0 or negative.
     */
    long orderId;
    /**
     * Number dialled by callPhone; it is set from the callUp message before the permission check,
     * so it is still there after a permission request.
     */
    String phoneNo;
    /**
     * Set when the comment screen is opened; onResume reloads the page once and clears it.
     */
    boolean reloadOnResume = false;

    private void parseIntent() {
        handleIntent(getIntent());
    }

    /**
     * With no data URI, or a loadUrl value that isEmptyOrZero rejects, url and lastUrl keep their
     * previous values.
     */
    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            //Get parameter by key
            String url = uri.getQueryParameter("loadUrl");
            if (StringUtils.isEmptyOrZero(url)) {
                return;
            }
            this.url = StringUtils.normalizeUri(url);
            lastUrl = this.url;
            Logger.getInstance().error(this.url);
        }
    }

    private void bindViews() {
        webContainer = (FrameLayout) findView(R.id.wv_container);
        backButton = (ImageView) findView(R.id.nav_back);
        rightText = (TextView) findView(R.id.nav_right_text);
        refreshLayout = (VpSwipeRefreshLayout) findView(R.id.swipe_view);
        // Looked up with the same id as rightText, so the titles set by ChromeClient are written
        // into that same view.
        titleView = (TextView) findView(R.id.nav_right_text);
        progressBar = (ProgressBar) findView(R.id.progress_bar);

        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        // A pull-down reloads the page through WebViewRefreshListener, and
        // PageClient.onPageFinished stops the spinner.
        refreshLayout.setOnRefreshListener(new WebViewRefreshListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        bindViews();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // Order matters: parseIntent must fill url before setupWebView loads it, and registering
        // here lets payment results reach onMessageEvent.
        parseIntent();
        EventBus.getDefault().register(this);
        setupWebView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code both chooser methods in ChromeClient use.
        if (requestCode == 10000) {
            if (null == filePathCallback) return;
            // A cancelled pick or missing data reports null, which releases the page's file input
            // so it can be used again.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (result == null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            // The content URI is turned into a file path and then a file URI; when no path can be
            // resolved the page gets null.
            String path = FileUtils.getPath(this, result);
            if (TextUtils.isEmpty(path)) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            Uri uri = Uri.fromFile(new File(path));
            // Lollipop and later use onShowFileChooser, which expects an array; older versions use
            // openFileChooser, which expects a single Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback.onReceiveValue(uri);
            }
            // Cleared so a later result is not delivered to a callback that has already been
            // answered.
            filePathCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The view is removed from its parent before it is destroyed, so the destroyed view does
        // not stay in the layout.
        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first, and the activity handles the key only when
        // there is no history left. This needs setupWebView to have run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onViewClick(View v) {
        // The header back button behaves like the back key but ends with finishPage; clicks on
        // rightText reach here and do nothing.
        if (v.getId() == R.id.nav_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finishPage();
            }
        }
    }

    /**
     * Handles payment responses posted on EventBus, on the main thread. Each errCode is logged,
     * but only responses of type 5 are handled, and only after this page started a payment
     * (orderId above 0). Success reloads the page, user cancel shows a toast, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp) {
        Logger.getInstance().error("baseResp=" + baseResp.errCode);
        if (baseResp.getType() != 5) return;
        if (orderId <= 0) return;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (null != webView) {
                    webView.reload();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                AppToast.showToast("支付已取消", false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the new intent has no usable loadUrl, url is unchanged and the previous page is
        // loaded again.
        handleIntent(intent);
        if (null != webView) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the web view pauses and resumes with the activity.
        webView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Set by the comment bridge message, so the page reloads once after returning from
        // CommentUI.
        if (reloadOnResume) {
            this.reloadOnResume = false;
            if (null != webView) {
                webView.reload();
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Opens the dialer with phoneNo filled in when CALL_PHONE is held; ACTION_DIAL only opens the
     * dialer and does not place the call. Otherwise it requests the permission with code 127, the
     * same code as the annotation and the one onPermissionsDenied checks.
     */
    @PermissionRequestCode(127)
    private void callPhone() {
        if (PermissionHelper.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNo);
            intent.setData(data);
            startActivity(intent);
        } else {
            PermissionHelper.requestPermissions(this, getString(R.string.permission_call_phone_failed), 127, new String[]{Manifest.permission.CALL_PHONE});
        }
    }

    /**
     * Shows a loading dialog, sends payMore for the given order and amount, and passes the result
     * to OrderPayCallback, which starts payment through WxHelper.
     */
    private void requestAppendPay(long orderId, long amount) {
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call call = ApiFactory.getHttpAPI().payMore(orderId, amount);
        HttpRequestManager.getInstance().request(this, call, new OrderPayCallback(this));
    }

    /**
     * Same flow for the full order payment, using the orderId field the bridge set;
     * OrderPayWebCallback also opens the order page if the request fails.
     */
    private void requestPay() {
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call call = ApiFactory.getHttpAPI().payOrder(orderId);
        HttpRequestManager.getInstance().request(this, call, new OrderPayWebCallback(this));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For the call permission, shows a dialog whose negative button closes this page through
        // PermissionDeniedListener; no listener is attached to the positive button here.
        if (requestCode == 127) {
            PermissionDialog.PermissionDialogBuilder builder = new PermissionDialog.PermissionDialogBuilder(this, getString(R.string.permission_call_phone));
            builder.setPositiveButton("设置");
            builder.setNegativeButton("暂不设置", new PermissionDeniedListener(this));
            builder.build()
                    .show();
        }
    }

    /**
     * Pull-to-refresh is allowed only while the first offset l is 0, and never on a d3.html page.
     * For example, l=0 enables it and l=40 disables it.
     */
    @Override
    public void onScrolled(int l, int t) {
        if (url.contains("d3.html")) {
            refreshLayout.setEnabled(false);
        } else {
            if (l == 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }
        }
    }

    /**
     * 和javascript接口
     */
    private class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * 此方法一定要加  否则 js 通过 JavascriptInterface 无法访问
         * <p>
         * js调用原生方法
         *
         * @param jsonMsg 带 type 字段的 JSON 消息
         */
        @JavascriptInterface
        public void jsCallNative(String jsonMsg) {
            // Messages without a type field are ignored; any JSON or number error is caught below
            // and only printed.
            Logger.getInstance().error("from h5 msg = " + jsonMsg);
            JSONObject object;
            try {
                object = new JSONObject(jsonMsg);
                String type = null;
                if (object.has("type")) {
                    type = object.getString("type");
                }
                if (type == null) {
                    return;
                }
                switch (type) {
                    case "wxPay":
                        // Kept on the activity so onMessageEvent can accept the later payment
                        // result for this page.
                        orderId = Long.valueOf(object.getString("orderId"));
                        requestPay();
                        break;
                    case "appendPay":
                        orderId = Long.valueOf(object.getString("orderId"));
                        long amount = Long.valueOf(object.getString("amount"));
                        requestAppendPay(orderId, amount);
                        break;
                    // friend and circleFriend are accepted but do nothing.
                    case "friend":
                        break;
                    case "circleFriend":
                        break;
                    case "comment":
                        // Set before leaving, so onResume reloads this page after the comment
                        // screen closes.
                        reloadOnResume = true;
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", Long.valueOf(object.getString("orderId")));
                        startActivity(CommentUI.class, bundle);
                        break;
                    case "contact":
                        String url = CacheManager.getInstance(WebViewActivity.this).getString("customUrl");
                        WxHelper.openUrl(WebViewActivity.this, url);
                        break;
                    case "callUp":
                        phoneNo = object.getString("phoneNo");
                        // An empty number stops here, with no dialling and no permission request.
                        if (StringUtils.isEmptyString(phoneNo)) return;
                        callPhone();
                        break;
                    case "chat":
                        // getString throws when sellerId or itemId is missing, so such a message
                        // ends in the catch block without a request.
                        String sellerId = object.getString("sellerId");
                        String itemId = object.getString("itemId");
                        requestChat(sellerId, itemId);
                        break;
                    case "order":
                        String productId1 = object.getString("itemId");
                        Bundle bundle2 = new Bundle();
                        // itemId must be an integer string, for example "12" gives 12;
                        // Integer.valueOf throws otherwise and the message is dropped.
                        bundle2.putInt("itemId", Integer.valueOf(productId1));
                        startActivity(PresentOrderUI.class, bundle2);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends editChatExt with the current user id, the seller id prefixed with "2-" and the item,
     * through the raw response path; ChatStartCallback opens the chat with the same prefixed id on
     * success.
     */
    private void requestChat(String sellerId, String itemId) {
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call<HttpResponse> call = ApiFactory.getHttpAPI().editChatExt(StringUtils.getUserId(), "2-" + sellerId, itemId);
        HttpRequestManager.getInstance().requestRaw(this, call, new ChatStartCallback(this, sellerId));
    }

    /**
     * Stops the refresh spinner and turns image loading back on when a page finishes, and sends
     * non-http(s) links out of the web view.
     */
    private class PageClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView webView2, String s) {
            super.onLoadResource(webView2, s);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(WebViewActivity.this.webView, s);
            // Images were turned off in setupWebView, so they are enabled after the first page
            // finishes and then stay on.
            if (!WebViewActivity.this.webView.getSettings().getLoadsImagesAutomatically()) {
                WebViewActivity.this.webSettings.setLoadsImagesAutomatically(true);
            }
            WebViewActivity.this.refreshLayout.setRefreshing(false);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("bsbb://login")) {
                WebViewActivity.this.toLogin();
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                //非 http(s) 链接交给外部处理
                WxHelper.openUrl(WebViewActivity.this, url);
                return true;
            } else {
                // A null hit-test result means the load did not come from a tap, so the URL is
                // loaded directly in this view.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    //重定向的请求
                    view.loadUrl(url);
                    return true;
                }
            }
            // Tapped http(s) links get the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Copies the page title into the header, drives the progress bar, swallows JavaScript alerts
     * and opens the system file chooser for file inputs.
     */
    private class ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            WebViewActivity.this.setTitle(title);
            titleView.setText(title);
        }


        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {

            Logger.getInstance().error("jsonMsg = " + s1);
            // The alert is cancelled and true is returned, so no dialog appears and the message
            // only reaches the log.
            jsResult.cancel();
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            WebViewActivity.this.progressBar.setProgress(i);
            // The bar hides at 100 and shows again for any lower value, for example when a new
            // load reports 10.
            if (i == 100) {
                WebViewActivity.this.progressBar.setVisibility(View.GONE);
            } else {
                WebViewActivity.this.progressBar.setVisibility(View.VISIBLE);
            }
        }

        // For Android 5.0
        @Override
        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> uriCallback, FileChooserParams fileParams) {
            // A still-pending callback is answered with null first, because only one chooser
            // result is kept.
            if (WebViewActivity.this.filePathCallback != null) {
                WebViewActivity.this.filePathCallback.onReceiveValue(null);
            }
            WebViewActivity.this.filePathCallback = uriCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (null != fileParams && null != fileParams.getAcceptTypes() && fileParams.getAcceptTypes().length > 0 && !"".equals(fileParams.getAcceptTypes()[0])) {
                intent.setType(fileParams.getAcceptTypes()[0]);
            } else {
                intent.setType("*/*");
            }
            WebViewActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 10000);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uriCallback, String acceptType, String capture) {
            if (WebViewActivity.this.filePathCallback != null) {
                WebViewActivity.this.filePathCallback.onReceiveValue(null);
            }
            WebViewActivity.this.filePathCallback = uriCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Older entry point with the same flow; an empty accept type falls back to any type.
            intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
            WebViewActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 10000);
        }

    }

    /**
     * Creates a fresh ScrollWebView in the container, configures it, attaches the clients and the
     * js2Native bridge, and syncs cookies. Only then does it load url, so cookies and the bridge
     * are in place before the first request.
     */
    private void setupWebView() {
        webView = new ScrollWebView(this);
        webContainer.removeAllViews();
        webContainer.addView(webView);
        webView.requestFocus(View.FOCUS_DOWN);

        //WebSettings相当于WebView的功能
        webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(false);  //先设置为false，然后当照片加载完毕，再设回true
        webSettings.setJavaScriptEnabled(true);  //设置支持Javascript,一定要调用
        webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
        webSettings.setDefaultTextEncodingName("utf-8");  //设置编码
        webSettings.setBlockNetworkImage(false);
        // File URLs may be loaded, but scripts in them cannot read other files or reach other
        // origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);


        // The app's user agent is appended to the default one with a space, as "<default> <app>",
        // so servers can tell requests come from this app.
        String oldUa = webSettings.getUserAgentString();
        String newUa = oldUa + " " + HttpRequestManager.getUserAgent();
        webSettings.setUserAgentString(newUa);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A wide viewport with overview mode fits the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        webView.setWebViewClient(new PageClient());

        webView.setWebChromeClient(new ChromeClient());

        webSettings.setAppCacheEnabled(true);  //启动内使用缓存
        // 开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);

        // Pages reach JsBridge by calling window.js2Native.jsCallNative with a JSON string.
        webView.addJavascriptInterface(new JsBridge(this), "js2Native");

        WxHelper.syncCookies(this);
        webView.loadUrl(url);

        // Scroll changes feed onScrolled, which turns pull-to-refresh on only at offset 0.
        webView.setOnScrollChanged(this);

        // A d3.html page starts with pull-to-refresh off, and onScrolled keeps it off.
        if (url.contains("d3.html")) {
            refreshLayout.setEnabled(false);
        }
    }
}
