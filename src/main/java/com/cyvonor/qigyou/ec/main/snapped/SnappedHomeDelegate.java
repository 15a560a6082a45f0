/*
 * Runs the flash-sale home screen. When the view is bound it sends two requests: one fetches the
 * rule text for the rule page, the other fetches the pickup stores for the saved city and
 * coordinates. When the store list arrives, the store matching the id passed to create is marked
 * selected and shown. If none matches, a dialog the user must answer asks for one, and the two-tab
 * pager of SnappedBuyDelegate pages is built with whatever id is current. A pick in the dialog
 * updates the shown name, pushes the new id into both pages through setData, and moves the
 * selection flag, all through fields shared by the callbacks and click handlers.
 */
package com.cyvonor.qigyou.ec.main.snapped;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.snapped.SnappedRuleEntity;
import com.cyvonor.qigyou.ec.entity.snapped.SnappedStoreEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.snapped.adapter.SnappedSelectStoreAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

//本 Fragment 秒杀主页
public class SnappedHomeDelegate extends AtmosDelegate {

    /**
     * Tab titles, in the same order as the fragments in initData: index 0 is the "left" page and
     * index 1 is the "right" page.
     */
    String[] titles = new String[]{"火热抢购", "活动预告"};

    /**
     * Both are assigned in initData; the dialog's selection handler calls setData on them, so they
     * must exist before a store is picked.
     */
    private SnappedBuyDelegate snappedBuyNow;
    private SnappedBuyDelegate snappedBuyNotice;

    @BindView(R2.id.tv_store_name)          //当前门店名称
            AppCompatTextView tvStoreName = null;
    @BindView(R2.id.tv_store_reset)         //门店信息重置
            AppCompatTextView tvStoreReset = null;

    @BindView(R2.id.tl_snapped)              //tab
            TabLayout tlSnapped = null;
    @BindView(R2.id.vp_snapped)              //内容区域
            ViewPager vpSnapped = null;


    /**
     * Read once from the arguments in onCreate; used only to preselect a store when the store list
     * arrives.
     */
    private String mStoreId = null;         //主页传过来的门店id
    /**
     * Stays null until a store is matched or picked; while it is empty, closing the dialog leaves
     * the whole screen.
     */
    private String mSelectStoreId = null;   //当前选中的门店id
    private String mSelectStoreName = null; //当前选中的门店名称
    /**
     * Stays null until the rule request returns code "1".
     */
    private String mSnappedRule = null;     //规则文本内容

    /**
     * The same entry objects are shown by the dialog's adapter, so selection flags set here change
     * what the list shows.
     */
    private List<SnappedStoreEntity.FlashStore> mStoreList = null;

    //规则
    @OnClick(R2.id.tv_rule)
    void onRule() {
        // Hands the current rule text to the WebView page through its create factory.
        getSupportDelegate().start(SnappedWebViewDelegate.create(mSnappedRule));
    }

    //后退
    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    //门店信息重置
    @OnClick(R2.id.tv_store_reset)
    void onStoreReset() {
        //弹窗选择自提点
        showSelectStoreDialog(mStoreList);
    }

    /**
     * Stores the id under "store_id", the key onCreate reads back.
     */
    public static SnappedHomeDelegate create(String storeId) {
        Bundle args = new Bundle();
        args.putString("store_id", storeId);
        final SnappedHomeDelegate delegate = new SnappedHomeDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStoreId = bundle.getString("store_id");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_snapped_home;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The store request drives the tabs and the dialog; the rule request only fills
        // mSnappedRule, so neither depends on the other.
        initInfo();     //获取信息
        initRule();     //获取规则
    }

    //获取规则
    private void initRule() {
        // Sends no parameters; on code "1" it keeps the entity's data as the rule text, and on any
        // other code, error or failure mSnappedRule is left as it was.
        HttpHelper.RestClientPost(null, "queryFlashPackageRule", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<SnappedRuleEntity>() {
                }.getType();
                SnappedRuleEntity ruleEntity = new Gson().fromJson(response, type);
                if (ruleEntity.getCode().equals("1")) {
                    mSnappedRule = ruleEntity.getData();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    //先去查询定位的城市下的自提点列表
    private void initInfo() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // City name, longitude and latitude come from the preference keys "selected_city",
        // "lon_postion" and "lat_postion", spelled as stored.
        params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
        params.put("jd", AtmosPreference.getCustomStringPre("lon_postion"));
        params.put("wd", AtmosPreference.getCustomStringPre("lat_postion"));
        HttpHelper.RestClientPost(params, "getAreaMdxxList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<SnappedStoreEntity>() {
                }.getType();
                SnappedStoreEntity checkStoreEntity = new Gson().fromJson(response, type);
                // Any code other than "1" leaves the list and the selection unset and builds no
                // tabs.
                if (checkStoreEntity.getCode().equals("1")) {
                    mStoreList = checkStoreEntity.getFlashStore();

                    // When an incoming id is set, each store is flagged selected if its id matches
                    // and cleared otherwise; with an empty mStoreId nothing changes. Example:
                    // mStoreId "12" and stores "10","12" gives "12" selected and shown and "10"
                    // cleared; if several stores share the id, the last one sets the name and id.
                    for (int i = 0; i < checkStoreEntity.getFlashStore().size(); i++) {
                        if (StringUtil.isNotEmpty(mStoreId)) {
                            if (checkStoreEntity.getFlashStore().get(i).getStoreId().equals(mStoreId)) {
                                checkStoreEntity.getFlashStore().get(i).setSelected(true);
                                mSelectStoreName = checkStoreEntity.getFlashStore().get(i).getJc();
                                mSelectStoreId = checkStoreEntity.getFlashStore().get(i).getStoreId();
                                tvStoreName.setText(mSelectStoreName);
                            } else {
                                checkStoreEntity.getFlashStore().get(i).setSelected(false);
                            }
                        }
                    }

                    // An empty id here means no store matched or no id was passed, so the user
                    // must choose one.
                    if (StringUtil.isEmpty(mSelectStoreId)) {
                        //弹窗选择自提点
                        showSelectStoreDialog(mStoreList);
                    }

                    // Runs even with no store selected, so the pages start with a null id; a later
                    // pick in the dialog reaches them through setData instead of a rebuild.
                    initData(mSelectStoreId);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Builds a "left" and a "right" SnappedBuyDelegate for the same store and connects them to the
     * pager and the tab bar.
     */
    private void initData(String storeId) {

        List<Fragment> fragments = new ArrayList<>();
        snappedBuyNow = SnappedBuyDelegate.create("left", storeId);
        snappedBuyNotice = SnappedBuyDelegate.create("right", storeId);
        fragments.add(snappedBuyNow);
        fragments.add(snappedBuyNotice);

        // Uses the child fragment manager so the two pages are owned by this fragment.
        TabPagerAdapter vpAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpSnapped.setAdapter(vpAdapter);
        vpSnapped.setOffscreenPageLimit(0);
        // Called after the adapter is set, because the tab bar builds its tabs from the pager's
        // adapter.
        tlSnapped.setupWithViewPager(vpSnapped);
    }

    //切换自提点弹窗(必须选择)
    private void showSelectStoreDialog(List<SnappedStoreEntity.FlashStore> storeList) {
        // Because the dialog cannot be cancelled, back presses and outside taps do not close it;
        // only the close icon or a pick does.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_snapped_select_city);
        //设置宽度
        int width = (int) (DimenUtil.getScreenWidth() * 0.8);
        // The width is 80% of the screen; for example, 1080 px gives 864 px, and the height wraps
        // its content.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvSelectedCity = window.findViewById(R.id.tv_selected_city);
        AppCompatImageView ivCancel = window.findViewById(R.id.iv_cancel);
        RecyclerView rlvStoreList = window.findViewById(R.id.rlv_store_list);

        SnappedSelectStoreAdapter mAdapter = new SnappedSelectStoreAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mAdapter.setData(mStoreList);
        rlvStoreList.setAdapter(mAdapter);
        rlvStoreList.setLayoutManager(manager);

        // Fills the format placeholder of the string resource with the saved city name.
        String text = String.format(getString(R.string.snapped_selected_city), AtmosPreference.getCustomStringPre("selected_city"));
        tvSelectedCity.setText(text);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If no store has ever been chosen there is no store id for the pages, so the
                // whole screen is popped along with the dialog.
                if (StringUtil.isEmpty(mSelectStoreId)) {
                    getSupportDelegate().pop();
                }
            }
        });

        mAdapter.setonItemClickListener(new SnappedSelectStoreAdapter.OnClickListener() {
            @Override
            public void onSelect(View view, int position) {
                dialog.dismiss();
                // The position indexes mStoreList, the same list the adapter shows.
                mSelectStoreName = mStoreList.get(position).getJc();
                mSelectStoreId = mStoreList.get(position).getStoreId();
                tvStoreName.setText(mSelectStoreName);
                // Reloads both existing pages for the new store without rebuilding the pager.
                snappedBuyNow.setData("left", mSelectStoreId);
                snappedBuyNotice.setData("right", mSelectStoreId);
                // All flags are cleared and then only the chosen entry is set, so a dialog
                // reopened through reset shows just that store as selected.
                for (SnappedStoreEntity.FlashStore store : mStoreList) {
                    store.setSelected(false);
                }
                mStoreList.get(position).setSelected(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

}
