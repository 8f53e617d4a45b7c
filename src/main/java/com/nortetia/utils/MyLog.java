/*
 * Wraps android.util.Log behind one compile-time switch, so every log call becomes a no-op when
 * the switch is false. Each level has a String-tag overload and an Object overload that uses the
 * object's simple class name as the tag. getStackTrace flattens an exception's message and frames
 * into a single string.
 */
package com.nortetia.utils;

import android.util.Log;

public class MyLog {
    /**
     * While true, every method forwards to android.util.Log; while false, none of them log.
     */
    private static final boolean IS_TESTING_SERVER = true;

    public static void v(String tag, String msg) {
        if (IS_TESTING_SERVER)
            Log.v(tag, msg);
    }
    /**
     * The tag is the runtime simple class name of object, so a null object throws
     * NullPointerException.
     */
    public static void v(Object object, String msg) {
        if (IS_TESTING_SERVER)
            Log.v(object.getClass().getSimpleName(), msg);
    }
    public static void e(String tag, String msg) {
        if (IS_TESTING_SERVER)
            Log.e(tag, msg);
    }
    public static void e(Object object, String msg) {
        if (IS_TESTING_SERVER)
            Log.e(object.getClass().getSimpleName(), msg);
    }

    /**
     * Both i overloads log at debug level through Log.d, not at info level.
     */
    public static void i(String tag, String msg) {
        if (IS_TESTING_SERVER)
            Log.d(tag, msg);
    }
    public static void i(Object object, String msg) {
        if (IS_TESTING_SERVER)
            Log.d(object.getClass().getSimpleName(), msg);
    }

    public static void d(String tag, String msg) {
        if (IS_TESTING_SERVER)
            Log.d(tag, msg);
    }

    public static void d(Object object, String msg) {
        if (IS_TESTING_SERVER)
            Log.d(object.getClass().getSimpleName(), msg);
    }
    /**
     * 获取异常的信息及堆栈信息
     */
    public static String getStackTrace(Exception e) {
        // A null exception gives null. Otherwise the message, if present, comes first, then one
        // line per stack frame, each preceded by "\n\r".
        if (e == null)
            return null;
        StringBuffer buffer = new StringBuffer();
        String msg = e.getMessage();
        if (msg != null) {
            buffer.append("\n\r");
            buffer.append(msg);
        }
        StackTraceElement[] elements = e.getStackTrace();
        for (StackTraceElement e2 : elements) {
            buffer.append("\n\r");
            buffer.append(e2.toString());
        }
        return buffer.toString();
    }
}
