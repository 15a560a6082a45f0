/*
 * Holds the parsed answer of the beginner guide's user-update request: a status code, a message
 * and a nested data part.
 */
package com.talbenia.kankanzhuan.entity.entry.guide;

/**
 * Answer of the beginner guide's user update.
 */
public class GuideUpdataUserResponse {
    private int code;
    private String msg;
    private Data data;

    /**
     * The nested data part carries only newUserFlag. The outer data field stays null until setData
     * is called or a parser fills it.
     */
    public static class Data {
        private int newUserFlag;

        public int getNewUserFlag() {
            return newUserFlag;
        }

        public void setNewUserFlag(int newUserFlag) {
            this.newUserFlag = newUserFlag;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
