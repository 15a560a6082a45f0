/*
 * Shows the point log for one card in one of two modes, chosen by the point type argument: "2" or
 * "3". create packs card number, card id, store id, type and point count into the arguments, and
 * onCreate copies them into fields. onBindView fills the header texts for the mode and posts
 * queryPointsLog with the type, card number and card id. It then sets up the list. A success
 * response with code "1" and a non-empty list goes to the adapter; any other parsed response shows
 * the empty-state panel instead. The bottom button either opens the package purchase screen for
 * the stored store id or returns to the previous screen, depending on the mode.
 */
package com.cyvonor.qigyou.ec.main.point;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.point.PointListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.point.adapter.PointListAdapter;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class PointFlowListDelegate extends AtmosDelegate {

    /**
     * Each of these is filled from the arguments in onCreate and stays null when no arguments were
     * set.
     */
    private String mCardNum = null;
    private String mCardId = null;
    private String mPointNum = null;
    private String mPointType = null;
    private String mStoreId = null;

    private PointListAdapter mAdapter = null;

    @BindView(R2.id.rlv_point_list)
    RecyclerView rlvPointList = null;
    @BindView(R2.id.tv_point)
    AppCompatTextView tvPoint = null;
    @BindView(R2.id.lin_has_no_list)
    LinearLayoutCompat linHasNoList = null;
    @BindView(R2.id.tv_point_list_title)
    AppCompatTextView tvPointListTitle = null;
    @BindView(R2.id.tv_no_point_tips_title)
    AppCompatTextView tvNoPointTipsTitle = null;
    @BindView(R2.id.tv_no_point_tips_detail)
    AppCompatTextView tvNoPointTipsDetail = null;
    @BindView(R2.id.tv_go_to_buy)
    AppCompatTextView tvGoToBuy = null;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * The HomeEvent carries position 0 in its bundle. The false argument to popTo keeps
     * EcBottomDelegate itself on the stack, so it becomes the visible screen.
     */
    @OnClick(R2.id.iv_home)
    void onHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @OnClick(R2.id.tv_go_to_buy)
    void onBuy() {
        // Type "2" opens PackageForBuyDelegate for the same store with true as its second
        // argument, and type "3" just pops back. Any other type makes the button do nothing.
        if (mPointType.equals("2")) {
            getSupportDelegate().start(PackageForBuyDelegate.create(mStoreId, true));

        } else if (mPointType.equals("3")) {
            getSupportDelegate().pop();
        }
    }


    /**
     * The keys written here must match the ones read in onCreate. The point count is kept as a
     * string and shown in tvPoint exactly as given.
     */
    public static PointFlowListDelegate create(String cardNum, String cardId, String storeId, String pType, String point) {
        Bundle bundle = new Bundle();
        bundle.putString("card_num", cardNum);
        bundle.putString("card_id", cardId);
        bundle.putString("store_id", storeId);
        bundle.putString("point_type", pType);
        bundle.putString("point_num", point);

        PointFlowListDelegate fragment = new PointFlowListDelegate();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCardNum = bundle.getString("card_num");
            mCardId = bundle.getString("card_id");
            mPointType = bundle.getString("point_type");
            mPointNum = bundle.getString("point_num");
            mStoreId = bundle.getString("store_id");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_point_flow_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initData();
        initRecycler();
    }

    /**
     * The loading indicator shown first is stopped in each of the three request callbacks:
     * success, error and failure.
     */
    private void initData() {
        LoaderUtils.showLoading(getContext());
        tvPoint.setText(mPointNum);
        // Type "3" uses the record wording and type "2" the list wording. For any other type, the
        // title, tip and button texts keep whatever the layout sets.
        if (mPointType.equals("3")) {
            tvPointListTitle.setText(getString(R.string.point_record));
            tvNoPointTipsTitle.setText(getString(R.string.point_you_none_suit));
            tvNoPointTipsDetail.setText(getString(R.string.point_go_check_suit));
            tvGoToBuy.setText(getString(R.string.point_go_to_check_point));
        } else if (mPointType.equals("2")) {
            tvPointListTitle.setText(getString(R.string.point_list));
            tvNoPointTipsTitle.setText(getString(R.string.point_you_none));
            tvNoPointTipsDetail.setText(getString(R.string.point_go_buy_suit));
            tvGoToBuy.setText(getString(R.string.point_go_to_check_suit));
        }

        // The request sends the mode as qType, so the same endpoint serves both the list and the
        // record view.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("qType", mPointType);
        params.put("cardNum", mCardNum);
        params.put("cardId", mCardId);

        HttpHelper.RestClientPost(params, "queryPointsLog", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                try {
                    Type type = new TypeToken<PointListEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    PointListEntity data = gson.fromJson(response, type);
                    // Only code "1" together with a non-null, non-empty list shows the
                    // RecyclerView. For example, code "1" with an empty list, or code "0" with
                    // entries, both hide the list and show linHasNoList.
                    if (data.getCode().equals("1")) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            rlvPointList.setVisibility(View.VISIBLE);
                            linHasNoList.setVisibility(View.GONE);
                            // The point type is passed along with the rows so the adapter knows
                            // which mode the entries belong to.
                            mAdapter.setData(data.getData(), mPointType);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            rlvPointList.setVisibility(View.GONE);
                            linHasNoList.setVisibility(View.VISIBLE);
                        }

                    } else {
                        rlvPointList.setVisibility(View.GONE);
                        linHasNoList.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }


            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LoaderUtils.stopLoading();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                LoaderUtils.stopLoading();
            }
        });

    }

    /**
     * Sets up a vertical linear list with the line_recycler drawable as the divider between rows.
     */
    private void initRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mAdapter = new PointListAdapter(getContext());
        rlvPointList.setLayoutManager(llm);
        rlvPointList.setAdapter(mAdapter);
        DividerItemDecoration itemDecoration
                = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.line_recycler));
        rlvPointList.addItemDecoration(itemDecoration);
    }

}
