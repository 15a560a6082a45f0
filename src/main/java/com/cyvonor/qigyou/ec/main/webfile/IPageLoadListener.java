/*
 * Callbacks marking the start and end of a page load.
 */
package com.cyvonor.qigyou.ec.main.webfile;

public interface IPageLoadListener {
    void onLoadStart();
    void onLoadEnd();
}
