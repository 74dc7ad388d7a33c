/*
 * Switches a screen's status between a loading dialog and a HintLayout hint. The dialog is built
 * on first use and then reused. The HintLayout is found on the first showHint call and cached for
 * all later calls. showHint dismisses the dialog, and dismissLoading hides both. showNoNetworkHint
 * picks a retry hint or a no-network hint from the device's connectivity.
 */
package com.jalremex.bsbb.hint;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.hjq.base.BaseDialog;
import com.hjq.dialog.LoadingDialogBuilder;
import com.hjq.widget.HintLayout;
import com.jalremex.bsbb.R;

public final class LoadingHintHelper {

    /**
     * Created lazily by showLoading and kept for the helper's lifetime.
     */
    private BaseDialog loadingDialog;
    private HintLayout hintLayout;

    /**
     * Repeated calls neither build a second dialog nor re-show one that is already visible.
     */
    public void showLoading(FragmentActivity activity) {
        if (loadingDialog == null) {
            final LoadingDialogBuilder builder = new LoadingDialogBuilder(activity);
            builder.setMessage("加载中...");
            loadingDialog = builder.create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Hides whichever of the dialog and hint layout is showing, and does nothing for one that was
     * never created.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (hintLayout != null && hintLayout.isShowing()) {
            hintLayout.hide();
        }
    }

    /**
     * A connected network gets the retry hint; no active network gets the no-network hint.
     */
    public void showNoNetworkHint(View view) {
        if(isNetworkConnected(view.getContext())){
            showHintByRes(view, R.mipmap.hint_wetry, R.string.hint_wetry);
        }else {
            showHintByRes(view, R.mipmap.hint_no_network, R.string.hint_no_network);
        }

    }

    public void showHintByRes(View view, int drawable, int text) {
        showHint(view, view.getResources().getDrawable(drawable), view.getResources().getString(text));
    }

    public void showHint(View view, Drawable drawable, CharSequence hint) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Only the first call looks up the layout; later calls reuse it even when given a
        // different view.
        if (hintLayout == null) {
            if (view instanceof HintLayout) {
                hintLayout = (HintLayout) view;
            } else if (view instanceof ViewGroup) {
                hintLayout = findHintLayout((ViewGroup) view);
            }
            // Also reached when view is neither a HintLayout nor a ViewGroup.
            if (hintLayout == null) {
                throw new IllegalStateException("You didn't add this HintLayout to your Activity layout");
            }
        }

        hintLayout.show();
        hintLayout.setIcon(drawable);
        hintLayout.setHint(hint);
    }

    /**
     * Returns false when there is no active network.
     */
    private static boolean isNetworkConnected(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null){
            return info.isConnected();
        }
        return false;
    }

    /**
     * Searches depth-first in child order and returns the first HintLayout found, or null.
     */
    private static HintLayout findHintLayout(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            if (child instanceof HintLayout) {
                return (HintLayout) child;
            } else if (child instanceof ViewGroup) {
                final HintLayout result = findHintLayout((ViewGroup) child);
                if (result != null) return result;
            }
        }
        return null;
    }

}
