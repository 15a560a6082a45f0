// Stand-in for the Alibaba Cloud OSS ClientException: an upload failed on the client side.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
