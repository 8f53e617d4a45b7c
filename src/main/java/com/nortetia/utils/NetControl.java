/*
 * Turns a variadic argument list into form pairs and starts an AsyncTask request, with or without
 * a loading dialog. pairs appends the stored session id from SPUtils whenever the caller supplied
 * none, so every request carries a sid.
 */
package com.nortetia.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.nortetia.UrlHeader.UrlDataBean;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * 网络请求入口：把参数组装成表单后交给 AsyncTask 执行
 * params 为 key/value 字符串，或者先放一个 UrlDataBean（以 JSON 放在 req 字段），再放 key/value
 */
public class NetControl {

    public static void post(Activity activity, String path, HttpRequest.onServiceResult onResult, Object... params) {
        new AsyncTask(activity, path, pairs(activity, params), onResult).execute();
    }

    /**
     * 带加载对话框的请求
     */
    public static void postProgress(Activity activity, String path, HttpRequest.onServiceResult onResult, Object... params) {
        new AsyncTask(activity, path, "加载中...", pairs(activity, params), onResult).execute();
    }

    /**
     * For example, (bean, "page", "1") gives req=<bean JSON>, page=1 and sid=<stored sid>. A
     * trailing key without a value gets an empty string, and non-String keys or values throw
     * ClassCastException.
     */
    private static ArrayList<NameValuePair> pairs(Activity activity, Object... params) {
        ArrayList<NameValuePair> pair = new ArrayList<>();
        int i = 0;
        if (params.length > 0 && params[0] instanceof UrlDataBean) {
            pair.add(new BasicNameValuePair("req", new Gson().toJson(params[0])));
            i = 1;
        }
        boolean hasSid = false;
        for (; i < params.length; i += 2) {
            String key = (String) params[i];
            String value = i + 1 < params.length ? (String) params[i + 1] : "";
            // A sid supplied by the caller wins; the stored one is added only when no key was sid.
            hasSid |= "sid".equals(key);
            pair.add(new BasicNameValuePair(key, value));
        }
        if (!hasSid) {
            // Appending "" converts the Object result to a String; a missing key yields an empty
            // sid.
            pair.add(new BasicNameValuePair("sid", SPUtils.get(activity, "sid", "") + ""));
        }
        return pair;
    }
}
