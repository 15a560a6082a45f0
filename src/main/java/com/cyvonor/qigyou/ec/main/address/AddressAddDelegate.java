/*
 * Shows a blank form for a new address, checks its four text fields in screen order, and posts
 * them with a default flag to the add_address endpoint. The binding class fills the view fields
 * and routes clicks here. isDefault is the one piece of state shared between the default toggle
 * and the save request. On a reply code of "1" it shows a toast, posts an AddressAddEvent on the
 * default EventBus and goes back; error and failure replies only close the loading dialog.
 */
package com.cyvonor.qigyou.ec.main.address;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.address.AddAddressEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.AddressAddEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class AddressAddDelegate extends AtmosDelegate {
    /**
     * Sent as addressDefault and always either "0" or "1"; it starts at "0" to match the checkbox,
     * which starts unchecked.
     */
    private String isDefault = "0";
    /**
     * Created anew on each save that passes the checks; the success, error and failure callbacks
     * each dismiss it.
     */
    private Dialog mLoadingDialog;
    @BindView(R2.id.et_name)
    AppCompatEditText etName = null;
    @BindView(R2.id.et_phone)
    AppCompatEditText etPhone = null;
    @BindView(R2.id.et_area)
    AppCompatEditText etArea = null;
    @BindView(R2.id.et_address)
    AppCompatEditText etAddress = null;
    @BindView(R2.id.cb_set_default)
    AppCompatCheckBox cbSetDefault = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_add_address;
    }

    /**
     * Nothing to set up here: the form starts empty and the binding has already assigned the view
     * fields.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * The tap lands on the surrounding row, and this handler flips both the checkbox and isDefault
     * so the two stay in step, e.g. "0" becomes checked and "1", and a second tap returns both to
     * "0" and unchecked.
     */
    @OnClick(R2.id.lin_set_default)
    void onSetDefault() {
        if ("0".equals(isDefault)) {
            cbSetDefault.setChecked(true);
            isDefault = "1";
        } else {
            cbSetDefault.setChecked(false);
            isDefault = "0";
        }
    }

    @OnClick(R2.id.lin_save_and_use)
    void onSaveAndUse() {
        // Checks stop at the first failure, which focuses that field and shows its own toast. Text
        // that is only whitespace counts as empty because it is trimmed first.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            etName.requestFocus();
            showLongToast(getString(R.string.address_input_person));
            return;
        }
        // The phone must be non-blank after trimming, and StringUtil.isMobileNO is given the
        // untrimmed text.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || !StringUtil.isMobileNO(etPhone.getText().toString())) {
            etPhone.requestFocus();
            showLongToast(getString(R.string.address_input_sure_phone));
            return;
        }
        if (TextUtils.isEmpty(etArea.getText().toString().trim())) {
            etArea.requestFocus();
            showLongToast(getString(R.string.address_input_area));
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            etAddress.requestFocus();
            showLongToast(getString(R.string.address_please_input_info));
            return;
        }
        // The dialog is created only after every check passes, so no request is sent without one
        // to dismiss.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        // Each text value goes through StringUtil.replseJs before it is sent; the default flag is
        // sent unchanged.
        param.put("addressName", StringUtil.replseJs(etName.getText().toString()));
        param.put("addressPhoneNum", StringUtil.replseJs(etPhone.getText().toString()));
        param.put("addressCity", StringUtil.replseJs(etArea.getText().toString()));
        param.put("addressDetail", StringUtil.replseJs(etAddress.getText().toString()));
        param.put("addressDefault", isDefault);
        HttpHelper.RestClientPost(param, "add_address", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type gsonType = new TypeToken<AddAddressEntity>() {
                }.getType();
                AddAddressEntity addAddressEntity = new Gson().fromJson(response, gsonType);
                // Only code "1" counts as success. Any other code closes the dialog with no
                // message and leaves the form open.
                if (addAddressEntity.getCode().equals("1")) {
                    showLongToast("地址添加成功");
                    Bundle mBundle = new Bundle();
                    // The event carries an empty Bundle and is posted before the screen goes back.
                    EventBus.getDefault().post(new AddressAddEvent(mBundle));
                    _mActivity.onBackPressed();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
            }
        });
    }
}
