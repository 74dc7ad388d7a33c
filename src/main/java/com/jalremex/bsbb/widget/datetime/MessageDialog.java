/*
 * A centered confirm/cancel dialog at 80% of screen width. Each button's listener dismisses first
 * and then calls the matching MessageCallback method, so the callback runs after the dialog has
 * closed. Cancelling with the back key does not reach the callback.
 */
package com.jalremex.bsbb.widget.datetime;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalremex.bsbb.R;

/**
 * 弹出dialog,两个按钮
 */
public class MessageDialog extends Dialog {
    Context context;
    /**
     * Read at click time and set through setCallback.
     */
    MessageCallback callback;

    public  MessageDialog(Context context){
        super(context, R.style.dialog_common);
        this.context = context;
        setCancelable(true);
        // bindListeners looks up the buttons in this content, so it must come after.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_common_message,null));
        setDialogWidth();
        bindListeners();
    }

    private  void  setDialogWidth(){
        Window window = getWindow();
        //得到屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();

        // For example, a 720 px wide display gives 576 px.
        p .width = (int) (display.getWidth() * 0.8);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
    }

    private void bindListeners() {
        TextView cancelButton = (TextView)findViewById(R.id.btn_cancel);
        TextView confirmButton = (TextView)findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    public  void  setCallback(MessageCallback callback){
        this.callback = callback;
    }

    public interface  MessageCallback{
        void onConfirm();
        void cancel();
    }
}
