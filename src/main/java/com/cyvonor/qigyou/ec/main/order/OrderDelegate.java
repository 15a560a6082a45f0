/*
 * A bottom-tab page whose four entries open the point, coin and ticket order lists and the user's
 * coupon list, each only for a logged-in user. Otherwise one-key login is started with the parent
 * delegate. New screens are pushed on the parent delegate's support delegate rather than on this
 * one. Entering the page applies a status bar change once per visit.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.delegates.BottomItemDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderListDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderListDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;

public class OrderDelegate extends BottomItemDelegate {

    /**
     * True after an entering animation has applied the status bar change. It is reset on exit and
     * in onPause, so the next entry applies the change again.
     */
    private boolean isGetData = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
    }

    @Override
    public void setData() {

    }

    // 积分订单列表
    @OnClick(R2.id.lin_point_order)
    void onPointOrder() {
        // Login state is read on each click, not cached, so logging in or out elsewhere takes
        // effect on the next tap.
        boolean loginStatus = LoginManager.getLoginStatus();
        if (loginStatus) {
            IntegralOrderListDelegate delegate = IntegralOrderListDelegate.create(false, true);
            this.getParentDelegate().getSupportDelegate().start(delegate);
        } else {
            LoginManager.onOneKeyLogin(getContext(), this.getParentDelegate());
        }
    }

    // 币订单列表
    @OnClick(R2.id.lin_coin_order)
    void onCoinOrder() {
        boolean loginStatus = LoginManager.getLoginStatus();
        if (loginStatus) {
            this.getParentDelegate().getSupportDelegate().start(new OrderListDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), this.getParentDelegate());
        }
    }

    // 票订单列表
    @OnClick(R2.id.lin_ticket_order)
    void onTicketOrder() {
        boolean loginStatus = LoginManager.getLoginStatus();
        if (loginStatus) {
            this.getParentDelegate().getSupportDelegate().start(new TicketsOrderListDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), this.getParentDelegate());
        }
    }

    // 我的优惠券
    @OnClick(R2.id.lin_my_coupon)
    void onMyCoupon() {
        boolean loginStatus = LoginManager.getLoginStatus();
        if (loginStatus) {
            this.getParentDelegate().getSupportDelegate().start(CouponListDelegate.create(true));
        } else {
            LoginManager.onOneKeyLogin(getContext(), this.getParentDelegate());
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Example: on the first entry isGetData is false, so it becomes true and the status bar
        // changes. An exit call, or a second enter while it is still true, falls to the else
        // branch and sets it false, so the entry after that applies the change again.
        if (enter && !isGetData) {
            isGetData = true;
            changeStatusBarTextImgColor(true);
        } else {
            isGetData = false;
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    /**
     * Clearing the flag here means that coming back after a pause re-applies the status bar change
     * even if no exit animation ran.
     */
    @Override
    public void onPause() {
        isGetData = false;
        super.onPause();
    }
}
