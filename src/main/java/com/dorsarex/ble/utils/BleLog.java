/*
 * Wraps android.util.Log so that debug, info, warning and error messages go out under one fixed
 * tag, and only while the public isPrint switch is on and the message is non-null.
 */
package com.dorsarex.ble.utils;

import android.util.Log;

/**
 * <p>
 * This class logs debug information.
 */
public final class BleLog {

    private static final String defaultTag = "FastBle";
    public static boolean isPrint = false;

    public static void d(String msg) {
        if (isPrint && msg != null) {
            Log.d(defaultTag, msg);
        }
    }

    public static void i(String msg) {
        if (isPrint && msg != null) {
            Log.i(defaultTag, msg);
        }
    }

    public static void w(String msg) {
        if (isPrint && msg != null) {
            Log.w(defaultTag, msg);
        }
    }

    public static void e(String msg) {
        if (isPrint && msg != null) {
            Log.e(defaultTag, msg);
        }
    }
}
