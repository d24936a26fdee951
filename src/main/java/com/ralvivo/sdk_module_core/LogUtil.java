package com.ralvivo.sdk_module_core;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {

    /**
     * Each cause is printed again after the top trace, which already lists its causes, so causes
     * appear more than once.
     */
    private static String genStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        return writer.toString();
    }

    /**
     * Example: ("a","b","c") gives "a - b - c". No args gives "", and a null arg becomes "null".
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
    }

    public static void i(String tag, Exception e) {
    }

    public static void i(Object obj) {

    }

    public static void v(String tag, String... args) {
    }

    public static void v(String tag, Exception e) {
    }

    public static void d(String tag, String msg) {
    }

    public static void d(String tag, Exception e) {
    }

    public static void w(String tag, String msg) {
    }

    public static void w(String tag, Exception e) {
    }

    public static void e(String tag, String... args) {
    }

    public static void e(String tag, Exception e) {
    }
}
