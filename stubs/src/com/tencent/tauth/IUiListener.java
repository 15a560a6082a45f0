// Stand-in for the QQ SDK IUiListener: the outcome of a QQ login, user-info request or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
