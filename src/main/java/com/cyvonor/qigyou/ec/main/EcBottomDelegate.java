/*
 * Builds the main screen's four bottom tabs and opens pages when a push notification is tapped.
 * Factory methods pack strings into the arguments Bundle, and setItems reads them back under the
 * same keys and passes them only to the home tab's IndexDelegate. EventBus registration starts in
 * onStart and ends in onDestroy. While registered, a JpushMessageEvent's extras are matched on
 * groupType and childType codes to a page started on the support delegate. The tab order follows
 * insertion into a LinkedHashMap, and setIndexDelegate selects the first tab as the initial one.
 */
package com.cyvonor.qigyou.ec.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.delegates.BaseBottomDelegate;
import com.cyvonor.qigyou.ec.delegates.BottomItemDelegate;
import com.cyvonor.qigyou.ec.delegates.BottomTabBean;
import com.cyvonor.qigyou.ec.delegates.ItemBuilder;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProPageDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityNewMemProCouponRewardDelegate;
import com.cyvonor.qigyou.ec.main.index.IndexDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.show.ShowDetailDelegate;
import com.cyvonor.qigyou.ec.main.snapped.SnappedHomeDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsPackageDetailDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.event.JpushMessageEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EcBottomDelegate extends BaseBottomDelegate {


    /**
     * Filled from the arguments in setItems; Bundle.getString returns null for keys the chosen
     * factory did not put, so some of these are always null.
     */
    private String launcherImageUrl;
    private String launcherImageTitle;
    private String statusId;
    private String goodsId;
    private String teamNum;
    private String matchNum;
    private String userId;
    private String collageNo;


    /**
     * collageNo is stored under the key "coll_no", and setItems reads it back from that same key.
     */
    public static EcBottomDelegate createNew(String statusId, String goodsId, String fy_team_num, String fy_match_num,
                                             String user_id, String collageNo) {
        final Bundle args = new Bundle();
        args.putString("goods_id", goodsId);
        args.putString("status_id", statusId);
        args.putString("fy_team_num", fy_team_num);
        args.putString("fy_match_num", fy_match_num);
        args.putString("user_id", user_id);
        args.putString("coll_no", collageNo);
        final EcBottomDelegate delegate = new EcBottomDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Sets the launcher image URL and title but none of the team, match, user or collage keys, so
     * those reach IndexDelegate as null; createNew is the reverse case.
     */
    public static EcBottomDelegate create(String statusId, String goodsId, String launcherImageUrl, String launcherImageTitle) {
        final Bundle args = new Bundle();
        args.putString("goods_id", goodsId);
        args.putString("status_id", statusId);
        args.putString("launcher_image_url", launcherImageUrl);
        args.putString("launcher_image_title", launcherImageTitle);
        final EcBottomDelegate delegate = new EcBottomDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public LinkedHashMap<BottomTabBean, BottomItemDelegate> setItems(ItemBuilder builder) {

        // Without arguments every field stays null and the tabs are still built, with the home tab
        // receiving only nulls.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getString("goods_id");
            statusId = bundle.getString("status_id");
            launcherImageUrl = bundle.getString("launcher_image_url");
            launcherImageTitle = bundle.getString("launcher_image_title");
            teamNum = bundle.getString("fy_team_num");
            matchNum = bundle.getString("fy_match_num");
            userId = bundle.getString("user_id");
            collageNo = bundle.getString("coll_no");
        }

        // Insertion order is tab order, so IndexDelegate is tab 0, IntegralDelegate 1,
        // TribeHomeDelegate 2 and MimeDelegate 3.
        final LinkedHashMap<BottomTabBean, BottomItemDelegate> items = new LinkedHashMap<>();

        // The home tab is the only one that receives the arguments; the other three tabs are built
        // with no-argument constructors.
        items.put(new BottomTabBean(
                R.mipmap.icon_home_gif_select,
                R.mipmap.ic_home_page_normal,
                "首页"), IndexDelegate.create(statusId, goodsId, launcherImageUrl, launcherImageTitle, teamNum, matchNum,
                userId, collageNo));
        items.put(new BottomTabBean(
                R.mipmap.icon_goods_select,
                R.mipmap.ic_shop_page_normal,
                "商城"), new IntegralDelegate());
        items.put(new BottomTabBean(
                R.mipmap.icon_show_gif_select,
                R.mipmap.ic_show_new_normal,
                "风云部落"), new TribeHomeDelegate());
        items.put(new BottomTabBean(
                R.mipmap.icon_my_gif_select,
                R.mipmap.ic_mime_page_normal,
                "我的"), new MimeDelegate());
        return builder.addItems(items).build();
    }

    @Override
    public int setIndexDelegate() {
        // Index 0 refers to the first entry put into the map in setItems, the IndexDelegate home
        // tab.
        return 0;
    }

    @Override
    public int setClickedColor() {
        return getResources().getColor(R.color.theme_color);
    }

    /**
     * Maps a notification's codes to a page; both codes must be non-empty, and any pair not listed
     * below starts nothing.
     */
    private void initJpushMessage(Bundle extras) {
        String groupType = extras.getString("groupType");
        String childType = extras.getString("childType");
        // Parsed before the code checks; branches that open a specific record read its id from the
        // "skipId" field of this content.
        JSONObject content = JSONObject.parseObject(extras.getString("content"));

        if (StringUtil.isNotEmpty(groupType) && StringUtil.isNotEmpty(childType)) {
            // Codes are compared as strings; for example groupType "1" with childType "5" opens
            // OrderDetailDelegate for the skipId, and childTypes "1" and "2" both open the coupon
            // list.
            if (groupType.equals("1")) {
                if (childType.equals("1")) {
                    getSupportDelegate().start(new CouponListDelegate());
                } else if (childType.equals("2")) {
                    //优惠券
                    getSupportDelegate().start(new CouponListDelegate());
                } else if (childType.equals("3")) {
                    getSupportDelegate().start(EquityMemProPageDelegate.create(false));
                } else if (childType.equals("4")) {
                    getSupportDelegate().start(EquityMemProPageDelegate.create(false));
                } else if (childType.equals("5")) {
                    getSupportDelegate().start(OrderDetailDelegate.create(
                            content.getString("skipId"),"",true));
                } else if (childType.equals("6")) {
                    getSupportDelegate().start(TicketsOrderDetailDelegate.create(content.getString("skipId"), ""));
                } else if (childType.equals("7")) {
                    //签到
                    getSupportDelegate().start(WebViewDelegate.create(
                            "https://image.app.example/html/index.html#/sign", "签到", false));
                } else if (childType.equals("8")||childType.equals("9")) {
                    // Child types "8" and "9" share a target and both open the integral order
                    // detail for skipId.
                    getSupportDelegate().start(IntegralOrderDetailDelegate.create(
                            content.getString("skipId"),true));
                } else if (childType.equals("10")) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(
                            false, FusionCode.MODULE_TYPE.BIRTHDAY));
                }
            } else if (groupType.equals("2")) {
                // Group "2" targets sales pages: child types "1", "3", "4" and "5" each open a
                // detail page by skipId, and "6" deliberately does nothing.
                if (childType.equals("1")) {
                    getSupportDelegate().start(SnappedHomeDelegate.create(content.getString("skipId")));
                } else if (childType.equals("2")) {
                    getSupportDelegate().start(new IntegralSalesKillDelegate());
                } else if (childType.equals("3")) {
                    getSupportDelegate().start(PackageForBuyDelegate.create(content.getString("skipId"), false));
                } else if (childType.equals("4")) {
                    getSupportDelegate().start(TicketsPackageDetailDelegate.create(content.getString("skipId"), false));
                } else if (childType.equals("5")) {
                    getSupportDelegate().start(IntegralDetailDelegate.create(content.getString("skipId")));
                } else if (childType.equals("6")) {
                    //无跳转
                } else if (childType.equals("7")) {
                    //跳转浏览器
                    Intent intent = new Intent();
                    // Child type "7" ignores skipId and opens a fixed address through an implicit
                    // VIEW intent, leaving the app for whatever handles the link.
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("https://www.game.example");
                    intent.setData(uri);
                    startActivity(intent);

                } else if (childType.equals("8")) {
                    // Here skipId is used as the address of the page to load, titled as an
                    // activity page.
                    getSupportDelegate().start(WebViewDelegate.create(content.getString("skipId"),
                            "活动", false));
                }
            } else if (groupType.equals("3")) {
                // Group "3" opens news detail for child type "4" and show detail of kind "2" for
                // child types "1" and "2"; other codes fall through.
                if (childType.equals("4")) {
                    getSupportDelegate().start(NewsDetailDelegate.create(
                            content.getString("skipId"), "", false));
                } else if (childType.equals("2") || childType.equals("1")) {
                    getSupportDelegate().start(ShowDetailDelegate.create(
                            "2", content.getString("skipId"), false));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event != null) {
            event.getData();
        }
    }

    //极光点击事件通知
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onJpushClickEvent(JpushMessageEvent event) {
        // Events that are null or carry no data bundle are ignored. A sticky one (a tap that
        // started the app) is removed once taken, so a later bottom delegate does not open it again.
        if (event != null && event.getData() != null) {
            EventBus.getDefault().removeStickyEvent(event);
            initJpushMessage(event.getData());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, and EventBus rejects registering the
        // same subscriber twice, so registration is guarded. Registering also delivers any pending
        // sticky JpushMessageEvent at that point.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering waits until destruction, so events are still received while the screen is
        // stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }


}
