/*
 * Connects the views of a group-buy order screen to fields of a GroupBuySubmitOrderDelegate and
 * sends clicks on six of those views to its handler methods. The constructor finds each view under
 * source, stores it in a field of target, and attaches a listener where a handler is bound. It
 * also keeps its own reference to each clicked view so that unbind can detach the listener later.
 * Construct it once the layout exists, and call unbind exactly once when the views go away.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class GroupBuySubmitOrderDelegate_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private GroupBuySubmitOrderDelegate target;

  /**
   * The six View fields are kept only so that unbind can clear the click listeners. Each one is
   * set to the view whose handler it carries.
   */
  private View view7f090146;

  private View view7f0905e2;

  private View view7f0904ae;

  private View view7f0904b0;

  private View view7f0904ab;

  private View view7f090123;

  /**
   * Every lookup is required: a missing id or a view of the wrong class stops construction with an
   * exception whose message contains the quoted field or method text.
   */
  public GroupBuySubmitOrderDelegate_ViewBinding(final GroupBuySubmitOrderDelegate target,
      View source) {
    this.target = target;

    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
    target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", AppCompatImageView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
    target.tvPackageCoins = Utils.findRequiredViewAsType(source, R.id.tv_package_coins, "field 'tvPackageCoins'", AppCompatTextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
    target.tvGroupPerson = Utils.findRequiredViewAsType(source, R.id.tv_group_person, "field 'tvGroupPerson'", AppCompatTextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", AppCompatTextView.class);
    target.tvGroupCoin = Utils.findRequiredViewAsType(source, R.id.tv_group_coin, "field 'tvGroupCoin'", AppCompatTextView.class);
    target.tvGroupPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_group_pay_money, "field 'tvGroupPayMoney'", AppCompatTextView.class);
    target.tvOrderAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_money, "field 'tvOrderAmountMoney'", AppCompatTextView.class);
    // A view that is both a field and a click source is looked up untyped first, then cast. This
    // keeps the plain View for the listener and for its saved reference.
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit' and method 'onSubmit'");
    target.tvOrderSubmit = Utils.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'", AppCompatTextView.class);
    view7f090146 = view;
    // The debouncing listener drops a further click that arrives while an earlier one is still
    // pending, so rapid taps call onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // The linAddressList field is filled from the lin_address_content view, and tapping it calls
    // onCheckStore.
    view = Utils.findRequiredView(source, R.id.lin_address_content, "field 'linAddressList' and method 'onCheckStore'");
    target.linAddressList = Utils.castView(view, R.id.lin_address_content, "field 'linAddressList'", LinearLayoutCompat.class);
    view7f0905e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckStore();
      }
    });
    // linPayContent is bound for display only, with no listener.
    target.linPayContent = Utils.findRequiredViewAsType(source, R.id.lin_pay_content, "field 'linPayContent'", LinearLayoutCompat.class);
    // Each pay-method row takes the click, while its matching checkbox below is bound only as a
    // field.
    view = Utils.findRequiredView(source, R.id.lin_ali_check, "field 'linAliCheck' and method 'onAliPayCheck'");
    target.linAliCheck = Utils.castView(view, R.id.lin_ali_check, "field 'linAliCheck'", LinearLayoutCompat.class);
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wx_check, "field 'linWxCheck' and method 'onWxPayCheck'");
    target.linWxCheck = Utils.castView(view, R.id.lin_wx_check, "field 'linWxCheck'", LinearLayoutCompat.class);
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxPayCheck();
      }
    });
    // These checkboxes have no listeners of their own, so taps on them do not reach onAliPayCheck
    // or onWxPayCheck through this class.
    target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", AppCompatCheckBox.class);
    target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_cloud_check, "field 'linCloudCheck' and method 'onCloudCheck'");
    target.linCloudCheck = Utils.castView(view, R.id.lin_cloud_check, "field 'linCloudCheck'", LinearLayoutCompat.class);
    view7f0904ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudCheck();
      }
    });
    target.cbCloudCheck = Utils.findRequiredViewAsType(source, R.id.cb_cloud_check, "field 'cbCloudCheck'", AppCompatCheckBox.class);
    // rlvPayTypes and linDefaultPayContent are bound without listeners.
    target.rlvPayTypes = Utils.findRequiredViewAsType(source, R.id.rlv_pay_types, "field 'rlvPayTypes'", RecyclerView.class);
    target.linDefaultPayContent = Utils.findRequiredViewAsType(source, R.id.lin_default_pay_content, "field 'linDefaultPayContent'", LinearLayoutCompat.class);
    // The back button has no field on target. Its only reference here is view7f090123, kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then nulled, so a repeated call throws instead of
    // clearing the fields twice.
    GroupBuySubmitOrderDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The delegate's view fields are cleared so it no longer holds the views after unbinding.
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.ivPackagePic = null;
    target.tvPackageName = null;
    target.tvPackageCoins = null;
    target.tvPackagePrice = null;
    target.tvGroupPerson = null;
    target.tvGroupPrice = null;
    target.tvGroupCoin = null;
    target.tvGroupPayMoney = null;
    target.tvOrderAmountMoney = null;
    target.tvOrderSubmit = null;
    target.linAddressList = null;
    target.linPayContent = null;
    target.linAliCheck = null;
    target.linWxCheck = null;
    target.cbAliCheck = null;
    target.cbWxCheck = null;
    target.linCloudCheck = null;
    target.cbCloudCheck = null;
    target.rlvPayTypes = null;
    target.linDefaultPayContent = null;

    // The anonymous listeners capture target, so removing them also drops the views' hold on the
    // delegate. These fields are non-null here because the constructor sets all six.
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f0905e2.setOnClickListener(null);
    view7f0905e2 = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
