/*
 * Keeps the message string given at construction and returns it unchanged from getMsg.
 */
package com.cyvonor.qigyou.event;

/**
 * 携带一条消息文字的刷新bus事件（购物车勾选变化、评论发表后刷新资讯详情）
 */
public class RefreshEvent {

    private String mMsg;

    public RefreshEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

}
