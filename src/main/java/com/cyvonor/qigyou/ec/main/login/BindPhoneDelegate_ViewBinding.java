/*
 * Wires BindPhoneDelegate to its inflated layout: each view field is looked up in source and cast
 * to its declared type, and four views get click listeners that forward to onGetCode,
 * onCantGetCode, onConfirmBind and onBack. The clickable views are kept in fields so unbind can
 * detach their listeners; unbind must run at most once.
 */
package com.cyvonor.qigyou.ec.main.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class BindPhoneDelegate_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private BindPhoneDelegate target;

    private View btnGetCodeView;
    private View tvCantGetCodeView;
    private View btnConfirmBindView;
    private View ivBackView;

    /**
     * Each findRequired call fails with its description string if the id is absent from source, so
     * the layout must hold all seven ids. DebouncingOnClickListener drops a click that arrives
     * right after another one, so a fast double tap runs a handler once.
     */
    public BindPhoneDelegate_ViewBinding(BindPhoneDelegate target, View source) {
        this.target = target;

        target.tvInputPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvInputPhoneNum'", AppCompatTextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        View view;
        // btn_get_code is both a field and a click target, so it is found untyped first and then
        // cast.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onGetCode'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", AppCompatButton.class);
        btnGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetCode();
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
        target.linPhoneNum = Utils.findRequiredViewAsType(source, R.id.lin_phone_num, "field 'linPhoneNum'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.tv_cant_get_code, "method 'onCantGetCode'");
        tvCantGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCantGetCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_bind, "method 'onConfirmBind'");
        btnConfirmBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmBind();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Otherwise the delegate's view fields are nulled
     * and all four listeners are removed, so no handler runs after unbinding.
     */
    @Override
    public void unbind() {
        BindPhoneDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInputPhoneNum = null;
        target.etPhone = null;
        target.btnGetCode = null;
        target.etCode = null;
        target.linPhoneNum = null;

        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        tvCantGetCodeView.setOnClickListener(null);
        tvCantGetCodeView = null;
        btnConfirmBindView.setOnClickListener(null);
        btnConfirmBindView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
