/*
 * The ticket order screen, with a TabLayout over a ViewPager of five order-status tabs. On
 * binding, it first posts the stored city and coordinates to "brand_sort". It keeps the first
 * brand's id and logo from the reply, or "-1" and an empty logo when there is no usable brand.
 * Only then does initData create one child list per status, all sharing that brand, and attach
 * them to the pager and tabs.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class TicketsOrderListDelegate extends AtmosDelegate {

  @BindView(R2.id.tl_ticket_order_list_items)
  TabLayout tlTicketOrderListItems = null;
  @BindView(R2.id.vp_ticket_order_list_items)
  ViewPager vpTicketOrderListItems = null;
  /**
   * The five titles are matched by index to the five children added in initData, so both must keep
   * the same order.
   */
  String[] titles = {"全部", "待付款", "待使用", "已完成", "退款售后"};
  private NewBrandEntity mBrandsData;
  private String brandId;
  private String brandImg;

  @OnClick(R2.id.back)
  void onBack() {
    // Closes this screen and returns to the previous delegate.
    getSupportDelegate().pop();
  }

  @Override
  public Object setLayout() {
    return R.layout.delegate_ticket_order_list;
  }

  @Override
  public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
    getBrandsData();
  }

  private void getBrandsData() {
    // The city and the coordinates come from stored preferences. The coordinates are turned into
    // text with String.valueOf and sent as "jd" and "wd".
    String city = AtmosPreference.getCustomStringPre("selected_city");
    String lon = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
    String lat = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
    WeakHashMap<String, Object> param = new WeakHashMap<>();
    param.put("cityName", city);
    param.put("jd", lon);
    param.put("wd", lat);
    // Every path, whether success, parse failure, error code or failure, ends in initData, so the
    // tabs are always built while the screen is still shown.
    HttpHelper.RestClientPost(param, "brand_sort", getContext(), response -> {
      try {
        final Type type = new TypeToken<NewBrandEntity>() {
        }.getType();
        mBrandsData = new Gson().fromJson(response.toString(),
            type);
        // The first brand in the sorted list is used. For example, a list of three brands yields
        // the id and logo of entry 0.
        if (mBrandsData.getData().getBrandList() != null && mBrandsData.getData().getBrandList().size() > 0) {
          brandId = mBrandsData.getData().getBrandList().get(0).getBrandsId();
          brandImg = mBrandsData.getData().getBrandList().get(0).getBrandsLogo();
        } else {
          // "-1" is the no-brand marker that the child's onGoBuy checks, sending the user to the
          // brand picker instead.
          brandId = "-1";
          brandImg = "";
        }
        initData();
      } catch (Exception e) {
        // A reply that cannot be parsed, or has no data object, also falls back to the no-brand
        // values.
        brandId = "-1";
        brandImg = "";
        initData();
      }
    }, (code, msg) -> {
      brandId = "-1";
      brandImg = "";
      initData();
    }, () -> {
      brandId = "-1";
      brandImg = "";
      initData();
    });
  }

  /**
   * The tabs are built only after the brand lookup finishes, so every child gets the same brandId
   * and brandImg. An answer that comes after the screen was left builds nothing.
   */
  private void initData() {
    if (getView() == null) {
      return;
    }
    List<Fragment> list = new ArrayList<>();
    // Each child gets its status filter: an empty string for the all tab, then "Unpaid", "Useing",
    // "Complete" and "Refund".
    TicketsOrderListChildDelegate all = TicketsOrderListChildDelegate.create("",brandId,brandImg);
    TicketsOrderListChildDelegate unpaid = TicketsOrderListChildDelegate.create("Unpaid",brandId,brandImg);
    TicketsOrderListChildDelegate using = TicketsOrderListChildDelegate.create("Useing",brandId,brandImg);
    TicketsOrderListChildDelegate complete = TicketsOrderListChildDelegate.create("Complete",brandId,brandImg);
    TicketsOrderListChildDelegate refund = TicketsOrderListChildDelegate.create("Refund",brandId,brandImg);
    list.add(all);
    list.add(unpaid);
    list.add(using);
    list.add(complete);
    list.add(refund);
    // The child fragment manager is used, so the tab fragments belong to this delegate.
    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), list, titles);
    vpTicketOrderListItems.setAdapter(tabPagerAdapter);
    // ViewPager raises any limit below 1 to its default of 1, so the pages beside the current one
    // are still created.
    vpTicketOrderListItems.setOffscreenPageLimit(0);
    // Links the tabs to the pager so that selecting a tab and swiping a page stay in step.
    tlTicketOrderListItems.setupWithViewPager(vpTicketOrderListItems);
  }
}
