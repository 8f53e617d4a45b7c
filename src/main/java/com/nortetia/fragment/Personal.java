/*
 * Personal-center fragment that shows a menu, an unread-message badge, a logout entry and an
 * update check. Tapping the order list, the message box or password change starts the matching
 * screen only when MyTool.isLogin is true; otherwise a login toast is shown. The update flow runs
 * from checkUpdate through upDateServiceResult to showUpdateDialog. If the user confirms, it
 * either requests storage permission or calls downFile, which hands a progress dialog and handler1
 * to UpdateInfoService. isFirst keeps a second update request from starting while one is pending.
 * isShow keeps a second update dialog from opening while one is already shown.
 */
package com.nortetia.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.home.Login;
import com.nortetia.personal.AboutUs;
import com.nortetia.personal.AccountInformation;
import com.nortetia.personal.MessageBox;
import com.nortetia.personal.ModifyPassword;
import com.nortetia.personal.OrderList;
import com.nortetia.personal.updateinfo.UpdateInfo;
import com.nortetia.personal.updateinfo.UpdateInfoService;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Personal extends Fragment implements View.OnClickListener {
    /**
     * 声明控件
     */
    private TextView upText, administrationText, fragmentPersonalOrderText, fragmentPersonalModifyPasswordText, fragmentPersonalMessageBoxText, fragmentPersonalLoginText, boxText, fragmentPersonalAboutText;
    /**
     * 接口
     */
    public interface turnToFragmentTwo {
        void turnToFragmentTwo();
    }
    /**
     * url, description and version are filled from the update reply and read by showUpdateDialog.
     * status is loaded once from shared preferences when the view is created.
     */
    private String url = "", description = "", version = "", status = "";
    /**
     * 标识
     */
    private boolean isFirst = true, isShow = true;
    /**
     * MyApplication holds the unread count that setView shows.
     */
    private MyApplication app;
    /**
     * Last unread count copied from the application by setView.
     */
    int num = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_personal, null);
        app = (MyApplication) getActivity().getApplication();
        // A missing "status" preference gives the empty-string default.
        status = (String) SPUtils.get(getActivity(), "status", "");
        initViews(view);
        // setView writes to boxText, so it has to run after initViews has looked that view up.
        setView();
        return view;
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initViews(View view) {


        fragmentPersonalModifyPasswordText = (TextView) view.findViewById(R.id.fragment_personal_modify_password_text);
        fragmentPersonalLoginText = (TextView) view.findViewById(R.id.fragment_personal_login_text);
        fragmentPersonalMessageBoxText = (TextView) view.findViewById(R.id.fragment_personal_message_box_text);
        fragmentPersonalAboutText = (TextView) view.findViewById(R.id.fragment_personal_about_text);
        fragmentPersonalOrderText = (TextView) view.findViewById(R.id.fragment_personal_order_text);
        boxText = (TextView) view.findViewById(R.id.boxText);
        administrationText = (TextView) view.findViewById(R.id.fragment_personal_administration_text);
        upText = (TextView) view.findViewById(R.id.fragment_personal_upDate_text);

        // boxText gets no listener, so the badge is display-only.
        fragmentPersonalLoginText.setOnClickListener(this);
        fragmentPersonalModifyPasswordText.setOnClickListener(this);
        fragmentPersonalMessageBoxText.setOnClickListener(this);
        fragmentPersonalAboutText.setOnClickListener(this);
        fragmentPersonalOrderText.setOnClickListener(this);
        upText.setOnClickListener(this);
        administrationText.setOnClickListener(this);




    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_personal_administration_text:
                startActivity(new Intent(getActivity(), AccountInformation.class));
                break;
            case R.id.fragment_personal_modify_password_text:
                if (MyTool.isLogin(getActivity()))
                    startActivity(new Intent(getActivity(), ModifyPassword.class));
                else {
                    MyTool.makeToast(getActivity(), "请登录");
                }
                break;
            case R.id.fragment_personal_message_box_text:
                if (MyTool.isLogin(getActivity()))
                    startActivity(new Intent(getActivity(), MessageBox.class));
                else {
                    MyTool.makeToast(getActivity(), "请登录");
                }
                break;
            case R.id.fragment_personal_about_text:
                startActivity(new Intent(getActivity(), AboutUs.class));
                break;
            case R.id.fragment_personal_order_text:
                if (MyTool.isLogin(getActivity()))
                    startActivity(new Intent(getActivity(), OrderList.class));
                else {
                    MyTool.makeToast(getActivity(), "请登录");
                }
                break;
            case R.id.fragment_personal_upDate_text:
                // isFirst is cleared here and set back in both update callbacks, so taps made
                // while a check is in flight are ignored.
                if (isFirst) {
                    isFirst = false;
                    checkUpdate();
                }
                break;
            case R.id.fragment_personal_login_text:


                // Logout runs whether or not a user is currently logged in.
                logout();
                break;


        }
    }

    /**
     * 接口回调
     */
    public void OnClickTurnToFragmentTwo(turnToFragmentTwo turnToFragmentTwo) {

    }

    /**
     * 退出
     */
    private void logout() {
        String sid;
        // The session id is read before it is cleared below, so the logout request still carries
        // the old value.
        sid = (String) SPUtils.get(getActivity(), "sid", "");
        // The request is asynchronous; local credentials are cleared straight away without waiting
        // for its reply.
        NetControl.post(getActivity(), "/app/user/logout", logoutServiceResult, "sid", sid);
        SPUtils.put(getActivity(), "sid", "");
        SPUtils.put(getActivity(), "userType", "");
        startActivity(new Intent(getActivity(), Login.class));
        // Finishing the host activity keeps Back from returning to the logged-in screens after
        // Login starts.
        getActivity().finish();
    }

    /**
     * 退出服务回调
     */
    private HttpRequest.onServiceResult logoutServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String json) {
            // The success toast appears only when MyTool.code accepts the reply.
            if (MyTool.code(getActivity(), json)) {
                MyTool.makeToast(getActivity(), "退出登录成功");
            }
        }

        @Override
        public void filed(String error) {
            MyTool.makeError(getActivity(), error);
        }
    };


    /**
     * Returns the versionName of this app's own package; any exception is printed and replaced by
     * a fixed placeholder text instead of being thrown.
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "没有获得";
        }
    }

    /**
     * 检查更新请求
     */
    private void checkUpdate() {
        // The stored session id is sent with the update request, defaulting to empty when none is
        // stored.
        NetControl.post(getActivity(), "/app/update/getUpdate", upDateServiceResult, "sid", (String) SPUtils.get(getActivity(), "sid", ""));
        MyLog.v("----------v", SPUtils.get(getActivity(), "version", "") + "");
    }

    /**
     * 更新回调
     */
    private HttpRequest.onServiceResult upDateServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String json) {
            try {
                JSONObject object = new JSONObject(json);
                // Only a code equal to the literal shown leads to a dialog; any other code is
                // reported as already up to date.
                if (object.getString("code").equals("000000")) {
                    JSONObject bean = object.getJSONObject("data");
                    url = bean.getString("url") + "";
                    description = bean.getString("desci") + "";
                    // The reply's "title" field supplies the version string.
                    version = bean.getString("title") + "";
                    // Every run of lowercase letters is removed; for example "v1.2.3" becomes
                    // "1.2.3" and "ver2beta" becomes "2".
                    version = version.replaceAll("[a-z]+", "");
                    // Each "&" in the description becomes a line break, so "Fix A&Fix B" is shown
                    // on two lines.
                    description = description.replace("&", "\n");
                    showUpdateDialog();
                } else {
                    MyTool.makeToast(getActivity(), "已经是最新版本");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after a success and after a caught JSON error alike, so the next tap can
            // check again.
            isFirst = true;
            upText.setEnabled(true);
        }

        @Override
        public void filed(String error) {
            MyTool.makeError(getActivity(), error);
            // On failure only isFirst is reset; upText is left as it is.
            isFirst = true;
        }
    };

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog() {
        // The fields are copied into an UpdateInfo, and the dialog and download read them from
        // there.
        UpdateInfo info = new UpdateInfo();
        info.setUrl(url);
        info.setVersion(version);
        info.setDescription(description);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("检测到新版本(" + info.getVersion() + "),是否更新？");
        builder.setMessage(info.getDescription());
        // Since the dialog cannot be cancelled, only the two buttons close it, and each one resets
        // isShow.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //判断SD卡是否可用
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Without storage permission, a request is sent with code
                    // MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE and no download starts here.
                    // The result goes to the host activity's permission callback.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请WRITE_DATA权限
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    } else {
                        downFile(info.getUrl());
                    }
                } else {
                    Toast.makeText(getActivity(), "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                }
                // isShow is reset on every confirm path, including the permission request and an
                // unavailable card.
                isShow = true;
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                isShow = true;
            }
        });
        // isShow stops a second dialog from stacking, for example when handler1 calls this method
        // while one is already open.
        if (isShow) {
            builder.create().show();
            isShow = false;
        }
    }

    /**
     * 常量
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;

    /**
     * A new service and progress dialog are created on each call to downFile.
     */
    UpdateInfoService updateInfoService;
    private ProgressDialog progressDialog;

    /**
     * 下载文件
     *
     * @param url
     */
    void downFile(final String url) {
        updateInfoService = new UpdateInfoService(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        // The horizontal style shows a determinate bar that starts at 0.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍后...");
        progressDialog.setProgress(0);
        progressDialog.show();
        // The dialog and handler1 are passed to the service; any message that reaches handler1
        // reopens the update dialog.
        updateInfoService.downLoadFile(url, progressDialog, handler1, getActivity());
    }

    /**
     * The no-argument Handler constructor uses the looper of the thread that creates the fragment.
     */
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            // The message content is ignored; every message calls showUpdateDialog again.
            showUpdateDialog();
        }
    };

    /**
     *  设置未读信息的数量
     */
    public void setView() {

        // A count of 0 hides the badge with INVISIBLE, which keeps its layout space. Any other
        // value is shown as text, so 3 displays "3".
        num = app.getNum();
        if (num == 0)
            boxText.setVisibility(View.INVISIBLE);
        else {
            boxText.setVisibility(View.VISIBLE);
            boxText.setText("" + num);
        }
    }
}
