// Stand-in for the Shanyan one-key login InitListener: told the outcome of init.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
