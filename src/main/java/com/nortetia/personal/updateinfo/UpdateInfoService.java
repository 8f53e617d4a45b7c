package com.nortetia.personal.updateinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.nortetia.utils.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载新版本安装包
 */
public class UpdateInfoService {
    private Activity context;

    public UpdateInfoService(Activity context) {
        this.context = context;
    }

    /**
     * 后台下载，存入应用文件目录；结束后关闭进度框并通知 handler
     */
    public void downLoadFile(final String url, final ProgressDialog pd, final Handler handler, Activity activity) {
        new Thread() {
            public void run() {
                try {
                    HttpClient client = new DefaultHttpClient();
                    HttpResponse response = client.execute(new HttpGet(url));
                    HttpEntity entity = response.getEntity();
                    long length = entity.getContentLength();
                    File dir = context.getExternalFilesDir(null);
                    if (dir == null) {
                        dir = context.getCacheDir();
                    }
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    File file = new File(dir, name.length() > 0 ? name : "update.apk");
                    InputStream is = entity.getContent();
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buf = new byte[4096];
                    long count = 0;
                    int n;
                    while ((n = is.read(buf)) != -1) {
                        fos.write(buf, 0, n);
                        count += n;
                        if (length > 0) {
                            pd.setProgress((int) (count * 100 / length));
                        }
                    }
                    fos.close();
                    is.close();
                    MyLog.v("下载完成", file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pd.dismiss();
                handler.sendEmptyMessage(0);
            }
        }.start();
    }
}
