// Stand-in for Tencent X5 (smtt) ValueCallback: receives one value, e.g. the files a web page's
// file chooser gets.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
