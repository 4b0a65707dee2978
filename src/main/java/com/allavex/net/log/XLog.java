/*
 * Formats JSON, XML, throwables or argument-filled messages through LogFormat, wraps each in a
 * border and hands it to XPrinter, which writes it to the Android log. Every public method follows
 * the same three steps: format, border, print. Nothing is done when the static LOG flag is false.
 * A null or empty tag falls back to TAG_ROOT. LOG and TAG_ROOT are mutable statics seeded from
 * XDroidConf, so changing either affects every caller at once.
 */
package com.allavex.net.log;

import android.text.TextUtils;
import android.util.Log;

public class XLog {
    //=====================_static_field_oWo_=========================//
    public static boolean LOG = XDroidConf.LOG;
    public static String TAG_ROOT = XDroidConf.LOG_TAG;

    //========================_method_oWo_===========================//
    public static void json(String message) {
        // A null tag makes the full overload use TAG_ROOT.
        json(Log.DEBUG, null, message);
    }

    public static void json(int priority, String tag, String message) {
        // The check comes before formatting, so when logging is off no formatting work is done.
        if (LOG) {
            message = LogFormat.formatJson(message);
            message = LogFormat.formatBorder(message);
            // XPrinter writes messages longer than 3500 characters as several entries, for example
            // 8000 characters become chunks of 3500, 3500 and 1000.
            XPrinter.println(priority, TextUtils.isEmpty(tag) ? TAG_ROOT : tag, message);
        }
    }

    public static void xml(String message) {
        xml(Log.DEBUG, null, message);
    }

    public static void xml(int priority, String tag, String message) {
        if (LOG) {
            message = LogFormat.formatXml(message);
            message = LogFormat.formatBorder(message);
            XPrinter.println(priority, TextUtils.isEmpty(tag) ? TAG_ROOT : tag, message);
        }
    }

    /**
     * Logs at ERROR under TAG_ROOT. The trace text comes from LogFormat.formatThrowable.
     */
    public static void error(Throwable t) {
        error(null, t);
    }

    public static void error(String tag, Throwable t) {
        if (LOG) {
            String message = LogFormat.formatThrowable(t);
            message = LogFormat.formatBorder(message);
            XPrinter.println(Log.ERROR, TextUtils.isEmpty(tag) ? TAG_ROOT : tag, message);
        }
    }

    /**
     * Shared by d and e. The args are applied to msg before the border is added, so the border
     * wraps the finished text.
     */
    private static void msg(int priority, String tag, String msg, Object... args) {
        if (LOG) {
            msg = LogFormat.formatArgs(msg, args);
            msg = LogFormat.formatBorder(msg);
            XPrinter.println(priority, TextUtils.isEmpty(tag) ? TAG_ROOT : tag, msg);
        }
    }

    public static void d(String msg, Object... args) {
        msg(Log.DEBUG, null, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        msg(Log.DEBUG, tag, msg, args);
    }

    public static void e(String msg, Object... args) {
        msg(Log.ERROR, null, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        msg(Log.ERROR, tag, msg, args);
    }

}
