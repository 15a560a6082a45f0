/*
 * Edits or deletes one saved address. The create factory stores it in the fragment arguments as a
 * Parcelable. onCreate reads it into mData, onBindView fills the form and checkbox from it, and
 * both save and delete send its addressId. Save repeats the add screen's checks and posts to
 * edit_address. Delete asks for confirmation first and posts to delete_address. A success from
 * either posts an AddressAddEvent on the default EventBus and goes back.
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
import com.cyvonor.qigyou.ec.entity.address.AddressesListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.AddressAddEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class AddressEditDelegate extends AtmosDelegate {
  /**
   * Must come from create: onBindView, onSave and onDelete all read it without a null check.
   */
  private AddressesListEntity.DataBean.AddressListBean mData = null;
  private Dialog mLoadingDialog;
  /**
   * Mirrors the checkbox. onBindView replaces this starting "0" with the stored address's value
   * before any tap.
   */
  private String isDefault = "0";

  /**
   * Use this instead of the constructor so the address is kept in the arguments, where onCreate
   * reads it back.
   */
  public static AddressEditDelegate create(AddressesListEntity.DataBean.AddressListBean data) {
    Bundle args = new Bundle();
    args.putParcelable("address", data);
    AddressEditDelegate fragment = new AddressEditDelegate();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // Uses the same "address" key that create writes.
      mData = args.getParcelable("address");
    }
  }

  @Override
  public Object setLayout() {
    return R.layout.delegate_edit_address;
  }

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
  public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    etName.setText(mData.getAddressName());
    etPhone.setText(mData.getAddressPhoneNum());
    etArea.setText(mData.getAddressCity());
    etAddress.setText(mData.getAddressDetail());
    // Puts the cursor at the end of each prefilled text; e.g. a 5-character name gives selection
    // 5.
    etName.setSelection(mData.getAddressName().length());
    etPhone.setSelection(mData.getAddressPhoneNum().length());
    etArea.setSelection(mData.getAddressCity().length());
    etAddress.setSelection(mData.getAddressDetail().length());
    // Only "1" checks the box; any other stored value sets isDefault to "0".
    if (mData.getAddressDefault().equals("1")) {
      cbSetDefault.setChecked(true);
      isDefault = "1";
    } else {
      cbSetDefault.setChecked(false);
      isDefault = "0";
    }
  }

  /**
   * Flips the checkbox and isDefault together, the same way as on the add screen.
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

  @OnClick(R2.id.iv_delete)
  void onDelete() {
    // The first listener only closes the prompt. The second closes it and then sends the delete
    // request.
    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.address_sure_delete), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
      }
    }, new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("addressId", mData.getAddressId());
        HttpHelper.RestClientPost(param, "delete_address", getContext(), new ISuccess() {
          @Override
          public void onSuccess(String response) {
            Type gsonType = new TypeToken<BaseEntity>() {
            }.getType();
            BaseEntity addAddressEntity = new Gson().fromJson(response, gsonType);
            // On code "1" the server's own message is shown, not a fixed text; other codes do
            // nothing.
            if (addAddressEntity.getCode().equals("1")) {
              showLongToast(addAddressEntity.getMessage());
              Bundle mBundle = new Bundle();
              EventBus.getDefault().post(new AddressAddEvent(mBundle));
              _mActivity.onBackPressed();
            }
          }
        }, new IError() {
          // Errors show the server message and failures are silent. Delete uses no loading dialog,
          // so neither has anything to dismiss.
          @Override
          public void onError(int code, String msg) {
            showLongToast(msg);
          }
        }, new IFailure() {
          @Override
          public void onFailure() {

          }
        });
      }
    });
  }

  @OnClick(R2.id.lin_save)
  void onSave() {
    // Same checks in the same order as adding an address, except the phone toast uses
    // address_input_phone.
    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
      etName.requestFocus();
      showLongToast(getString(R.string.address_input_person));
      return;
    }
    if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || !StringUtil.isMobileNO(etPhone.getText().toString())) {
      etPhone.requestFocus();
      showLongToast(getString(R.string.address_input_phone));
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
    // As when adding, the dialog exists only once the checks pass, and each of the three callbacks
    // dismisses it.
    mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
    final WeakHashMap<String, Object> param = new WeakHashMap<>();
    // addressId selects the record to change; the other keys and values are built as in the add
    // request.
    param.put("addressId", mData.getAddressId());
    param.put("addressName", StringUtil.replseJs(etName.getText().toString()));
    param.put("addressPhoneNum", StringUtil.replseJs(etPhone.getText().toString()));
    param.put("addressCity", StringUtil.replseJs(etArea.getText().toString()));
    param.put("addressDetail", StringUtil.replseJs(etAddress.getText().toString()));
    param.put("addressDefault", isDefault);
    HttpHelper.RestClientPost(param, "edit_address", getContext(), new ISuccess() {
      @Override
      public void onSuccess(String response) {
        mLoadingDialog.dismiss();
        Type gsonType = new TypeToken<AddAddressEntity>() {
        }.getType();
        AddAddressEntity addAddressEntity = new Gson().fromJson(response, gsonType);
        // Only code "1" shows the toast, posts the event and goes back; other codes just leave the
        // form open.
        if (addAddressEntity.getCode().equals("1")) {
          showLongToast("修改成功");
          Bundle mBundle = new Bundle();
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
