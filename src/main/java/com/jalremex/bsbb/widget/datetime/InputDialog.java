/*
 * A centered dialog at 80% of screen width with a title, a text field and a submit button, set up
 * for one of three uses by type. InputTextWatcher copies every edit into inputText.
 * SubmitClickListener ignores taps while that text is empty; otherwise it dismisses the dialog and
 * hands the text to the callback set with setCallback.
 */
package com.jalremex.bsbb.widget.datetime;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalremex.bsbb.R;

public class InputDialog extends Dialog {
    Context context;
    /**
     * Any other value leaves the layout's own title, hint and button text.
     */
    private int type; //1代表公告，2代表修改昵称，3代表投诉
    /**
     * Null until the first edit.
     */
    String inputText;
    /**
     * Optional; without a callback, submit only closes the dialog.
     */
    SubmitCallback callback;

    public InputDialog(Context context,int type) {
        super(context, R.style.dialog_common);
        this.context = context;
        this.type = type;
        setCancelable(true);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_input, null));
        setDialogWidth();
        bindViews();
    }

    private void bindViews(){
        TextView title = (TextView)findViewById(R.id.tv_title);
        EditText input = (EditText)findViewById(R.id.et_input);
        Button submit = (Button)findViewById(R.id.btn_submit);
        //按钮的监听事件
        input.addTextChangedListener(new InputTextWatcher(this));
        submit.setOnClickListener(new SubmitClickListener(this));
        // Texts are filled once here from the constructor's type.
        switch (type){
            case 1:
                title.setText("公告");
                input.setHint("请描述自己的擅长领域，从业年限，对顾客的承诺等");
                submit.setText("确认完成");
                break;
            case 2:
                title.setText("修改昵称");
                input.setHint("请输入您的昵称");
                submit.setText("确认");
                break;
            case 3:
                title.setText("投诉该服务");
                input.setHint("请描述您的投诉内容");
                submit.setText("确认发送");
                break;
        }
    }
    private void setDialogWidth() {
        Window window = getWindow();
        //得到屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();

        // For example, a 1080 px wide display gives 864 px.
        p.width = (int) (display.getWidth() * 0.8);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
    }

    /**
     * Can be set at any time before submit, because the listener reads it at click time.
     */
    public void setCallback(SubmitCallback callback) {
        this.callback = callback;
    }

    public interface SubmitCallback {
        void clickListener(String inputText);
    }
}
