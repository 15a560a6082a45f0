/*
 * Queues downloads with the system DownloadManager and returns the id from enqueue, which callers
 * can use to query or track each download.
 */
package com.cyvonor.qigyou.ec.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 系统下载管理器下载：安装包与其它文件
 */
public class DownloadUtil {

    /**
     * 下载新版本安装包，下载完成在通知栏点击安装
     */
    public static long DownLoadFile(Context context, String url, String version) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Title and file name are both qgy_<version>.apk.
        request.setTitle("qgy_" + version + ".apk");
        // The package MIME type lets the completion notification open the installer when tapped.
        request.setMimeType("application/vnd.android.package-archive");
        // The app-specific external Downloads directory needs no storage permission and is removed
        // with the app.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "qgy_" + version + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }

    /**
     * 下载文件到公共下载目录
     */
    public static long DownLoadMiaoTaiFile(Context context, String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(name);
        // Saved to the public Downloads directory under the given name, with no MIME type set.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
