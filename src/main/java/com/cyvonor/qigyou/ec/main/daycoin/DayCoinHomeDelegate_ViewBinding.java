/*
 * Attaches DayCoinHomeDelegate's view fields and click handlers to a layout and later detaches
 * them. The constructor looks up each view by id under the given root, casts it to the field's
 * type and stores it on the target. For clickable views it also keeps the raw View in a private
 * field and attaches a debouncing listener that calls the matching target method. unbind reverses
 * all of this and may run only once per instance.
 */
package com.cyvonor.qigyou.ec.main.daycoin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DayCoinHomeDelegate_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as already cleared.
     */
    private DayCoinHomeDelegate target;

    /**
     * Raw views that carry click listeners, kept only so unbind can remove those listeners again.
     */
    private View viewIvHome;
    private View viewIvRule;
    private View viewIvShare;
    private View viewIvErrorHome;
    private View viewTvSynthesis;
    private View viewTvRetry;
    private View viewTvSeeMore;

    /**
     * Every lookup is required: if an id is missing from source or the view has another type,
     * ButterKnife's Utils throws, and the quoted text names the field or method in the error. So
     * the layout behind source must contain all of these ids.
     */
    public DayCoinHomeDelegate_ViewBinding(final DayCoinHomeDelegate target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or only a listener.
        View view;
        target.clHome = Utils.findRequiredViewAsType(source, R.id.cl_home, "field 'clHome'", ConstraintLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        // The view is looked up once, cast for the field, and then given the listener, so the
        // field and the click target are the same object.
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onHome'");
        target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", AppCompatImageView.class);
        viewIvHome = view;
        // A debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a fast double tap calls onHome once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onShare'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", AppCompatImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
        // The day, hour, minute and second texts and the coin figures are only bound here; their
        // contents are set by the delegate.
        target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayoutCompat.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", AppCompatTextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", AppCompatTextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", AppCompatTextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
        target.tvFyCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_fy_coin_num, "field 'tvFyCoinNum'", AppCompatTextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", AppCompatTextView.class);
        target.tvExchangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_exchange_info, "field 'tvExchangeInfo'", AppCompatTextView.class);
        target.tvHasAnyTime = Utils.findRequiredViewAsType(source, R.id.tv_has_any_time, "field 'tvHasAnyTime'", AppCompatTextView.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        target.clErrorNet = Utils.findRequiredViewAsType(source, R.id.cl_error_net, "field 'clErrorNet'", ConstraintLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", AppCompatImageView.class);
        target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", AppCompatTextView.class);
        target.tvTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_tips_info, "field 'tvTipsInfo'", AppCompatTextView.class);
        // tv_see_more is bound both as a field and as a click source for onSeeMore, like iv_home
        // and iv_share.
        view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onSeeMore'");
        target.tvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", AppCompatTextView.class);
        viewTvSeeMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeeMore();
            }
        });
        target.ivBgJackPot = Utils.findRequiredViewAsType(source, R.id.iv_bg_jackpot, "field 'ivBgJackPot'", AppCompatImageView.class);
        target.tvThisCoinTotal = Utils.findRequiredViewAsType(source, R.id.tv_this_coin_total, "field 'tvThisCoinTotal'", AppCompatTextView.class);
        target.tvCoinRedeemed = Utils.findRequiredViewAsType(source, R.id.tv_coin_redeemed, "field 'tvCoinRedeemed'", AppCompatTextView.class);
        target.tvCoinLasted = Utils.findRequiredViewAsType(source, R.id.tv_coin_lasted, "field 'tvCoinLasted'", AppCompatTextView.class);
        // iv_error_home has no field, only a listener. It calls the same onHome as iv_home, so
        // both the header and the error screen lead home.
        view = Utils.findRequiredView(source, R.id.iv_error_home, "method 'onHome'");
        viewIvErrorHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHome();
            }
        });
        // tv_retry, iv_rule and tv_synthesis are bound only for clicks, each to its own target
        // method.
        view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onRetry'");
        viewTvRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetry();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onRule'");
        viewIvRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_synthesis, "method 'onSynthesis'");
        viewTvSynthesis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSynthesis();
            }
        });
    }

    /**
     * Nulls every view field on the delegate and removes all seven click listeners, so the
     * delegate stops referencing views of a layout that is going away.
     */
    @Override
    public void unbind() {
        DayCoinHomeDelegate target = this.target;
        // A second call throws IllegalStateException, because the first call has already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that an exception further down still leaves the binding
        // marked as used.
        this.target = null;

        target.clHome = null;
        target.rlvList = null;
        target.clTop = null;
        target.ivHome = null;
        target.ivShare = null;
        target.linTime = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.tvFyCoinNum = null;
        target.tvCardNum = null;
        target.tvExchangeInfo = null;
        target.tvHasAnyTime = null;
        target.nsvContent = null;
        target.clContent = null;
        target.clErrorNet = null;
        target.tvDesc = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.ivTop = null;
        target.tvErrorText = null;
        target.tvTipsInfo = null;
        target.tvSeeMore = null;
        target.ivBgJackPot = null;
        target.tvThisCoinTotal = null;
        target.tvCoinRedeemed = null;
        target.tvCoinLasted = null;

        // Listeners are removed before the views are dropped. The anonymous listeners capture
        // target, so leaving them on the views would keep the delegate reachable from the view
        // tree.
        viewIvHome.setOnClickListener(null);
        viewIvHome = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvSeeMore.setOnClickListener(null);
        viewTvSeeMore = null;
        viewIvErrorHome.setOnClickListener(null);
        viewIvErrorHome = null;
        viewTvRetry.setOnClickListener(null);
        viewTvRetry = null;
        viewIvRule.setOnClickListener(null);
        viewIvRule = null;
        viewTvSynthesis.setOnClickListener(null);
        viewTvSynthesis = null;
    }
}
