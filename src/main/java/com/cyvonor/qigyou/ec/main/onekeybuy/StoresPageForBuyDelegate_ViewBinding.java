/*
 * Binds StoresPageForBuyDelegate's store list and its back and home buttons to a root view, and
 * undoes this on unbind. The two button views are kept here so unbind can remove their listeners.
 * The list is only assigned to the delegate's field.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class StoresPageForBuyDelegate_ViewBinding implements Unbinder {
    private StoresPageForBuyDelegate target;

    /**
     * Set in the constructor and cleared by unbind. A second unbind throws before touching these
     * views because target is already null.
     */
    private View view952;
    private View view1034;

    @UiThread
    public StoresPageForBuyDelegate_ViewBinding(final StoresPageForBuyDelegate target, View source) {
        this.target = target;

        View view;
        target.rlvStore = Utils.findRequiredViewAsType(source, R.id.rlv_store, "field 'rlvStore'", RecyclerView.class);
        // The back and home buttons only get debounced listeners that call onBack and onHome, so
        // they are never cast to a type.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
        view1034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHome();
            }
        });
    }

    @Override
    public void unbind() {
        StoresPageForBuyDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvStore = null;

        view952.setOnClickListener(null);
        view952 = null;
        view1034.setOnClickListener(null);
        view1034 = null;
    }
}
