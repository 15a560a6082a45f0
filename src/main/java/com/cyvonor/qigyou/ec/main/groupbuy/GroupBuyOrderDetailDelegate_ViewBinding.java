/*
 * Binds GroupBuyOrderDetailDelegate's view fields to an inflated layout and routes five clickable
 * views to its handlers. The constructor finds each required view by id in source and assigns it
 * to the matching field. For the clickable views it keeps the view and sets a
 * DebouncingOnClickListener. Two views lead to onBack, two to onService, and the share view has a
 * handler but no field. unbind nulls the target and every field, then removes the five listeners;
 * it must follow the constructor and may run only once.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupBuyOrderDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private GroupBuyOrderDetailDelegate target;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view7f090075;

  private View view7f0900b2;

  private View view7f0900dd;

  private View view7f0900de;

  private View view7f090172;

  /**
   * Needs every referenced id in source; the first missing or wrongly typed view throws and leaves
   * the remaining fields unassigned.
   */
  public GroupBuyOrderDetailDelegate_ViewBinding(final GroupBuyOrderDetailDelegate target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, and the quoted string
    // names the field in the message.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", AppCompatImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Lookup and cast are split because this view is both a field and a click target, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f090075 = view;
    // The debouncing listener ignores rapid repeat clicks, so one double tap runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.clPayedContent = Utils.findRequiredViewAsType(source, R.id.cl_payed_content, "field 'clPayedContent'", ConstraintLayout.class);
    target.tlNormalTitle = Utils.findRequiredViewAsType(source, R.id.tl_normal_title, "field 'tlNormalTitle'", Toolbar.class);
    // The status text also calls onBack, the same handler as the back arrow, through its own
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'onBack'");
    target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", AppCompatTextView.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // These suit, price and order detail views are plain fields with no click handling.
    target.ivSuitPic = Utils.findRequiredViewAsType(source, R.id.iv_suit_pic, "field 'ivSuitPic'", AppCompatImageView.class);
    target.tvSuitName = Utils.findRequiredViewAsType(source, R.id.tv_suit_name, "field 'tvSuitName'", AppCompatTextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", AppCompatTextView.class);
    target.tvSuitPrice = Utils.findRequiredViewAsType(source, R.id.tv_suit_price, "field 'tvSuitPrice'", AppCompatTextView.class);
    target.tvGroupingPerson = Utils.findRequiredViewAsType(source, R.id.tv_grouping_person, "field 'tvGroupingPerson'", AppCompatTextView.class);
    target.tvGroupingSuitMoney = Utils.findRequiredViewAsType(source, R.id.tv_grouping_suit_money, "field 'tvGroupingSuitMoney'", AppCompatTextView.class);
    target.tvGroupingCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_grouping_coin_num, "field 'tvGroupingCoinNum'", AppCompatTextView.class);
    target.tvGroupingPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_grouping_pay_money, "field 'tvGroupingPayMoney'", AppCompatTextView.class);
    target.tvGroupingOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_grouping_order_num, "field 'tvGroupingOrderNum'", AppCompatTextView.class);
    target.tvGroupingOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_grouping_order_create_time, "field 'tvGroupingOrderCreateTime'", AppCompatTextView.class);
    // tv_service here and iv_service below both call onService, so either the text or the icon
    // starts it.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onService'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", AppCompatTextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
    // Store name, address and status description are plain display fields.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", AppCompatTextView.class);
    // Second onService target; it needs its own holder so unbind can clear its listener
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onService'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", AppCompatImageView.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
    // From here to the QR code and usage time, every view is bound as a plain field with no
    // listener.
    target.linLastTime = Utils.findRequiredViewAsType(source, R.id.lin_last_time, "field 'linLastTime'", LinearLayoutCompat.class);
    target.clPersonContent = Utils.findRequiredViewAsType(source, R.id.cl_person_content, "field 'clPersonContent'", ConstraintLayout.class);
    target.tvMustMorePerson = Utils.findRequiredViewAsType(source, R.id.tv_must_more_person, "field 'tvMustMorePerson'", AppCompatTextView.class);
    // Hour, minute and second are three separate text views bound side by side under this
    // container.
    target.lin24hour = Utils.findRequiredViewAsType(source, R.id.lin_24_hour, "field 'lin24hour'", LinearLayoutCompat.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", AppCompatTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", AppCompatTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
    target.rlvPersonHead = Utils.findRequiredViewAsType(source, R.id.rlv_person_head, "field 'rlvPersonHead'", RecyclerView.class);
    target.tvTimeOutTips = Utils.findRequiredViewAsType(source, R.id.tv_time_out_tips, "field 'tvTimeOutTips'", AppCompatTextView.class);
    target.tvMoreThen6 = Utils.findRequiredViewAsType(source, R.id.tv_more_then_6, "field 'tvMoreThen6'", AppCompatTextView.class);
    target.clWaitingUseContent = Utils.findRequiredViewAsType(source, R.id.cl_waiting_use_content, "field 'clWaitingUseContent'", ConstraintLayout.class);
    target.tvGroupingSuccessPerson = Utils.findRequiredViewAsType(source, R.id.tv_grouping_success_person, "field 'tvGroupingSuccessPerson'", AppCompatTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", AppCompatImageView.class);
    target.tvUsingTime = Utils.findRequiredViewAsType(source, R.id.tv_using_time, "field 'tvUsingTime'", AppCompatTextView.class);
    // Share has a handler but no field, so only view7f0900b2 references this view.
    view = Utils.findRequiredView(source, R.id.tv_share_friend, "method 'onShare'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyOrderDetailDelegate target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling every field drops the delegate's references into the layout.
    target.ivTopBg = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.clPayedContent = null;
    target.tlNormalTitle = null;
    target.tvOrderStatus = null;
    target.ivSuitPic = null;
    target.tvSuitName = null;
    target.tvCoinNum = null;
    target.tvSuitPrice = null;
    target.tvGroupingPerson = null;
    target.tvGroupingSuitMoney = null;
    target.tvGroupingCoinNum = null;
    target.tvGroupingPayMoney = null;
    target.tvGroupingOrderNum = null;
    target.tvGroupingOrderCreateTime = null;
    target.tvService = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvOrderStatusDesc = null;
    target.ivService = null;
    target.linLastTime = null;
    target.clPersonContent = null;
    target.tvMustMorePerson = null;
    target.lin24hour = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.rlvPersonHead = null;
    target.tvTimeOutTips = null;
    target.tvMoreThen6 = null;
    target.clWaitingUseContent = null;
    target.tvGroupingSuccessPerson = null;
    target.ivQrCode = null;
    target.tvUsingTime = null;

    // Each anonymous listener captures target, so removing them drops the views' links back to the
    // delegate; the holders are cleared in binding order, each nulled after its listener.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
  }
}
