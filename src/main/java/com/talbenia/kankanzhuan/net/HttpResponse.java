package com.talbenia.kankanzhuan.net;

/**
 * The common head of every kankan answer: code 1 is success, msg says why otherwise.
 */
public class HttpResponse {
    public int code;
    public String msg;
}
