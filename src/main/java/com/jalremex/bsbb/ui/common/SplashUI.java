/*
 * Launch screen that waits two seconds and then fetches the page-init config; ConfigCallback
 * decides where to go next. initData starts the countdown, and on Huawei devices it also connects
 * HMS and requests a push token, with the handlers only logging results. onDestroy cancels and
 * clears the timer so a late onFinish cannot request config for a dead screen. getVersionName and
 * getCachePath are used by ConfigCallback for the version comparison and the APK download path.
 */
package com.jalremex.bsbb.ui.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.huawei.android.hms.agent.HMSAgent;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.util.Logger;

import retrofit2.Call;

public class SplashUI extends BaseActivity {

	ImageView splashImage;

	/**
	 * Created together with the activity: 2000 ms total with 1000 ms ticks, which leads to a
	 * single requestConfig call.
	 */
	private CountDownTimer countDownTimer = new SplashCountDownTimer(this, 2000, 1000);

	/**
	 * Leaves the name empty when the package lookup fails, so the version comparison in
	 * ConfigCallback receives an empty string.
	 */
	final String getVersionName() {
		String versionName = "";
		try {
			PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				versionName = packageInfo.versionName;
			} else {
				versionName = packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("", e.getMessage());
		}
		return versionName;
	}

	private void initPush() {
		HMSAgent.Push.getToken(new PushTokenHandler(this));
	}

	final String getCachePath() {
		String cachePath;
		// External storage is used when it is mounted or cannot be removed.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			String tempPath = "";
			try {
				// getExternalCacheDir can return null, and the resulting exception is caught here,
				// leaving tempPath empty.
				tempPath = getExternalCacheDir().getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// When no external cache path was obtained, the public Downloads directory is used
			// instead.
			if (TextUtils.isEmpty(tempPath))
				tempPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
			cachePath = tempPath;
		} else {
			// Falls back to internal cache when external storage is unavailable and removable.
			cachePath = getCacheDir().getAbsolutePath();
		}
		return cachePath;
	}

	/**
	 * Package-visible so SplashCountDownTimer can start the config request when the delay ends.
	 */
	final void requestConfig() {
		Call call = ApiFactory.getHttpAPI().getPageInit();
		HttpRequestManager.getInstance().request(this, call, new ConfigCallback(this));
	}

	public void initStatistics() {
		try {
			// A start failure is logged and not rethrown, so statistics problems never block the
			// splash.
			StatService.startStatService(this, "", "3.4.7");
			Logger.getInstance().debug("");
		} catch (MtaSDkException e) {
			Logger.getInstance().debug("" + e);
		}
	}

	@Override
	protected void initData() {
		// The timer is null only after onDestroy.
		if (countDownTimer != null) {
			CacheManager.getInstance(this).put("", "");
			countDownTimer.start();
		}
		if (IMFunc.isBrandHuawei()) {
			HMSAgent.connect(this, new HmsConnectHandler(this));
			initPush();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	protected void initListeners() {
		initStatistics();
	}

	@Override
	protected void initViews() {
		splashImage = findView(R.id.splash_image);
	}

	@Override
	protected void onViewClick(View v) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.splash_activity;
	}
}
