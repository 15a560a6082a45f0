/*
 * Applies one fixed set of WebView options: JavaScript, DOM storage and databases on, mixed
 * content blocked, zoom off with text held at 100%, and scrollbars hidden.
 */
package webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSettings {
   public static void configureWebView(final Context context, final WebView view) {
      view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      // Remote debugging follows the app's debuggable flag; the setter is static, so it affects
      // every WebView in the process.
      WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
      view.getSettings().setJavaScriptEnabled(true);
      view.getSettings().setMinimumFontSize(1);
      view.getSettings().setDomStorageEnabled(true);
      view.getSettings().setAppCachePath(context.getCacheDir().getPath());
      view.getSettings().setAppCacheEnabled(true);
      view.getSettings().setDatabaseEnabled(true);
      // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory if it does not exist.
      view.getSettings().setDatabasePath(context.getDir("databases", 0).getPath());
      view.getSettings().setUseWideViewPort(true);
      view.getSettings().setSupportZoom(false);
      view.getSettings().setTextZoom(100);
      view.getSettings().setBuiltInZoomControls(true);
      view.getSettings().setDisplayZoomControls(false);
      view.getSettings().setPluginState(WebSettings.PluginState.ON);
      view.setHorizontalScrollBarEnabled(false);
      view.setVerticalScrollBarEnabled(false);
   }
}
