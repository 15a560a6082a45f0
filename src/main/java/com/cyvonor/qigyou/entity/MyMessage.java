/*
 * Mutable holder for one message: each field has a plain getter and setter with no logic or
 * validation. Fields start null until set. Every value, including the gift amount, time and read
 * flag, is kept as a String, and this class does no conversion.
 */
package com.cyvonor.qigyou.entity;

public class MyMessage {

    private String msgUserId;
    /**
     * The detail id is held apart from msgReferenceId; the class does not link the two.
     */
    private String msgDetailId;

    private String msgReferenceId;
    private String msgType;
    /**
     * Kept as text; no numeric format or range is checked when it is set.
     */
    private String msgGiftAmount;
    private String msgTitle;
    private String msgContent;
    /**
     * Stored as given, with no parsing or time format enforced.
     */
    private String msgTime;
    /**
     * Read flag held as a String rather than a boolean, so any text, null included, is accepted.
     */
    private String isReaded;

    public String getMsgUserId() {
        return msgUserId;
    }

    public void setMsgUserId(String msgUserId) {
        this.msgUserId = msgUserId;
    }

    public String getMsgDetailId() {
        return msgDetailId;
    }

    public void setMsgDetailId(String msgDetailId) {
        this.msgDetailId = msgDetailId;
    }

    public String getMsgReferenceId() {
        return msgReferenceId;
    }

    public void setMsgReferenceId(String msgReferenceId) {
        this.msgReferenceId = msgReferenceId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgGiftAmount() {
        return msgGiftAmount;
    }

    public void setMsgGiftAmount(String msgGiftAmount) {
        this.msgGiftAmount = msgGiftAmount;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getIsReaded() {
        return isReaded;
    }

    /**
     * Overwrites the flag unconditionally; passing null returns the field to its unset state.
     */
    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }
}
