/*
 * Downloads an installer over HTTP on a background thread, writes it to app storage while
 * advancing a progress dialog, then launches the system package installer through a FileProvider
 * uri. downLoadFile does the network and file work off the main thread. It posts install back
 * through the supplied Handler, so the installer Activity is started on that handler's thread. The
 * Activity given to the constructor supplies the storage directories, the package name for the
 * provider authority and the startActivity call.
 */
package com.nortetia.personal.updateinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.FileProvider;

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
    /**
     * Supplies the storage paths and the FileProvider authority, and starts the installer.
     */
    private Activity context;

    public UpdateInfoService(Activity context) {
        this.context = context;
    }

    /**
     * 后台下载，存入应用文件目录；结束后关闭进度框，在主线程交给系统安装；下载失败时通知 handler
     */
    public void downLoadFile(final String url, final ProgressDialog pd, final Handler handler, Activity activity) {
        // Android forbids network I/O on the main thread, so the whole download runs on this new
        // thread.
        new Thread() {
            public void run() {
                try {
                    HttpClient client = new DefaultHttpClient();
                    HttpResponse response = client.execute(new HttpGet(url));
                    HttpEntity entity = response.getEntity();
                    // This is -1 when the server sends no length; the progress update below is
                    // skipped in that case.
                    long length = entity.getContentLength();
                    // The external app files dir can be null when shared storage is unavailable,
                    // hence the fallback to the cache dir.
                    File dir = context.getExternalFilesDir(null);
                    if (dir == null) {
                        dir = context.getCacheDir();
                    }
                    // Takes the last path segment as the file name: a url ending in /app/v2.apk
                    // yields v2.apk, while a url ending in / yields an empty name, so update.apk
                    // is used.
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    final File file = new File(dir, name.length() > 0 ? name : "update.apk");
                    InputStream is = entity.getContent();
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buf = new byte[4096];
                    long count = 0;
                    int n;
                    while ((n = is.read(buf)) != -1) {
                        fos.write(buf, 0, n);
                        count += n;
                        if (length > 0) {
                            // Percent done: 2048 of 8192 bytes gives 2048*100/8192 = 25; the long
                            // arithmetic avoids overflow before the cast.
                            pd.setProgress((int) (count * 100 / length));
                        }
                    }
                    fos.close();
                    is.close();
                    MyLog.v("下载完成", file.getPath());
                    // The install is posted so that the Activity is started on the handler's
                    // looper thread, not on this worker.
                    handler.post(new Runnable() {
                        public void run() {
                            install(file);
                        }
                    });
                } catch (IOException e) {
                    // Message 0 tells the handler's owner that the download failed; no install is
                    // posted.
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }
                // Reached after success or an IOException, so in both cases the dialog closes.
                pd.dismiss();
            }
        }.start();
    }

    /**
     * 交给系统安装器
     */
    private void install(File file) {
        // The authority must match a provider declared as <package>.fileprovider; getUriForFile
        // throws IllegalArgumentException if the file lies outside that provider's configured
        // paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The read-grant flag lets the installer open a content uri that this app owns.
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
