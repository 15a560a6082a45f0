/*
 * Forwards WebView file-chooser requests to one registered callback and posts each received page
 * title on the default EventBus. All three openFileChooser overloads end in the two-argument one,
 * which passes a single-Uri callback onward, while onShowFileChooser passes the multi-Uri callback
 * onward. The callback must be set through setOpenFileChooserCallBack before a request arrives, or
 * the request goes nowhere.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvonor.qigyou.event.WebViewTitleEvent;

import org.greenrobot.eventbus.EventBus;

public class FileWebChromeClient extends WebChromeClient{

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // Passes an empty accept type so the callback receives a non-null string.
        openFileChooser(uploadMsg, "");
    }

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (null != mOpenFileChooserCallBack) {
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadFile, acceptType);
        }
    }

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // The capture hint is dropped; only the accept type reaches the callback.
        openFileChooser(uploadFile, acceptType);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        if (null != mOpenFileChooserCallBack) {
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        }
        // Returns true even when no callback is registered, so the WebView treats the chooser as
        // handled either way.
        return true;
    }

    public void setOpenFileChooserCallBack(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title is put under the key "title"; subscribers to WebViewTitleEvent must read that
        // key.
        Bundle titleBundle = new Bundle();
        titleBundle.putString("title", title);
        EventBus.getDefault().post(new WebViewTitleEvent(titleBundle));

    }
}
