/*
 * Receives the outcome of AdReporter.post on its worker thread: the body text or a failure.
 */
package cj.mobile.util;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(IOException e);

    void onSuccess(String response);
}
