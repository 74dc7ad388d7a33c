/*
 * Runs the WeChat login screen. A tap sends a WeChat auth request, and the reply comes back
 * through EventBus. A successful code is exchanged with the server, and the callbacks then cache
 * the token and user id, fetch an IM signature, log into IM, update the IM profile, and go to the
 * main screen or to LoginInUI for phone binding. The screen also asks for runtime permissions on
 * its first resume. It closes itself when it resumes and finds the register flag that
 * LoginCallback sets.
 */
package com.jalremex.bsbb.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.stat.StatService;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.component.permission.PermissionDialog;
import com.jalremex.bsbb.model.bean.BindWxBean;
import com.jalremex.bsbb.model.bean.CustomBean;
import com.jalremex.bsbb.model.bean.UserImBean;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.util.WxHelper;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class WxLoginUI extends BaseActivity {
    LinearLayout llWxLogin;

    /**
     * Authorization code from the last successful WeChat auth reply. onMessageEvent sets it, and
     * fetchWxToken reads it 500 ms later.
     */
    String wxCode;

    /**
     * Set once the permissions were asked for, so that the resume after the system's answer does
     * not ask again.
     */
    boolean permissionsAsked;

    /**
     * Exchanges wxCode with the server. BindWxCallback then caches the token and user id and
     * continues into fetchCustomConfig and loginIm.
     */
    final void fetchWxToken() {
        Call<HttpResponse<BindWxBean>> call = ApiFactory.getHttpAPI().loginByWxCode(wxCode);
        HttpRequestManager.getInstance().execute(this, call, new BindWxCallback(this));
    }


    /**
     * Called by BindWxCallback once a user id is known; CustomUrlCallback caches the url from the
     * reply.
     */
    final void fetchCustomConfig() {
        Call<HttpResponse<CustomBean>> custom = ApiFactory.getHttpAPI().getCustomerService();
        HttpRequestManager.getInstance().execute(this, custom, new CustomUrlCallback(this));
    }

    @Override
    protected void initData() {
        // Removes any cached user token on entry. BindWxCallback writes a new one after a
        // successful login.
        CacheManager.getInstance(this).remove("user_token");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views and the loading dialog. Only auth replies
     * get past the type check. Cancel and deny show a toast and dismiss the loading dialog, while
     * any other error code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            return;
        }
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                AppToast.showToast("已取消登录", false);
                LoadingDialogUtil.dismissLoading();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                AppToast.showToast("已拒绝", false);
                LoadingDialogUtil.dismissLoading();
                break;
            case BaseResp.ErrCode.ERR_OK:
                SendAuth.Resp response = (SendAuth.Resp) resp;
                wxCode = response.code;
                // Posting through the button view's queue runs fetchWxToken on the main thread
                // after this handler returns.
                llWxLogin.postDelayed(new WxLoginRunnable(this), 500);
            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 124 is the request code that checkAndRequestPermissions passes to requestPermissions.
        if (requestCode == 124) {
            // A denial of any of the permissions shows the dialog.
            boolean denied = false;
            for (int result : grantResults) {
                // OR-ing keeps denied true once any result is not granted. An empty result array
                // leaves it false, so no dialog appears.
                denied |= result != PackageManager.PERMISSION_GRANTED;
            }
            if (denied) {
                // Declining through the negative button closes this page via
                // DismissDialogClickListener.
                PermissionDialog.PermissionDialogBuilder builder = new PermissionDialog.PermissionDialogBuilder(this, getString(R.string.more_functions));
                builder.setPositiveButton("设置");
                builder.setNegativeButton("暂不设置", new DismissDialogClickListener(this));
                builder.build().show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty "register" flag is consumed once and closes this page. Otherwise permissions
        // are checked on the first resume only.
        if (!StringUtils.isEmptyString(CacheManager.getInstance(this).get("register"))) {
            CacheManager.getInstance(this).remove("register");
            closePage();
        } else if (!permissionsAsked) {
            permissionsAsked = true;
            checkAndRequestPermissions(this);
        }
    }

    @Override
    protected void initListener() {
        setOnClick(llWxLogin);
    }

    @Override
    protected void initView() {
        llWxLogin = (LinearLayout) findView(R.id.ll_wx_login);
        EventBus.getDefault().register(this);
    }

    /**
     * Returns true below API level M, or when every listed permission is already held. Otherwise
     * it requests only the missing ones under code 124 and returns false.
     */
    private boolean checkAndRequestPermissions(Activity activity) {
        boolean allGranted = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return allGranted;
        }
        // The list keeps the order of the checks. For example, missing camera and location give
        // the request array CAMERA, ACCESS_FINE_LOCATION.
        List<String> permissionNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        try {
            if (permissionNeeded.size() != 0) {
                // allGranted is cleared before the request, so the method still returns false if
                // requestPermissions throws and the catch swallows it.
                allGranted = false;
                ActivityCompat.requestPermissions(
                        activity,
                        permissionNeeded.toArray(new String[1]),
                        124);
            }
        } catch (Exception e) {
        }
        return allGranted;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx_login:
                // With WeChat installed, this shows the loading dialog, sends the auth request and
                // logs an analytics event. Without it, only a toast appears.
                if (WxHelper.isWeChatInstalled()) {
                    LoadingDialogUtil.showLoading(WxLoginUI.this, "微信登录", true);
                    // do a authorized code request
                    WxHelper.sendLoginRequest();
                    Properties wxLoginRequest = new Properties();
                    wxLoginRequest.setProperty("name", "ll_wx_login");
                    StatService.trackCustomKVEvent(WxLoginUI.this, "weixinlogin", wxLoginRequest);
                } else {
                    AppToast.showToast("请安装微信", false);
                }
            default:
        }
    }

    /**
     * Requests an IM signature for the id made of "1-" plus the user id, so user 42 becomes 1-42.
     * UserImCallback caches the signature and calls loginTencentIm with that same prefixed id.
     */
    final void loginIm(String userId, boolean hasPhoneNumber, String nickname, String avatar) {
        Call<HttpResponse<UserImBean>> call = ApiFactory.getHttpAPI().getImUserSig("1-" + userId);
        HttpRequestManager.getInstance().execute(this, call, new UserImCallback(this, userId, hasPhoneNumber, nickname, avatar));
    }

    /**
     * userId here already carries the prefix. ImLoginCallback receives the flag and profile data
     * it needs to finish after the IM login.
     */
    final void loginTencentIm(String userId, String sign, boolean hasPhoneNumber, String nickname, String avatar) {
        TUIKit.login(userId, sign, new ImLoginCallback(this, nickname, avatar, hasPhoneNumber));
    }

    /**
     * Writes nick and avatar into the IM profile under the profile tag keys. ProfileUpdateCallback
     * only logs the result.
     */
    final void updateImProfile(String nickname, String avatar) {
        HashMap<String, Object> profile = new HashMap<String, Object>();
        profile.put("Tag_Profile_IM_Nick", nickname);
        profile.put("Tag_Profile_IM_Image", avatar);
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new ProfileUpdateCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wxapi_layout;
    }


}
