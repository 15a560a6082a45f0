/*
 * Implemented by the screen; AndroidInterface invokes both methods on the main thread.
 */
package com.cyvonor.qigyou.ec.main.service;

/**
 * 客服页面（Live800PageConnector）回调给界面的事件
 */
public interface JSCallback {

    void changeChatStatus(int chatStatus);

    void changeTitle(String title);
}
