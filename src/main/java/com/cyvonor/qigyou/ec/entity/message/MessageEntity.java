/*
 * Holds a response as a code string and a list of Message objects. data stays null when the
 * response has none, so check it before iterating.
 */
package com.cyvonor.qigyou.ec.entity.message;

import java.util.List;

/**
 * pullUserJPushMsg接口的返回：code为"1"时data是推送消息列表
 */
public class MessageEntity {

    private String code;
    private List<Message> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Message> getData() {
        return data;
    }

    public void setData(List<Message> data) {
        this.data = data;
    }
}
