// Stand-in for the JD (com.jd.ad.sdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close.
package com.jd.ad.sdk.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class JADSplash {
    public interface Listener {
        void onLoadSuccess();

        void onLoadFailure(int code, String message);

        void onRenderSuccess(View view);

        void onExposure();

        void onClick();

        void onClose();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    public boolean destroyed;

    public JADSplash(Context context, String slotId) {
        this.context = context;
    }

    /** Loads, then renders a plain view whose attach to a window reports exposure and close. */
    public void loadAd(Listener listener) {
        main.post(() -> {
            listener.onLoadSuccess();
            View view = new View(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    main.post(() -> {
                        listener.onExposure();
                        listener.onClose();
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onRenderSuccess(view);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
