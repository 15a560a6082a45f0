package com.cyvonor.qigyou.net;

/**
 * The RAW variants send a JSON body, while POST and PUT send form fields.
 */
public enum HttpMethod {
    /**
     * Get query
     */
    GET,
    /**
     * Post Body Parameter form
     */
    POST,
    /**
     * Post json
     */
    POST_RAW,
    /**
     * Put form
     */
    PUT,
    /**
     * Put json
     */
    PUT_RAW,
    /**
     * Delete
     */
    DELETE,
    /**
     * upload
     */
    UPLOAD
}
