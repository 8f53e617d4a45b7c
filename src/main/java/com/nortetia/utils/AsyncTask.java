/*
 * Runs one HTTP POST of form pairs off the UI thread and reports the outcome to an
 * HttpRequest.onServiceResult on the UI thread. If a prompt is given, a loading dialog is shown
 * before the request and dismissed after it. doInBackground checks connectivity and then calls
 * getResponseStr, which sets the shared type field to 1 only for a 200 response. onPostExecute
 * reads that field to choose success or filed. An optional JSESSIONID cookie is read from and
 * saved to a private SharedPreferences file around the request.
 */
package com.nortetia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class AsyncTask extends android.os.AsyncTask<Void, Integer, String> {
    /**
     * Text for the loading dialog; the empty default, which the second constructor keeps, means no
     * dialog is shown.
     */
    private String promat = "";
    private Activity activity;
    private String path;
    private HttpRequest.onServiceResult onResult;
    private ArrayList<NameValuePair> pair;
    private Dialog dia;
    /**
     * Outcome flag written on the background thread and read in onPostExecute: 1 after a 200
     * response, otherwise 0. It starts at 0, so any path that never sets 1 is treated as a
     * failure.
     */
    private int type;
    /**
     * Both cookie flags start false, so no cookie header is sent and no cookie is saved unless
     * they are set true.
     */
    private boolean setJSESSIONID = false;
    private boolean getJSESSIONID = false;

    public AsyncTask(Activity activity, String path, String promat, ArrayList<NameValuePair> pair,
                     HttpRequest.onServiceResult onResult) {
        this.activity = activity;
        this.path = path;
        this.promat = promat;
        this.pair = pair;
        this.onResult = onResult;
    }

    /**
     * Leaves promat empty, so no loading dialog is shown for this request.
     */
    public AsyncTask(Activity activity, String path, ArrayList<NameValuePair> pair,
                     HttpRequest.onServiceResult onResult) {
        this.activity = activity;
        this.path = path;
        this.pair = pair;
        this.onResult = onResult;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!TextUtils.isEmpty(promat)) {
            dia = MyTool.createLoadingDialog(activity, promat);
            dia.show();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        String result;
        try {
            // When offline, no request is made; a fixed no-network message becomes the failure
            // text with type 0.
            if (NetWorkUtils.isNetworkConnected(activity)) {
                // The full URL is a fixed base prefix with path appended, so path must begin with
                // the separator the server expects.
                result = getResponseStr("http://service.example/app" + path, pair);
            } else {
                type = 0;
                result = "未检测到网络链接";
            }
        } catch (Exception e) {
            type = 0;
            // Any other exception becomes the failure text through its toString.
            result = "" + e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        // The dialog is dismissed first, so it closes even when the activity is finishing and no
        // callback runs.
        if (null != dia) {
            dia.dismiss();
        }
        // If the activity is finishing, the result is dropped and neither callback runs.
        if (!activity.isFinishing()) {
            if (type == 1) {
                if (onResult != null) {
                    // An exception thrown inside success is swallowed, and the log line after it
                    // is then skipped.
                    try {
                        onResult.success(result);
                        MyLog.v("返回数据", result);
                    } catch (Exception e) {
                    }
                }
            } else if (type == 0) {
                if (onResult != null) {
                    onResult.filed(result);
                    MyLog.v("错误返回", result);
                }

            }
        }
    }

    /**
     * Uses a new DefaultHttpClient for each call, with 10000 ms connect and read timeouts. It
     * returns the body text or a failure message and sets type as a side effect.
     */
    public String getResponseStr(String path, List<NameValuePair> params) {
        String result;
        HttpParams httpParams;
        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        HttpPost request = new HttpPost(path);
        httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);
        MyLog.v("请求路径", path);
        try {
            // With null params the request has no body and no cookie header is added.
            if (!(params == null)) {
                request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
                if (setJSESSIONID) {
                    request.setHeader("Cookie", "JSESSIONID=" + getJs());
                }
            }
            response = client.execute(request);
            // Only status 200 counts as success. For example, a 404 gives "ErrorResult: " plus the
            // status line, which MyTool.makeToast replaces with a generic message.
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity httpEntity = response.getEntity();
                result = EntityUtils.toString(httpEntity);
                type = 1;
                if (getJSESSIONID) {
                    // The client is new for each call, so its cookie store holds only cookies set
                    // by this response.
                    List<Cookie> cookies = ((AbstractHttpClient) client).getCookieStore().getCookies();
                    for (int i = 0; i < cookies.size(); i++) {
                        if ("JSESSIONID".equals(cookies.get(i).getName())) {
                            setJs(cookies.get(i).getValue());
                            break;
                        }
                    }
                }
            } else {
                result = "ErrorResult: " + response.getStatusLine().toString();
                type = 0;
            }
        } catch (UnsupportedEncodingException e) {
            // These catch branches leave type unchanged, so at its starting 0 the message goes to
            // filed. MyTool.code matches the IOException text exactly.
            result = "编码异常";
        } catch (ClientProtocolException e) {
            result = "客户端协议异常";
        } catch (IOException e) {
            MyLog.v("--------IOException", "" + e.toString());
            result = "当前网络繁忙";
        }
        return result;
    }

    private void setJs(String str) {
        // Stored under key JSESSIONID in a private preferences file. getJs returns an empty string
        // when nothing has been saved.
        SharedPreferences sp = activity.getSharedPreferences("JSESSIONID_str", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // commit writes synchronously, which is acceptable here because this runs on the
        // background thread.
        editor.putString("JSESSIONID", str).commit();

    }

    private String getJs() {
        SharedPreferences sp = activity.getSharedPreferences("JSESSIONID_str", Context.MODE_PRIVATE);
        return sp.getString("JSESSIONID", "");
    }

}
