/*
 * Binds CoinSuitDelegate's package screen views by id: title bar, package list, content area,
 * package name and prices, start time row, buy button, picture, tips and order type label.
 * tvPointGet and tvSnappedList also get debounced click listeners that call onPointGet and
 * onSnappedList. unbind reverses the constructor, nulling each bound field on the target and
 * removing both listeners, and throws if it runs twice.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class CoinSuitDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there is how a repeated unbind is detected.
   */
  private CoinSuitDelegate target;

  /**
   * Only the two clickable views are kept, because unbind must detach their listeners; plain
   * fields need no such handle.
   */
  private View viewTvPointGet;

  private View viewTvSnappedList;

  public CoinSuitDelegate_ViewBinding(final CoinSuitDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another class, so layout and field types must agree.
    target.linSuitTitle = Utils.findRequiredViewAsType(source, R.id.lin_suit_title, "field 'linSuitTitle'", LinearLayoutCompat.class);
    target.rlvPackage = Utils.findRequiredViewAsType(source, R.id.rlv_package, "field 'rlvPackage'", RecyclerView.class);
    target.linMemSuitContent = Utils.findRequiredViewAsType(source, R.id.lin_mem_suit_content, "field 'linMemSuitContent'", LinearLayoutCompat.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
    target.tvPackageMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_money, "field 'tvPackageMoney'", AppCompatTextView.class);
    target.tvPackageHistoryMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_history_money, "field 'tvPackageHistoryMoney'", AppCompatTextView.class);
    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_start_time, "field 'linStartTime'", LinearLayoutCompat.class);
    target.tvStartText = Utils.findRequiredViewAsType(source, R.id.tv_start_text, "field 'tvStartText'", AppCompatTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", AppCompatTextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", AppCompatTextView.class);
    target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", AppCompatImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.tv_point_get, "field 'tvPointGet' and method 'onPointGet'");
    target.tvPointGet = Utils.castView(view, R.id.tv_point_get, "field 'tvPointGet'", AppCompatTextView.class);
    viewTvPointGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointGet();
      }
    });
    // Lookups run top to bottom, so when several ids are missing the first one reached is the one
    // reported.
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_snapped_list, "field 'tvSnappedList' and method 'onSnappedList'");
    target.tvSnappedList = Utils.castView(view, R.id.tv_snapped_list, "field 'tvSnappedList'", AppCompatTextView.class);
    viewTvSnappedList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSnappedList();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the lines below still reach the
    // delegate.
    CoinSuitDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // delegate instance lives on.
    target.linSuitTitle = null;
    target.rlvPackage = null;
    target.linMemSuitContent = null;
    target.tvPackageName = null;
    target.tvPackageMoney = null;
    target.tvPackageHistoryMoney = null;
    target.linStartTime = null;
    target.tvStartText = null;
    target.tvStartTime = null;
    target.tvBuyNow = null;
    target.ivPackagePic = null;
    target.tvTips = null;
    target.tvPointGet = null;
    target.tvOrderType = null;
    target.tvSnappedList = null;

    // Each listener holds the final target, so removing it stops these views from keeping the
    // delegate reachable.
    viewTvPointGet.setOnClickListener(null);
    viewTvPointGet = null;
    viewTvSnappedList.setOnClickListener(null);
    viewTvSnappedList = null;
  }
}
