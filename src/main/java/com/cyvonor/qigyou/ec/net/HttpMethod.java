/*
 * Defines the request kinds, with separate raw-body POST/PUT and upload constants.
 */
package com.cyvonor.qigyou.ec.net;

public enum HttpMethod {
    GET,
    POST,  POST_RAW,
    PUT,  PUT_RAW,
    DELETE,
    UPLOAD
}
