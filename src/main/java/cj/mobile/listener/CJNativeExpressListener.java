/*
 * Native express callbacks; loadSuccess carries the rendered view the app should attach.
 */
package cj.mobile.listener;

import android.view.View;

public interface CJNativeExpressListener {
    void loadSuccess(View view);

    void onClick(View view);

    void onClose(View view);

    void onError(String code, String message);

    void onShow(View view);
}
