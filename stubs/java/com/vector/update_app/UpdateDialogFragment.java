// Stand-in for the update_app library (com.vector.update_app; not on Maven Central): the
// dialog that offers a new version of the app. "升级" downloads the APK through the bean's
// HttpManager and shows the progress; "暂不升级" (absent when the update is forced) closes the
// dialog and tells the listener. Installing the APK is not possible here, so a finished
// download is only shown and kept (getDownloadedFile).
package com.vector.update_app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;

/**
 * onCreate reads the bean from the arguments, or uses an empty one when none is there, and
 * onCreateView builds the views from it in code. Each download that startDownload begins takes a
 * new downloadId. Every HttpManager callback then runs on the main thread only while that id is
 * still the current one. A cancel also raises the id, so after a cancel or a retry the earlier
 * download's answers are dropped. onDestroyView clears the view fields, after which the show
 * methods do nothing, though showDone still records the file.
 */
public class UpdateDialogFragment extends DialogFragment {
    private static final String ARGS_KEY = "update_dialog_values";
    private static final String DEFAULT_FILE_NAME = "update.apk";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpdateAppBean bean;
    private IUpdateDialogFragmentListener listener;
    private File downloadedFile;
    /** Counts downloads, so that answers of an abandoned one are ignored. */
    private int downloadId;

    private TextView statusText;
    private ProgressBar progressBar;
    private Button upgradeButton;

    /** A dialog for the UpdateAppBean held in args under "update_dialog_values". */
    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UpdateDialogFragment setUpdateDialogFragmentListener(
            IUpdateDialogFragmentListener listener) {
        this.listener = listener;
        return this;
    }

    /** The downloaded APK, or null until a download has finished. (Stand-in hook for tests.) */
    public File getDownloadedFile() {
        return downloadedFile;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        Object value = args == null ? null : args.getSerializable(ARGS_KEY);
        bean = value instanceof UpdateAppBean ? (UpdateAppBean) value : new UpdateAppBean();
        // Back closes the dialog like "暂不升级", which a forced update does not offer.
        setCancelable(!bean.isConstraint());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(20), dp(20), dp(20), dp(16));

        String title = bean.getUpdateDefDialogTitle();
        if (TextUtils.isEmpty(title)) {
            title = "是否升级到" + nonNull(bean.getNewVersion()) + "版本？";
        }
        TextView titleText = addText(root, title, 18);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        addText(root, "新版本：" + nonNull(bean.getNewVersion()), 14);
        if (!TextUtils.isEmpty(bean.getTargetSize())) {
            addText(root, "新版本大小：" + bean.getTargetSize(), 14);
        }
        if (!TextUtils.isEmpty(bean.getUpdateLog())) {
            addText(root, bean.getUpdateLog(), 14);
        }

        progressBar = new ProgressBar(requireContext(), null,
                android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusText = addText(root, "", 14);
        statusText.setVisibility(View.GONE);

        upgradeButton = new Button(requireContext());
        upgradeButton.setText("升级");
        upgradeButton.setOnClickListener(v -> startDownload());
        root.addView(upgradeButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!bean.isConstraint()) {
            Button closeButton = new Button(requireContext());
            closeButton.setText("暂不升级");
            closeButton.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                notifyCancel();
            });
            root.addView(closeButton, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        notifyCancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        statusText = null;
        progressBar = null;
        upgradeButton = null;
    }

    private void notifyCancel() {
        downloadId++;
        if (listener != null) {
            listener.onUpdateNotifyDialogCancel(bean);
        }
    }

    private void startDownload() {
        HttpManager httpManager = bean.getHttpManager();
        String url = bean.getApkFileUrl();
        if (httpManager == null) {
            showFailure("没有可用的下载器");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            showFailure("下载地址为空");
            return;
        }
        String folder = bean.getTargetPath();
        if (TextUtils.isEmpty(folder)) {
            folder = requireContext().getCacheDir().getAbsolutePath();
        }
        final int id = ++downloadId;
        downloadedFile = null;
        showProgress(0f);
        httpManager.download(url, folder, fileNameOf(url), new HttpManager.FileCallback() {
            @Override
            public void onProgress(final float progress, long totalSize) {
                onMain(id, () -> showProgress(progress));
            }

            @Override
            public void onError(final String error) {
                onMain(id, () -> showFailure(error));
            }

            @Override
            public void onBefore() {
                onMain(id, () -> showProgress(0f));
            }

            @Override
            public void onResponse(final File file) {
                onMain(id, () -> showDone(file));
            }
        });
    }

    /** Runs task on the main thread if download id is still the current one. */
    private void onMain(final int id, final Runnable task) {
        Runnable guarded = () -> {
            if (id == downloadId) {
                task.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            mainHandler.post(guarded);
        }
    }

    private void showProgress(float progress) {
        if (upgradeButton == null) {
            return;
        }
        int percent = Math.max(0, Math.min(100, Math.round(progress * 100f)));
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(percent);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("正在下载：" + percent + "%");
        upgradeButton.setEnabled(false);
    }

    private void showFailure(String error) {
        if (upgradeButton == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("下载失败：" + nonNull(error));
        upgradeButton.setText("重试");
        upgradeButton.setEnabled(true);
    }

    private void showDone(File file) {
        downloadedFile = file;
        if (upgradeButton == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(100);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("下载完成");
        upgradeButton.setVisibility(View.GONE);
    }

    private TextView addText(LinearLayout parent, String text, int sizeSp) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(0, dp(4), 0, dp(4));
        parent.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static String fileNameOf(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? DEFAULT_FILE_NAME : name;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
