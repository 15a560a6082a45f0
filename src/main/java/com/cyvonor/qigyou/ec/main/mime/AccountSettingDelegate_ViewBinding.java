/*
 * Connects an AccountSettingDelegate's bound fields and click handlers to its inflated layout.
 * Four views serve as both field and click target: each is found once, cast into the delegate's
 * field, and given a listener. Four other fields are only looked up, and five more views only
 * receive listeners. Every view with a listener is kept in a private field so unbind can detach
 * all nine listeners, null the eight delegate fields, and throw if called again.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountSettingDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate being bound; unbind nulls it, which marks the bindings as cleared.
   */
  private AccountSettingDelegate target;

  private View linGeneralSettingView;

  private View linUnloginHeadView;

  private View btnLoginOutView;

  private View tvSetHeadView;

  private View linAccountSecurityView;

  private View linAboutMimeView;

  private View linCommonQuestionView;

  private View linAddressManagerView;

  private View ivBackView;

  public AccountSettingDelegate_ViewBinding(final AccountSettingDelegate target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view produces an error
    // that reports both uses of this id.
    view = Utils.findRequiredView(source, R.id.lin_general_setting, "field 'linGeneralSetting' and method 'onGeneralSetting'");
    // castView throws if the view found is not a LinearLayoutCompat. The same View object is then
    // both the delegate's field and the listener holder.
    target.linGeneralSetting = Utils.castView(view, R.id.lin_general_setting, "field 'linGeneralSetting'", LinearLayoutCompat.class);
    linGeneralSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneralSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_unlogin_head, "field 'unLoginLinearLayoutCompat' and method 'login'");
    target.unLoginLinearLayoutCompat = Utils.castView(view, R.id.lin_unlogin_head, "field 'unLoginLinearLayoutCompat'", LinearLayoutCompat.class);
    linUnloginHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // These four views get no listener, so they need no private field and unbind only nulls them
    // on the delegate.
    target.loginLinearLayoutCompat = Utils.findRequiredViewAsType(source, R.id.lin_user_head, "field 'loginLinearLayoutCompat'", LinearLayoutCompat.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvUserNickName'", AppCompatTextView.class);
    // The logout button is both a field, hidden by the delegate when logged out, and the trigger
    // for OnLoginOut.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'OnLoginOut'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", AppCompatButton.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLoginOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_head, "field 'tvMyInfo' and method 'onMyInfo'");
    target.tvMyInfo = Utils.castView(view, R.id.tv_set_head, "field 'tvMyInfo'", AppCompatTextView.class);
    tvSetHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyInfo();
      }
    });
    // The remaining five views only carry listeners, so the delegate never holds them. The private
    // field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.lin_account_security, "method 'onAccountSecurity'");
    linAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about_mime, "method 'onAboutMime'");
    linAboutMimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutMime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_common_question, "method 'onCommonQuestion'");
    linCommonQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_address_manager, "method 'onSelectAddress'");
    linAddressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddress();
      }
    });
    // The back arrow is bound last. Its listener forwards to OnBackClick, which goes through the
    // activity's back handling.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingDelegate target = this.target;
    // A repeated unbind fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight delegate fields become null. Delegate code that touches them after this point
    // would find no view.
    target.linGeneralSetting = null;
    target.unLoginLinearLayoutCompat = null;
    target.loginLinearLayoutCompat = null;
    target.ivHead = null;
    target.ivHeadTop = null;
    target.tvUserNickName = null;
    target.btnLoginOut = null;
    target.tvMyInfo = null;

    // Detaching each listener drops the anonymous class's reference to target, so the views no
    // longer keep the delegate reachable.
    linGeneralSettingView.setOnClickListener(null);
    linGeneralSettingView = null;
    linUnloginHeadView.setOnClickListener(null);
    linUnloginHeadView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    tvSetHeadView.setOnClickListener(null);
    tvSetHeadView = null;
    linAccountSecurityView.setOnClickListener(null);
    linAccountSecurityView = null;
    linAboutMimeView.setOnClickListener(null);
    linAboutMimeView = null;
    linCommonQuestionView.setOnClickListener(null);
    linCommonQuestionView = null;
    linAddressManagerView.setOnClickListener(null);
    linAddressManagerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
