/*
 * Single-method callback asking the implementer to refresh its view.
 */
package com.cyvonor.qigyou.listener;

public interface ViewCallback {

    void refreshView();
}
