/*
 * Static logging helpers that pass straight through to android.util.Log at info, verbose, debug,
 * warning and error levels. The varargs overloads first join their strings into one message with
 * argsToString. The exception overloads log the whole stack trace as the message text, so nothing
 * goes to Log's separate throwable argument.
 */
package com.ralvivo.sdk_module_core;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * The trace lists each cause once, after the top one.
     */
    private static String genStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        printWriter.close();
        return writer.toString();
    }

    /**
     * Puts " - " between the strings and nothing after the last one, so ("init","ok","3") gives
     * "init - ok - 3". No args gives "", and a null element prints as "null".
     */
    private static String argsToString(String... args) {
        String ret = "";
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (i == args.length - 1) {
                ret = ret + arg;
            } else {
                ret = ret + arg + " - ";
            }
        }
        return ret;
    }

    private static void LogFile(String level, String... args) {
    }

    public static void i(String tag, String... args) {
        Log.i(tag, argsToString(args));
    }

    public static void i(String tag, Exception e) {
        Log.i(tag, genStackTrace(e));
    }

    /**
     * Uses this class's own tag, and String.valueOf turns a null object into "null" instead of
     * throwing.
     */
    public static void i(Object obj) {
        Log.i(TAG, String.valueOf(obj));
    }

    public static void v(String tag, String... args) {
        Log.v(tag, argsToString(args));
    }

    public static void v(String tag, Exception e) {
        Log.v(tag, genStackTrace(e));
    }

    /**
     * Unlike i, v and e, the debug and warning overloads take a single message, not varargs.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, Exception e) {
        Log.d(tag, genStackTrace(e));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, Exception e) {
        Log.w(tag, genStackTrace(e));
    }

    public static void e(String tag, String... args) {
        Log.e(tag, argsToString(args));
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, genStackTrace(e));
    }
}
