/*
 * Settings screen offering back, cache clearing and logout. Clearing starts with a confirmation
 * dialog whose positive button calls clearCache. clearCache shows a loading dialog, empties the
 * image memory and disk caches and deletes the app cache directory, then posts DelayedClearTask to
 * refresh the size label and dismiss the loading dialog. Logout goes through the IM SDK, and
 * LogoutCallback clears the stored credentials before going to login.
 */
package com.jalremex.bsbb.ui.common;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.imsdk.TIMManager;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.util.ImageCacheUtil;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.io.File;

public class SettingUI extends BaseActivity {

	ImageView backButton;

	TextView titleText;

	LinearLayout otherLayout;

	/**
	 * Package-visible so DelayedClearTask can write the recalculated size into it.
	 */
	TextView cacheSizeText;

	LinearLayout clearCacheLayout;

	TextView logoutButton;

	/**
	 * Package-visible for ClearCacheListener. Any exception from the file deletion is only
	 * printed, and the delayed task is still posted, so the loading dialog is always dismissed.
	 */
	final void clearCache() {
		LoadingDialogUtil.showLoading(this, "", false);
		//清除磁盘缓存
		ImageCacheUtil.clearDiskCache();
		ImageCacheUtil.clearMemoryCache();
		try {
			this.deleteDatabase("");
			this.deleteDatabase("");
			// Deletes the app's internal cache directory through ImageCacheUtil, only if it
			// exists.
			File cacheFile = new File(this.getCacheDir().getPath());
			if (cacheFile.exists()) {
				ImageCacheUtil.deleteFile(cacheFile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The Handler binds to the current thread's looper, so DelayedClearTask runs on the UI
		// thread 1500 ms later.
		new Handler().postDelayed(new DelayedClearTask(this), 1500);
	}

	private void logout() {
		// Credentials are cleared only in LogoutCallback.onSuccess, after the IM SDK confirms the
		// logout.
		TIMManager.getInstance().logout(new LogoutCallback(this));
	}

	@Override
	protected void initData() {
		cacheSizeText.setText(ImageCacheUtil.getCacheSize());
	}

	@Override
	protected void initListeners() {
		setOnClick(backButton);
		setOnClick(otherLayout);
		setOnClick(clearCacheLayout);
		setOnClick(logoutButton);
	}

	@Override
	protected void initViews() {
		backButton = findView(R.id.back_button);
		titleText = findView(R.id.title_text);
		titleText.setText("");
		cacheSizeText = findView(R.id.cache_size_text);
		otherLayout = findView(R.id.other_layout);
		clearCacheLayout = findView(R.id.clear_cache_layout);
		logoutButton = findView(R.id.logout_button);
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			goBack();
			break;
		case R.id.logout_button:
			logout();
			break;
		case R.id.clear_cache_layout: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("");
			builder.setMessage("");
			builder.setNegativeButton("", new CancelClickListener(this));
			builder.setPositiveButton("", new ClearCacheListener(this));
			builder.show();
			break;
		}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.setting_activity;
	}
}
