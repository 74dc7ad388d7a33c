/*
 * Stand-in for OkGo 3.x (not served): runs callback work on the main looper, where OkGo delivers
 * onStart/onSuccess/onError/onFinish and progress.
 */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static volatile Handler handler;

    private MainThread() {
    }

    private static Handler handler() {
        Handler h = handler;
        if (h == null || h.getLooper() != Looper.getMainLooper()) {
            h = new Handler(Looper.getMainLooper());
            handler = h;
        }
        return h;
    }

    /** Queues the task on the main looper. */
    public static void post(Runnable task) {
        handler().post(task);
    }

    /** Runs the task now when already on the main thread, otherwise queues it there. */
    public static void run(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }
}
