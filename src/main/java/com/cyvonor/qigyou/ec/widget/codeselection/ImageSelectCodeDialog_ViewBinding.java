/*
 * Binds the dialog's layout views to its fields and attaches click handlers to the change-picture
 * text and the close icon. The constructor looks up every view and fails at once if one is
 * missing. The clicks are forwarded to the dialog's onChange and onClose methods. unbind reverses
 * all of this: it nulls the fields, detaches both listeners and may run only once.
 */
package com.cyvonor.qigyou.ec.widget.codeselection;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class ImageSelectCodeDialog_ViewBinding implements Unbinder {
    private ImageSelectCodeDialog target;
    private View tvChangePicView;
    private View ivCloseView;

    public ImageSelectCodeDialog_ViewBinding(ImageSelectCodeDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the dialog's content view
        // must already be set when this runs.
        this(target,target.getWindow().getDecorView());
    }

    public ImageSelectCodeDialog_ViewBinding(ImageSelectCodeDialog target, View view) {
        this.target = target;
        target.vMain=Utils.findRequiredViewAsType(view, R.id.v_main, "field 'vMain'",RelativeLayout.class);
        target.imgSelect=Utils.findRequiredViewAsType(view, R.id.img_select, "field 'imgSelect'",PictureTagLayout.class);
        target.tvHint=Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'",AppCompatTextView.class);
        // The description string appears in the exception raised when the layout has no view with
        // this id.
        View view1 = Utils.findRequiredView(view, R.id.tv_change_pic, "field 'tvChangePic' and method 'onChange'");
        target.tvChangePic=Utils.castView(view1, R.id.tv_change_pic, "field 'tvChangePic'", TextView.class);
        tvChangePicView = view1;
        // The debouncing listener ignores a rapid second click that comes while the first is still
        // being handled.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChange();
            }
        });
        // The close icon has no field on the dialog, so it is kept here only so that its listener
        // can be removed in unbind.
        View view2=Utils.findRequiredView(view, R.id.iv_close, "method 'onClose'");
        ivCloseView=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        // Target is cleared before the fields, so a second unbind call throws instead of running
        // against nulled views.
        ImageSelectCodeDialog localTarget = target;
        if (localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        localTarget.vMain=null;
        localTarget.imgSelect=null;
        localTarget.tvHint=null;
        localTarget.tvChangePic=null;
        // Removing the listeners drops the views' references back to this binding and to the
        // dialog.
        tvChangePicView.setOnClickListener(null);
        tvChangePicView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
