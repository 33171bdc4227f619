// Stand-in for the app-update library's UpdateDownloadManager: download() hands the apk url to
// Android's DownloadManager, which fetches it into downloadPath/apkName with a notification.
// Installing the downloaded file is left to the user (the notification opens it).
package com.qq.magapp.updateapp.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UpdateDownloadManager {
    private static UpdateDownloadManager instance;
    private final Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon;
    private String downloadPath;
    private String authorities;

    private UpdateDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UpdateDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateDownloadManager(context);
        }
        return instance;
    }

    public UpdateDownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public UpdateDownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateDownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public UpdateDownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * The authority is only stored. The update library uses it for the FileProvider that hands the
     * downloaded apk to the installer, and this stub never installs.
     */
    public UpdateDownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public long download() {
        if (apkUrl == null || apkUrl.length() == 0 || downloadPath == null) {
            return -1;
        }
        File dir = new File(downloadPath);
        dir.mkdirs();
        File target = new File(dir, apkName);
        if (target.exists()) {
            target.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setDestinationUri(Uri.fromFile(target));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(apkName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager == null ? -1 : manager.enqueue(request);
    }
}
