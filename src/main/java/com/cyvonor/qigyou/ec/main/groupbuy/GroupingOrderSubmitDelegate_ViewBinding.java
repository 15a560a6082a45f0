/*
 * Binds the views of a GroupingOrderSubmitDelegate from a root view into its fields, wires three
 * click handlers, and undoes all of it in unbind. Every id is fetched with a required lookup, so a
 * layout missing any of them fails while binding instead of leaving a field null. Three views are
 * also held in the view-prefixed fields, only so unbind can detach their listeners. Binding is
 * one-shot: after unbind the target is null, and a second unbind throws.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupingOrderSubmitDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where its nullness marks that the bindings are already gone.
   */
  private GroupingOrderSubmitDelegate target;

  /**
   * Share-friend view, held so unbind can clear its listener.
   */
  private View view2131231644;

  /**
   * Back-button view, kept only for listener removal, since the target has no field for it.
   */
  private View view2131231536;

  /**
   * Submit-button view, likewise kept only for listener removal.
   */
  private View view2131231740;

  public GroupingOrderSubmitDelegate_ViewBinding(final GroupingOrderSubmitDelegate target,
      View source) {
    this.target = target;

    // Reused for each view that needs a click listener, whether or not it also fills a field.
    View view;
    target.tvMustMorePerson = Utils.findRequiredViewAsType(source, R.id.tv_must_more_person, "field 'tvMustMorePerson'", AppCompatTextView.class);
    target.lin24hour = Utils.findRequiredViewAsType(source, R.id.lin_24_hour, "field 'lin24hour'", LinearLayoutCompat.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", AppCompatTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", AppCompatTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
    target.rlvPersonHead = Utils.findRequiredViewAsType(source, R.id.rlv_person_head, "field 'rlvPersonHead'", RecyclerView.class);
    target.ivSuitPic = Utils.findRequiredViewAsType(source, R.id.iv_suit_pic, "field 'ivSuitPic'", AppCompatImageView.class);
    target.tvSuitName = Utils.findRequiredViewAsType(source, R.id.tv_suit_name, "field 'tvSuitName'", AppCompatTextView.class);
    target.rlvSuitTips = Utils.findRequiredViewAsType(source, R.id.rlv_suit_tips, "field 'rlvSuitTips'", RecyclerView.class);
    target.tvGroupedSuitNum = Utils.findRequiredViewAsType(source, R.id.tv_grouped_suit_num, "field 'tvGroupedSuitNum'", AppCompatTextView.class);
    target.tvSuitPrice = Utils.findRequiredViewAsType(source, R.id.tv_suit_price, "field 'tvSuitPrice'", AppCompatTextView.class);
    target.tlDetailInfo = Utils.findRequiredViewAsType(source, R.id.tl_detail_info, "field 'tlDetailInfo'", SmartTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", WrapContentHeightViewPager.class);
    target.tvGroupingMoney = Utils.findRequiredViewAsType(source, R.id.tv_grouping_money, "field 'tvGroupingMoney'", AppCompatTextView.class);
    target.linPayContent = Utils.findRequiredViewAsType(source, R.id.lin_pay_content, "field 'linPayContent'", LinearLayoutCompat.class);
    target.tvPayed = Utils.findRequiredViewAsType(source, R.id.tv_payed, "field 'tvPayed'", AppCompatTextView.class);
    target.tvMoreThen6 = Utils.findRequiredViewAsType(source, R.id.tv_more_then_6, "field 'tvMoreThen6'", AppCompatTextView.class);
    target.ivBigGroupingStatus = Utils.findRequiredViewAsType(source, R.id.iv_big_grouping_status, "field 'ivBigGroupingStatus'", AppCompatImageView.class);
    target.linTopStatus = Utils.findRequiredViewAsType(source, R.id.lin_top_status, "field 'linTopStatus'", LinearLayoutCompat.class);
    target.linGroupingStatus = Utils.findRequiredViewAsType(source, R.id.lin_grouping_status, "field 'linGroupingStatus'", LinearLayoutCompat.class);
    target.ivStatusPic = Utils.findRequiredViewAsType(source, R.id.iv_status_pic, "field 'ivStatusPic'", AppCompatImageView.class);
    target.tvGroupingStatus = Utils.findRequiredViewAsType(source, R.id.tv_grouping_status, "field 'tvGroupingStatus'", AppCompatTextView.class);
    target.linLastTime = Utils.findRequiredViewAsType(source, R.id.lin_last_time, "field 'linLastTime'", LinearLayoutCompat.class);
    // Fetched as a plain View and then cast, because this one view feeds both the tvShareFriend
    // field and the shareFriend handler; the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_share_friend, "field 'tvShareFriend' and method 'shareFriend'");
    target.tvShareFriend = Utils.castView(view, R.id.tv_share_friend, "field 'tvShareFriend'", AppCompatTextView.class);
    view2131231644 = view;
    // Debounced listener, so a second tap that arrives before the first has been handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFriend();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only the click is bound here, because the delegate has no field for the back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The submit view also gets only a listener, routed to onGroupingSubmit.
    view = Utils.findRequiredView(source, R.id.tv_grouping_submit, "method 'onGroupingSubmit'");
    view2131231740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupingSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    GroupingOrderSubmitDelegate target = this.target;
    // Guards against a double unbind. The target is copied to a local before the field is nulled,
    // so the lines below can still clear it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the delegate holds no views once its view is gone.
    target.tvMustMorePerson = null;
    target.lin24hour = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.rlvPersonHead = null;
    target.ivSuitPic = null;
    target.tvSuitName = null;
    target.rlvSuitTips = null;
    target.tvGroupedSuitNum = null;
    target.tvSuitPrice = null;
    target.tlDetailInfo = null;
    target.vpContent = null;
    target.tvGroupingMoney = null;
    target.linPayContent = null;
    target.tvPayed = null;
    target.tvMoreThen6 = null;
    target.ivBigGroupingStatus = null;
    target.linTopStatus = null;
    target.linGroupingStatus = null;
    target.ivStatusPic = null;
    target.tvGroupingStatus = null;
    target.linLastTime = null;
    target.tvShareFriend = null;
    target.refreshLayout = null;

    // Each listener is detached before its view reference is dropped, so the views no longer reach
    // the target through the anonymous listeners.
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231740.setOnClickListener(null);
    view2131231740 = null;
  }
}
