/*
 * Static UI and validation helpers shared across screens: toasts, loading and re-login dialogs,
 * checks of server replies, MD5 hex digests, input pattern checks and small conversions. Replies
 * delivered by AsyncTask go through code(), which handles the network-busy text first and
 * otherwise reads the JSON fields reCode and reMsg. Codes meaning an expired login open
 * makeDialog; its OK button clears the stored sid, calls logout and starts Login. All toasts share
 * one static Toast, so a new message replaces the one on screen. Two one-element boolean arrays
 * act as gates: toastFirst allows makeToastOnce one toast per ten seconds, and dialogFirst keeps
 * at most one re-login dialog open.
 */
package com.nortetia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nortetia.R;
import com.nortetia.home.Login;
import com.nortetia.views.RLView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTool {
    /**
     * The one shared Toast; makeToast cancels it before building the next one, so messages replace
     * each other instead of queuing.
     */
    public static Toast toast;
    /**
     * Starts false, and while it is false both makeError overloads show nothing.
     */
    public static Boolean errorMessage = false;
    private RLView swipeRefreshLayout;

    /**
     * 弹出吐司
     */
    public static void makeToast(Activity activity, String promat) {
        // Null, blank or literal "null" text is ignored without a toast.
        if (promat == null || promat.trim().equals("")
                || promat.trim().equals("null")) {
            return;
        }
        // Text containing "ErrorResult", which AsyncTask builds for a non-200 status, is replaced
        // with a generic unstable-network message.
        if (promat.contains("ErrorResult")) {
            promat = "当前网络不稳定";
        }
        try {
            if (toast != null) {
                toast.cancel();
                toast = Toast.makeText(activity, "" + promat,
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast = Toast.makeText(activity, "" + promat,
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * 弹出吐司以及关闭加载对话框
     */

    public static void makeError(Activity context, String s, RLView rlView) {
        // The RLView loading and refresh indicators are stopped even when errorMessage suppresses
        // the toast.
        rlView.setLoading(false);
        rlView.setRefreshing(false);
        if (errorMessage)
            makeToast(context, s);
    }

    /**
     * 弹出吐司
     */
    public static void makeError(Activity context, String s) {
        if (errorMessage)
            makeToast(context, s);
    }

    /**
     * Kept as an array so the anonymous Handler can reset it; true means the next makeToastOnce
     * call may show a toast.
     */
    private static boolean[] toastFirst = {true};
    static Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message reopens the gate; makeToastOnce posts one 10000 ms after showing a
            // toast.
            toastFirst[0] = true;
        }
    };

    /**
     * toast错误信息，10秒内只弹一次
     */

    public static void makeToastOnce(Activity context, String s) {
        // Calls during the closed window are dropped, not queued. For example, a toast shown at 0
        // s blocks a call at 3 s, and a call after 10 s shows again.
        if (toastFirst[0]) {
            makeToast(context, s);
            toastFirst[0] = false;
            toastHandler.sendEmptyMessageDelayed(0, 10000);
        }
    }

    /**
     * Builds the dialog but does not show it; AsyncTask.onPreExecute shows it. The inflated image
     * starts its animation here, and a touch outside does not close the dialog.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        // 获取整个布局
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.dialog_view);
        // 页面中的LoadingView
        ImageView spaceshipImage = (ImageView) view.findViewById(R.id.img);
        TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loadingdialog);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.CustomDialogStyle);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The content view is the inner RelativeLayout found by id, not the inflated root, and it
        // fills its parent.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;
    }

    /**
     * 错误提示
     */
    public static boolean code(Activity context, String s, final RLView rlView) {
        // Stops the RLView indicators first, then applies the same reply checks as the
        // two-argument overload.
        rlView.setLoading(false);
        rlView.setRefreshing(false);
        // Matches exactly the IOException text from AsyncTask.getResponseStr. A null s throws
        // NullPointerException here.
        if (s.equals("当前网络繁忙")) {
            makeToast(context, s);
            return false;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(s);
            String code = jsonObject.getString("reCode");
            String msg = jsonObject.getString("reMsg");
            // Codes 00000, 20006, 99996 and 10000 count as success. Codes 99998 and 20011 open the
            // re-login dialog and return false. Any other code toasts reMsg unless it is empty or
            // "null": {"reCode":"30001","reMsg":"x"} shows "x" and returns false. A non-JSON body
            // or a missing field throws JSONException, which returns false with no toast.
            if (code.equals("00000")) {
                return true;
            } else if ((code.equals("20006"))) {
                return true;
            } else if (code.equals("99996")) {
                return true;
            } else if (code.equals("10000")) {
                return true;
            } else if (code.equals("99998")) {
                makeDialog(context, "请重新登录");
                return false;
            } else if (code.equals("20011")) {
                makeDialog(context, "请重新登录");
                return false;
            } else if (code.equals("10000")) {
                return false;
            } else {
                if (msg != null && !msg.equals("null") && !msg.equals("")) {
                    makeToast(context, msg);
                }
                return false;
            }

        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 错误提示
     */
    public static boolean code(Activity context, String s) {
        // Same checks as the three-argument overload, without touching any RLView.
        if (s.equals("当前网络繁忙")) {
            makeToast(context, s);
            return false;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(s);
            String code = jsonObject.getString("reCode");
            String msg = jsonObject.getString("reMsg");
            if (code.equals("00000")) {
                return true;
            } else if ((code.equals("20006"))) {
                return true;
            } else if (code.equals("99996")) {
                return true;
            } else if (code.equals("10000")) {
                return true;
            } else if (code.equals("99998")) {
                makeDialog(context, "请重新登录");
                return false;
            } else if (code.equals("20011")) {
                makeDialog(context, "请重新登录");
                return false;
            } else if (code.equals("10000")) {
                return false;
            } else {
                if (msg != null && !msg.equals("") && !msg.equals("null")) {
                    makeToast(context, msg);
                }
                return false;
            }
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 对字符串进行md5加密
     */
    public static String getMD5(String str) {
        // Hashes str's bytes in the platform default charset; getString turns the 16-byte digest
        // into 32 lowercase hex characters.
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        messageDigest.update(str.getBytes());
        return getString(messageDigest.digest());
    }

    private static String getString(byte[] digest) {
        // 把密文转换成十六进制的字符串形式
        String result = "";
        for (int i = 0; i < digest.length; i++) {
            // The mask maps the signed byte to 0..255, and single digits are padded: byte -1
            // becomes "ff", and byte 10 becomes "a", padded to "0a".
            int temp = digest[i] & 0xFF;
            String str = Integer.toHexString(temp);
            if (str.length() == 1) {
                result = result + '0' + str;
            } else {
                result = result + str;
            }
        }
        return result;
    }

    /**
     * 判断是否已经登录
     */
    public static boolean isLogin(Context context) {
        // A null or empty sid, or "0" (the value written on logout), means not logged in.
        MyLog.v("sid", (String) SPUtils.get(context, "sid", ""));
        String sid = (String) SPUtils.get(context, "sid", "");
        if (sid == null || sid.equals("") || sid.equals("0")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 将String转换为double值
     */
    public static double stringToDouble(String str) {
        // Null or empty gives 0. Other text is parsed, so "1.5" gives 1.5 and "abc" throws
        // NumberFormatException.
        if (str == null || str.equals("")) {
            return 0;
        } else {
            return Double.parseDouble(str);
        }
    }

    /**
     * 将String转换为int值
     */
    public static int stringToInt(String str) {
        // Null or empty gives 0, while "1.5" or " " throws NumberFormatException.
        if (str == null || str.equals("")) {
            return 0;
        } else {
            return Integer.parseInt(str);
        }
    }

    /**
     * 关闭某个软键盘
     */
    public static void close(Activity activity, View EditText) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window of the given view, and only while the input method
        // reports active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(EditText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 进行匹配验证  只能输入字符和数字的组合 8-20位
     */
    public static boolean checkString(String str) {
        // The lookaheads reject strings made only of digits or only of letters, and the body must
        // be 8 to 20 letters or digits. So "abcd1234" passes, while "12345678" and "abc123" fail.
        Pattern p = Pattern.compile("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 进行验证  检验金额是否正确
     *
     * @param str 需要检验的内容
     */
    public static boolean checkMoney(String str) {
        // The integer part is 0 or up to ten digits not starting with 0, followed by an optional
        // one or two decimals. "0.5" and "1234.56" pass; "01", "1.234" and ".5" fail.
        String pattern = "^(([1-9]\\d{0,9})|0)(\\.\\d{1,2})?$";
        return str.matches(pattern);
    }

    /**
     * 进行验证  检验邮箱是否正确
     *
     * @param str 需要检验的内容
     * @return true表示成功
     */
    public static boolean checkEmail(String str) {
        String pattern = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        return str.matches(pattern);
    }

    /**
     * 显示隐藏view
     */
    public static void viewVISIBLE(View view) {
        // Toggles visibility: VISIBLE becomes GONE, and INVISIBLE or GONE becomes VISIBLE.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否为空或者null
     */
    public static String checkNULL(String str) {
        // Null, empty or literal "null" gives "--" for display.
        if (str == null || str.equals("null") || str.equals("")) {
            return "--";
        } else return str;
    }

    public static String checkPhoneNULL(String str) {
        // Only null and "null" are replaced; an empty string is returned as is.
        if (str == null || str.equals("null")) {
            return "暂无信息";
        } else return str;
    }

    /**
     * @return 判断无网络情况
     */
    public static boolean isHasNetWork(Activity activity) {
        // Returns true whenever an active network info object exists. When there is none, it shows
        // a toast limited to once per ten seconds and returns false.
        boolean flag = false;
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
        if (netWorkInfo != null) {
            netWorkInfo.isAvailable();
            flag = true;
        } else {
            makeToastOnce(activity, "暂无网络连接，请检查您的网络");
            flag = false;
        }
        return flag;
    }


    /**
     * False while a re-login dialog is open, so further makeDialog calls, such as repeated code()
     * results, do nothing.
     */
    private static boolean[] dialogFirst = {true};

    public static void makeDialog(final Activity activity, String mesg) {
        MyLog.v("-----------2", "" + dialogFirst[0]);
        if (dialogFirst[0]) {
            final Dialog dialog = new Dialog(activity, R.style.CustomDialogStyle);
            dialog.setContentView(R.layout.delete_dialog);
            // Back cannot dismiss the dialog, so only its two buttons close it and reopen the
            // gate.
            dialog.setCancelable(false);
            TextView cancelText = (TextView) dialog.findViewById(R.id.delete_dialog_cancelText);
            TextView titleText = (TextView) dialog.findViewById(R.id.delete_dialog_titleText);
            TextView okText = (TextView) dialog.findViewById(R.id.delete_dialog_okText);
            okText.setText("确定");
            titleText.setText("" + mesg);
            dialog.show();
            dialogFirst[0] = false;
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog and reopens the gate; the stored sid is kept.
                    dialogFirst[0] = true;
                    dialog.dismiss();
                }
            });
            okText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialogFirst[0] = true;
                    // Clears sid before starting Login, so isLogin returns false from here on.
                    SPUtils.put(activity, "sid", "0");
                    activity.finish();
                    logout(activity);
                    activity.startActivity(new Intent(activity, Login.class));

                }
            });
        }
    }

    private static void logout(final Activity activity) {
        // Posts the stored sid to the logout endpoint through NetControl. The reply is only shown
        // or checked, and the local state is cleared without waiting for it.
        String sid = (String) SPUtils.get(activity, "sid", "");
        NetControl.post(activity, "/app/user/logout", new HttpRequest.onServiceResult() {
                    @Override
                    public void filed(String result) {
                        MyTool.makeError(activity, result);

                    }

                    @Override
                    public void success(String result) {
                        MyTool.code(activity, result);

                    }
                }, "sid", sid
        );
        // These writes run as soon as the post call returns, whatever the server later replies.
        SPUtils.put(activity, "sid", "0");
        SPUtils.put(activity, "status", "0");
        activity.finish();
    }


}
