/*
 * Runs the phone-binding screen that the WeChat login callbacks open. PhoneTextWatcher enables the
 * send-code button at exactly 11 characters. A tap on it requests an SMS code, and a successful
 * reply starts the 60 second countdown. The login button sends phone and code to bind the number.
 * LoginCallback then sets the register flag that makes WxLoginUI close when it resumes.
 * countDownTimer is shared with SmsCallback and CodeCountDownTimer and is cancelled in onDestroy.
 */
package com.jalremex.bsbb.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.model.bean.LoginInBean;
import com.jalremex.bsbb.model.bean.SmsBean;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.util.WxHelper;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.Properties;

import retrofit2.Call;

public class LoginInUI extends BaseActivity {

    EditText etCode;
    Button btnLogin;
    TextView tvBindTip;
    EditText etPhone;
    TextView tvSendCode;
    TextView tvPrivacy;
    TextView tvUserAgreement;
    ImageView ivClose;

    /**
     * Counts down 60 seconds in 1 second steps. It is created with the activity, started by
     * SmsCallback, and cancelled and set to null in onDestroy, so later replies see null and skip
     * starting it.
     */
    CountDownTimer countDownTimer = new CodeCountDownTimer(this, 60 * 1000, 1000);

    /**
     * Sends the typed phone number for an SMS code. Only an empty field is refused with a toast,
     * and SmsCallback handles the reply.
     */
    private void requestSmsCode() {
        if (StringUtils.isEmptyString(etPhone.getText().toString())) {
            AppToast.showToast("请输入手机号", false);
            return;
        }
        LoadingDialogUtil.showLoadingWithoutText(LoginInUI.this, true);
        // The phone text is sent as a long, so text that Long.parseLong can't read throws
        // NumberFormatException here.
        Call<HttpResponse<SmsBean>> call = ApiFactory.getHttpAPI().sendSms(Long.parseLong(etPhone.getText().toString()));
        HttpRequestManager.getInstance().execute(LoginInUI.this, call, new SmsCallback(LoginInUI.this));

    }

    /**
     * Binds the typed phone number with the typed code. LoginCallback handles the reply and sets
     * the register flag that WxLoginUI reads on resume.
     */
    private void loginWithCode() {
        LoadingDialogUtil.showLoadingWithoutText(LoginInUI.this, true);
        Call<HttpResponse<LoginInBean>> call = ApiFactory.getHttpAPI().bindMobile(etPhone.getText().toString(), etCode.getText().toString());
        HttpRequestManager.getInstance().execute(LoginInUI.this, call, new LoginCallback(LoginInUI.this));
    }

    @Override
    protected void onViewClick(View v) {
        // Login needs both fields non-empty, checked phone first, so an empty form only reports
        // the missing phone.
        switch (v.getId()) {
            case R.id.btn_login:
                if (StringUtils.isEmptyString(etPhone.getText().toString())) {
                    AppToast.showToast("请输入手机号", false);
                    return;
                }
                if (StringUtils.isEmptyString(etCode.getText().toString())) {
                    AppToast.showToast("请输入验证码", false);
                    return;
                }
                // 手机号验证登录
                loginWithCode();
                break;
            case R.id.iv_close:
                closePage();
                break;
            case R.id.tv_send_code:
                // 获取短信验证码
                requestSmsCode();
                // The analytics event is logged on every tap, even when requestSmsCode returned
                // early on an empty phone field.
                Properties getcode = new Properties();
                getcode.setProperty("name", "getcode");
                StatService.trackCustomKVEvent(LoginInUI.this, "getcode", getcode);
                break;
            case R.id.tv_privacy:
                // Passes the page address to WxHelper under the loadUrl key, with the handlebrand
                // string as the other argument. The user agreement case below works the same way.
                WxHelper.openPageWithParam(LoginInUI.this, getString(R.string.handlebrand), "loadUrl", " http://h5.portal.example/#/privacy");
                break;
            case R.id.tv_user_agreement:
                WxHelper.openPageWithParam(LoginInUI.this, getString(R.string.handlebrand), "loadUrl", "http://h5.portal.example/#/userAgreement");
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the page is gone, and the null lets SmsCallback skip
        // starting a dead timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void initListener() {
        setOnClick(ivClose);
        setOnClick(tvSendCode);
        setOnClick(btnLogin);
        setOnClick(tvUserAgreement);
        setOnClick(tvPrivacy);
        // The watcher keeps the send-code button disabled and grey until the phone field holds
        // exactly 11 characters.
        etPhone.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    protected void initView() {
        // initListener and the watcher use these fields, so views must be bound here before
        // listeners are attached.
        ivClose = (ImageView) findView(R.id.iv_close);
        tvBindTip = (TextView) findView(R.id.tv_bind_tip);
        tvBindTip.setText("请您绑定手机");
        tvSendCode = (TextView) findView(R.id.tv_send_code);
        btnLogin = (Button) findView(R.id.btn_login);
        etPhone = (EditText) findView(R.id.et_phone);
        etCode = (EditText) findView(R.id.et_code);
        tvUserAgreement = (TextView) findView(R.id.tv_user_agreement);
        tvPrivacy = (TextView) findView(R.id.tv_privacy);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


}
