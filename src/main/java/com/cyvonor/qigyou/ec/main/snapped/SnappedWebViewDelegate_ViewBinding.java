/*
 * Finds wvContent by id and routes back taps to onBack through a debounced listener; unbind nulls
 * the field, detaches the listener and throws if it is called a second time.
 */
package com.cyvonor.qigyou.ec.main.snapped;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class SnappedWebViewDelegate_ViewBinding implements Unbinder {
    private SnappedWebViewDelegate target;

    /**
     * Held only so unbind can remove the back listener.
     */
    private View view7f0b0095;

    public SnappedWebViewDelegate_ViewBinding(final SnappedWebViewDelegate target, View source) {
        this.target = target;

        View view;
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view7f0b0095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        SnappedWebViewDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvContent = null;

        // Removing the listener stops the back view from keeping a reference to the delegate.
        view7f0b0095.setOnClickListener(null);
        view7f0b0095 = null;
    }
}
