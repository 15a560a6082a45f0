/*
 * Right-side filter dialog for points goods: the user can enter a minimum and maximum point range,
 * tick a toggle that fills that range from a stored point count, tick an off toggle, and pick
 * categories from a two-column grid. The constructor builds the category list from the passed
 * items, marks the one matching the given label id, and adds text watchers that gray out and
 * disable the OK button when the range is incomplete. On OK the chosen label ids, range and off
 * flag go to the DialogClickListener and are written to AtmosPreference, while cancel clears all
 * of them. setListener must be called before OK or cancel is pressed, since both call mListener
 * directly.
 */
package com.cyvonor.qigyou.ec.main.integral.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.dialog.RightDialogBase;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.integral.IntegralClassifyDataEntity;
import com.cyvonor.qigyou.ec.main.integral.adapter.CategaryAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RightDialogDemo extends RightDialogBase {

    private Context mContext;
    /**
     * True hides the category section; it is only read in the constructor.
     */
    private boolean mIsHome;
    private CategaryAdapter mAdapter;
    private List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> mData;
    /**
     * Item id whose category is marked selected when the list is built.
     */
    private String mLableId;
    private AtmosDelegate mDelegate;


    @BindView(R2.id.et_min_point)
    AppCompatEditText etMinPoint;
    @BindView(R2.id.et_max_point)
    AppCompatEditText etMaxPoint;
    @BindView(R2.id.cb_i_can_buy)
    AppCompatCheckBox cbIcanBuy;
    @BindView(R2.id.cb_off)
    AppCompatCheckBox cbOff;
    @BindView(R2.id.tv_i_can_buy)
    AppCompatTextView tvIcanBuy;
    @BindView(R2.id.tv_off)
    AppCompatTextView tvOff;
    @BindView(R2.id.lin_goods_categary)
    LinearLayoutCompat linGoodsCategary;
    @BindView(R2.id.rlv_categary)
    RecyclerView rlvCategary;
    @BindView(R2.id.tv_dialog_ok)
    AppCompatTextView tvDialogOk;

    /**
     * Toggle states kept here beside the check boxes, which are set to match on every change.
     */
    private boolean isIcanBuyCheck = false;
    private boolean isOffCheck = false;

    private DialogClickListener mListener;
    /**
     * Range passed to the listener and stored; while the buy toggle is on, these keep the values
     * onIcanBuy set instead of being read from the fields.
     */
    private int minPoint = 0;
    private int maxPoint = 0;

    public RightDialogDemo(Context context, AtmosDelegate delegate, boolean isHome, List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> data, String labId) {
        super(context);
        mContext = context;
        mIsHome = isHome;
        mLableId = labId;
        mDelegate = delegate;
        if (isHome) {
            linGoodsCategary.setVisibility(View.GONE);
        } else {
            linGoodsCategary.setVisibility(View.VISIBLE);
        }
        // initView has to run before the list is filled, because it creates mAdapter.
        initView();
        mData = new ArrayList<>();
        if (data != null) {
            // The first passed item is skipped, and the rest are copied except those with the four
            // listed ids. Example: with ids 0, 5, 1000, 7 and labId 7, mData holds 5 and 7, with 7
            // marked selected. The beans are the caller's own objects, so setSelect changes them
            // there too.
            List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> list = data.subList(1, data.size());
            for (IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean bean : list) {
                if (!(bean.getItemId().equals("1000") || bean.getItemId().equals("1001") || bean.getItemId().equals("1002") || bean.getItemId().equals("31"))) {
                    if (bean.getItemId().equals(mLableId)) {
                        bean.setSelect(true);
                    }
                    mData.add(bean);
                }
            }
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();
        }


        etMinPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabling depends only on whether the maximum field has text; what the minimum
                // field holds is not checked here.
                if (StringUtil.isEmpty(etMaxPoint.getText().toString())) {
                    tvDialogOk.setBackgroundColor(getContext().getResources().getColor(R.color.bg_gray));
                    tvDialogOk.setClickable(false);
                } else {
                    tvDialogOk.setBackgroundColor(getContext().getResources().getColor(R.color.theme_color));
                    tvDialogOk.setClickable(true);
                }
            }
        });

        etMaxPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with min "10" and max cleared, the toast shows and OK is disabled; with
                // min empty, OK is enabled whatever max holds.
                if (StringUtil.isNotEmpty(etMinPoint.getText().toString())) {
                    if (StringUtil.isEmpty(etMaxPoint.getText().toString())) {//已填最小，未填最大
                        showToastLong(mContext.getString(R.string.point_must_more_then_min));
                        tvDialogOk.setBackgroundColor(getContext().getResources().getColor(R.color.bg_gray));
                        tvDialogOk.setClickable(false);
                    } else {//已填最小，已填最大
                        tvDialogOk.setBackgroundColor(getContext().getResources().getColor(R.color.theme_color));
                        tvDialogOk.setClickable(true);
                    }
                } else {
                    tvDialogOk.setBackgroundColor(getContext().getResources().getColor(R.color.theme_color));
                    tvDialogOk.setClickable(true);
                }
            }
        });
    }

    @OnClick(R2.id.tv_dialog_ok)
    void OnOkClick() {
        // Both fields are read through StringUtil.IntegerValueOf with 0 passed as the default, and
        // max must be at least min. Example: min 100 and max 50 fails, shows the toast and leaves
        // the dialog state unchanged.
        if (StringUtil.IntegerValueOf(etMaxPoint.getText().toString(), 0) >= StringUtil.IntegerValueOf(etMinPoint.getText().toString(), 0)) {
            // With the buy toggle on, the range set by onIcanBuy is kept rather than read again
            // from the locked fields.
            if (!isIcanBuyCheck) {
                minPoint = StringUtil.IntegerValueOf(etMinPoint.getText().toString(), 0);
                maxPoint = StringUtil.IntegerValueOf(etMaxPoint.getText().toString(), 0);
            }
            StringBuffer sb = new StringBuffer();
            // Each selected category id is appended with a trailing comma, so ids 5 and 7 give
            // "5,7,", and no selection gives an empty string.
            for (IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean bean : mData) {
                if (bean.isSelect()) {
                    sb.append(bean.getItemId());
                    sb.append(",");
                }
            }
            String lable = sb.toString();
            // The listener is told first; the same range and off flag are then saved under fixed
            // keys, where they can be read back.
            mListener.onOkClick(lable, minPoint, maxPoint, isOffCheck);
            AtmosPreference.addCustomIntPre("integral_goods_check_min", minPoint);
            AtmosPreference.addCustomIntPre("integral_goods_check_max", maxPoint);
            AtmosPreference.addCustomBooleanPre("integral_goods_is_off", isOffCheck);
        } else {
            showToastLong(mContext.getString(R.string.point_must_more_then_min));
        }
    }


    @OnClick(R2.id.tv_dialog_cancel)
    void OnCancelClick() {
        // The listener is notified before the state is reset; the stored preferences are then
        // overwritten with 0, 0 and false to match.
        mListener.onCancelClick();
        isIcanBuyCheck = false;
        isOffCheck = false;
        tvIcanBuy.setTextColor(getContext().getResources().getColor(R.color.black_text_color));
        tvOff.setTextColor(getContext().getResources().getColor(R.color.black_text_color));
        cbIcanBuy.setChecked(false);
        cbOff.setChecked(false);
        etMinPoint.setText("");
        etMaxPoint.setText("");
        minPoint = 0;
        maxPoint = 0;
        AtmosPreference.addCustomIntPre("integral_goods_check_min", 0);
        AtmosPreference.addCustomIntPre("integral_goods_check_max", maxPoint);
        AtmosPreference.addCustomBooleanPre("integral_goods_is_off", isOffCheck);
    }

    @OnClick(R2.id.lin_i_can_buy)
    void onIcanBuy() {
        // Only logged-in users may use the toggle; otherwise the dialog closes and the one-key
        // login flow starts with the delegate.
        if (LoginManager.getLoginStatus()) {
            if (isIcanBuyCheck) {
                isIcanBuyCheck = false;
                cbIcanBuy.setChecked(false);
                tvIcanBuy.setTextColor(getContext().getResources().getColor(R.color.black_text_color));
                etMinPoint.setTextColor(getContext().getResources().getColor(R.color.black_text_color));
                etMaxPoint.setTextColor(getContext().getResources().getColor(R.color.black_text_color));
                minPoint = 0;
                maxPoint = 0;
                // Clearing the text fires both watchers, which then re-evaluate the OK button.
                etMinPoint.setText("");
                etMaxPoint.setText("");
                etMaxPoint.setFocusable(true);//设置输入框可聚焦
                etMaxPoint.setFocusableInTouchMode(true);//设置触摸聚焦
                etMinPoint.setFocusable(true);//设置输入框可聚焦
                etMinPoint.setFocusableInTouchMode(true);//设置触摸聚焦
            } else {
                isIcanBuyCheck = true;
                cbIcanBuy.setChecked(true);
                tvIcanBuy.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                minPoint = 0;
                // The upper bound comes from the integer stored under integral_conut and the lower
                // bound is fixed at 0; the fields then show these values in gray and cannot take
                // focus, so the range cannot be edited while the toggle is on.
                maxPoint = AtmosPreference.getCustomIntPre("integral_conut");
                etMinPoint.setText(String.valueOf(minPoint));
                etMaxPoint.setText(String.valueOf(maxPoint));
                etMinPoint.setTextColor(getContext().getResources().getColor(R.color.gary_text_color));
                etMaxPoint.setTextColor(getContext().getResources().getColor(R.color.gary_text_color));
                etMaxPoint.setFocusable(false);//设置输入框不可聚焦
                etMaxPoint.setFocusableInTouchMode(false);//取消触摸聚焦
                etMinPoint.setFocusable(false);//设置输入框不可聚焦
                etMinPoint.setFocusableInTouchMode(false);//取消触摸聚焦
            }
        } else {
            dismiss();
            LoginManager.onOneKeyLogin(mContext, mDelegate);
        }

    }

    @OnClick(R2.id.lin_have_off)
    void onOffCheck() {
        // Only flips the off flag, its check box and its label color; the flag is used when OK or
        // cancel is pressed.
        if (isOffCheck) {
            isOffCheck = false;
            cbOff.setChecked(false);
            tvOff.setTextColor(getContext().getResources().getColor(R.color.black_text_color));
        } else {
            isOffCheck = true;
            cbOff.setChecked(true);
            tvOff.setTextColor(getContext().getResources().getColor(R.color.theme_color));

        }
    }


    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_goods_select);
        // ButterKnife.bind fills the @BindView fields and wires the click handlers from this
        // layout, so none of them can be used before this runs.
        ButterKnife.bind(this);
    }

    public void setListener(DialogClickListener listener) {
        mListener = listener;
    }

    public interface DialogClickListener {
        void onOkClick(String mLabelId, int minPoint, int maxPoint, boolean isCheck);

        void onCancelClick();
    }

    private void initView() {
        // Two-column grid for categories; the item click callback is empty, so this class adds
        // nothing of its own when an item is tapped.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mAdapter = new CategaryAdapter(mContext);
        rlvCategary.setLayoutManager(manager);
        rlvCategary.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new CategaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }
        });
    }
}
