/*
 * A pair of callbacks that reports whether a user is signed in or not.
 */
package com.cyvonor.qigyou.app;

public interface IUserChecker {
    void onSignIn();

    void onNotSignIn();
}
