/*
 * Minimal AppCompat activity base. onCreate sets the layout from getLayoutId and then calls
 * initViews. Before that, it closes a screen named SplashUI when that screen has been brought back
 * to the front.
 */
package com.jalremex.bsbb.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class SimpleActivity extends AppCompatActivity {
    public String className = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() only schedules the close, so a splash screen finished here still gets its
        // layout set and initViews run.
        finishIfSplashRestart();

        setContentView(getLayoutId());
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    // 启动页被重新带到前台时直接关闭
    private void finishIfSplashRestart() {
        // A nonzero bitwise AND means the system set BROUGHT_TO_FRONT on the launching intent.
        if (className.equals("SplashUI") && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }


}
