/*
 * One shared logger writes under a single tag, prefixing each message with the thread name, thread
 * id, and the source file and line of the first stack frame outside Thread and this class. debug
 * output can be switched off globally through setEnabled, while error always logs.
 */
package com.jalremex.bsbb.util;

import android.util.Log;

/**
 * 日志记录器
 */
public class Logger {
    /**
     * Static, so setEnabled changes behaviour for the one shared instance and every caller.
     */
    private static boolean enabled = true;

    private String tag = "Logger";
    private static Logger instance = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return instance;
    }


    private String getCallerLocation() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace == null) {
            return null;
        }
        // Frames are scanned from the top; skipping native frames, Thread's getStackTrace frame
        // and Logger's own frames leaves the frame of the code that called debug or error.
        for (StackTraceElement e : trace) {
            if (e.isNativeMethod()) {
                continue;
            }
            if (e.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            if (e.getClassName().equals(Logger.class.getName())) {
                continue;
            }
            String s = "[" + Thread.currentThread().getName() + "("
                    + Thread.currentThread().getId() + "): "
                    + e.getFileName() + ":" + e.getLineNumber() + "]";
            return s;
        }
        return null;
    }

    private String formatMessage(String message) {
        String caller = getCallerLocation();
        if (caller != null) {
            return caller + " - " + message;
        } else {
            return message;
        }
    }


    /**
     * Log debug message.
     */
    public void debug(String message) {
        if (enabled) {
            message = formatMessage(message);
            Log.d(tag, message);
        }
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }


    public void error(String message) {
        message = formatMessage(message);
        Log.e(tag, message);
    }

}
