/*
 * Callback pair for being told when a web page starts loading and when it finishes.
 */
package com.cyvonor.qigyou.ec.main.web;

public interface IPageLoadListener {
    void onLoadStart();

    void onLoadEnd();
}
