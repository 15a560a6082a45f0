/*
 * Wires a MimeInfoEditDelegate to its inflated layout. The constructor looks up each required view
 * under the given source view and stores it in the delegate's fields. It also attaches click
 * listeners that forward taps to the delegate's handler methods. Seven clickable views are kept in
 * this object's own fields so that unbind can later detach their listeners. unbind may run only
 * once after construction; it clears every delegate field set here and drops its references to the
 * clicked views and to the target.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MimeInfoEditDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MimeInfoEditDelegate target;

  /**
   * Holds the head-photo row so unbind can remove its click listener. The view fields that follow
   * do the same for the name, nickname, password, ID card, sex and back views.
   */
  private View view2131296711;

  private View view2131296755;

  private View view2131296757;

  private View view2131296754;

  private View view2131296749;

  private View view2131296751;

  private View view2131296563;

  /**
   * Views are looked up under source one by one. A missing view, or one of the wrong class, makes
   * the Utils lookups throw, so the layout must contain every id used here. target is final
   * because the anonymous listeners capture it.
   */
  public MimeInfoEditDelegate_ViewBinding(final MimeInfoEditDelegate target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, raised when the view is absent
    // or is not an AppCompatTextView.
    target.tvPhoneStar = Utils.findRequiredViewAsType(source, R.id.tv_telephone_star, "field 'tvPhoneStar'", AppCompatTextView.class);
    target.tvBrithdayStar = Utils.findRequiredViewAsType(source, R.id.tv_brithday_star, "field 'tvBrithdayStar'", AppCompatTextView.class);
    target.tvRemindMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_perfect_remind, "field 'tvRemindMessage'", AppCompatTextView.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // instance fills linUserHead and receives the listener.
    view = Utils.findRequiredView(source, R.id.lin_user_head, "field 'linUserHead' and method 'onHeadPhoto'");
    target.linUserHead = Utils.castView(view, R.id.lin_user_head, "field 'linUserHead'", LinearLayoutCompat.class);
    view2131296711 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the head-photo
    // action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadPhoto();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_user_name, "field 'linUserName' and method 'onUserNmae'");
    target.linUserName = Utils.castView(view, R.id.lin_user_name, "field 'linUserName'", LinearLayoutCompat.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserNmae();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_user_nick_name, "field 'linUserNickName' and method 'onNickName'");
    target.linUserNickName = Utils.castView(view, R.id.lin_user_nick_name, "field 'linUserNickName'", LinearLayoutCompat.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNickName();
      }
    });
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", AppCompatTextView.class);
    // linBindPhone is bound as a field only; this class attaches no listener to it. The same holds
    // for linUserQQ, linUserWX and linUserBirthday below.
    target.linBindPhone = Utils.findRequiredViewAsType(source, R.id.lin_bind_phone, "field 'linBindPhone'", LinearLayoutCompat.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_user_password, "field 'linUserPassword' and method 'onSetPassword'");
    target.linUserPassword = Utils.castView(view, R.id.lin_user_password, "field 'linUserPassword'", LinearLayoutCompat.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetPassword();
      }
    });
    target.linUserQQ = Utils.findRequiredViewAsType(source, R.id.lin_user_qq, "field 'linUserQQ'", LinearLayoutCompat.class);
    target.tvQQBind = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind, "field 'tvQQBind'", AppCompatTextView.class);
    target.linUserWX = Utils.findRequiredViewAsType(source, R.id.lin_user_wx, "field 'linUserWX'", LinearLayoutCompat.class);
    target.tvWXBind = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind, "field 'tvWXBind'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_user_card_id, "field 'linUserCardId' and method 'onIdCard'");
    target.linUserCardId = Utils.castView(view, R.id.lin_user_card_id, "field 'linUserCardId'", LinearLayoutCompat.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdCard();
      }
    });
    target.tvCardIdSetting = Utils.findRequiredViewAsType(source, R.id.tv_card_id_setting, "field 'tvCardIdSetting'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_user_sex, "field 'linUserSex' and method 'onUserSex'");
    target.linUserSex = Utils.castView(view, R.id.lin_user_sex, "field 'linUserSex'", LinearLayoutCompat.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserSex();
      }
    });
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", AppCompatTextView.class);
    target.linUserBirthday = Utils.findRequiredViewAsType(source, R.id.lin_user_birthday, "field 'linUserBirthday'", LinearLayoutCompat.class);
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday_edit, "field 'tvUserBirthday'", AppCompatTextView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    // The back arrow is needed only for its listener, so it fills no delegate field and is kept
    // only in view2131296563.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before any other step, so a repeated
    // unbind throws instead of clearing the fields twice.
    MimeInfoEditDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the delegate no longer holds its views, so the delegate must not use
    // these fields once unbind has run.
    target.tvPhoneStar = null;
    target.tvBrithdayStar = null;
    target.tvRemindMessage = null;
    target.linUserHead = null;
    target.ivHead = null;
    target.linUserName = null;
    target.tvUserName = null;
    target.linUserNickName = null;
    target.tvUserNickName = null;
    target.linBindPhone = null;
    target.tvUserPhone = null;
    target.linUserPassword = null;
    target.linUserQQ = null;
    target.tvQQBind = null;
    target.linUserWX = null;
    target.tvWXBind = null;
    target.linUserCardId = null;
    target.tvCardIdSetting = null;
    target.linUserSex = null;
    target.tvUserSex = null;
    target.linUserBirthday = null;
    target.tvUserBirthday = null;
    target.ivHeadTop = null;

    // Each listener captures the target, so listeners are removed from the stored views; otherwise
    // the views would keep the delegate reachable.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
