/*
 * Shows the points shopping cart in a RecyclerView over a list of cart entries held by reference.
 * Each bind fills the image, name, quantity and points, with the discounted figure plus the
 * struck-through original when a discount label exists. It also fills an optional specification
 * line and sets the checkbox from the entry's select flag. A checkbox tap writes the new state
 * back to the entry and posts a RefreshEvent tagged "CheckBox" on the default EventBus. A delete
 * tap opens a confirmation prompt, and confirming posts the entry's uuid to "delete_goods_cart"
 * behind a loading dialog; a response code of "1" removes the row and posts the same event.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.integral.ShoppingCarEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.holder.IntegralShopCarHolder;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.RefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class IntegralShopCarAdapter extends RecyclerView.Adapter<IntegralShopCarHolder> {

    private Context mContext;
    /**
     * Read only when the goods image is tapped, so it must be set before that happens.
     */
    private OnItemClickListener monItemClickListener = null;
    private List<ShoppingCarEntity.Data> mData;
    RoundedCorners roundedCorners = new RoundedCorners(15);
    /**
     * Shared by all rows. Images get corners with a 15-pixel radius and are resized to 300 x 300.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    public IntegralShopCarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public void setData(List<ShoppingCarEntity.Data> mData) {
        this.mData = mData;
    }

    @Override
    public IntegralShopCarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntegralShopCarHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_car, parent, false));
    }

    @Override
    public void onBindViewHolder(IntegralShopCarHolder integralShopCarHolder, int i) {
        ShoppingCarEntity.Data data = mData.get(i);
        Glide.with(mContext)
                .load(data.getGoodsImg())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(integralShopCarHolder.ivShopCarGoodsPic);
        integralShopCarHolder.tvShopCarGoodsName.setText(data.getGoodsName());
        // The quantity is prefixed with "x", so 2 items read "x2".
        integralShopCarHolder.tvShopCarGoodsNum.setText("x" + data.getExCartNum());
        // With a discount label, the main figure shows the discounted points, and the label and
        // the original points are made visible beside it. Without a label, both are hidden so a
        // reused row does not keep another entry's discount.
        if (StringUtil.isNotEmpty(data.getDiscountDisplay())) {
            integralShopCarHolder.tvShopCarGoodsIntegral.setText(String.valueOf(data.getDiscountIntegral()));
            integralShopCarHolder.tvShopCarDisplay.setVisibility(View.VISIBLE);
            integralShopCarHolder.tvShopCarDiscountIntegral.setVisibility(View.VISIBLE);
            integralShopCarHolder.tvShopCarDisplay.setText(data.getDiscountDisplay());
            integralShopCarHolder.tvShopCarDiscountIntegral.setText(String.valueOf(data.getIntegral()));
            // The original points are drawn struck through, so they read as the price before the
            // discount.
            integralShopCarHolder.tvShopCarDiscountIntegral.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            integralShopCarHolder.tvShopCarDisplay.setVisibility(View.GONE);
            integralShopCarHolder.tvShopCarDiscountIntegral.setVisibility(View.GONE);
            integralShopCarHolder.tvShopCarGoodsIntegral.setText(String.valueOf(data.getIntegral()));
        }
        // The specification line appears only for non-empty text. It is hidden otherwise, so a
        // reused row drops the previous entry's line.
        if (StringUtil.isNotEmpty(data.getStandardDetail())) {
            integralShopCarHolder.tvShopCarGoodsStand.setVisibility(View.VISIBLE);
            integralShopCarHolder.tvShopCarGoodsStand.setText(data.getStandardDetail());
        } else {
            integralShopCarHolder.tvShopCarGoodsStand.setVisibility(View.GONE);
        }
        // The checkbox is restored from the entry on every bind, since the same view is reused for
        // other entries.
        if (data.isSelect()) {
            integralShopCarHolder.cbShopCarGoods.setChecked(true);
        } else {
            integralShopCarHolder.cbShopCarGoods.setChecked(false);
        }
        integralShopCarHolder.cbShopCarGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox toggles itself before onClick runs, so isChecked already holds the
                // new state. That state is copied into the entry, which later binds read back.
                if (integralShopCarHolder.cbShopCarGoods.isChecked()) {
                    integralShopCarHolder.cbShopCarGoods.setChecked(true);
                    data.setSelect(true);
                } else {
                    integralShopCarHolder.cbShopCarGoods.setChecked(false);
                    data.setSelect(false);
                }
                // Posted after the flag is updated, so subscribers see the new selection.
                EventBus.getDefault().post(new RefreshEvent("CheckBox"));
            }
        });
        integralShopCarHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row index captured at bind time is carried through the prompt to the
                // deletion and to removeData.
                showDeleteSureDialog(data, i);
            }
        });
        integralShopCarHolder.ivShopCarGoodsPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Deletes one entry on the server. The row is removed locally only when the response code is
     * "1", so an error, a failure or any other code leaves the list unchanged.
     */
    private void DeleteGoods(ShoppingCarEntity.Data data, int i) {
        // This loading dialog is dismissed in each of the three callbacks below, whatever the
        // outcome.
        Dialog dialog = DialogUtil.createLoadingDialog(mContext);
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Sent under the "uuids" key, here holding the single uuid of this entry.
        params.put("uuids", data.getUuid());
        HttpHelper.RestClientPost(
                params,
                "delete_goods_cart",
                mContext,
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        dialog.dismiss();
                        Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        BaseEntity baseEntity = new Gson().fromJson(response.toString(), type);
                        if (baseEntity.getCode().equals("1")) {
                            removeData(i);
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        dialog.dismiss();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * Removes the entry from the shared list, then notifies a full change, which rebinds every
     * row. The rebind makes the positions captured by the click listeners match the shortened
     * list. The event that follows lets subscribers recount the selection without the removed
     * entry.
     */
    public void removeData(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        EventBus.getDefault().post(new RefreshEvent("CheckBox"));
    }

    /**
     * The first listener only closes the prompt. The second starts the deletion and then closes
     * the prompt.
     */
    private void showDeleteSureDialog(ShoppingCarEntity.Data data, int i) {
        DialogUtil.showPromptDialog(
                mContext,
                mContext.getString(R.string.tips),
                mContext.getString(R.string.sure_delete_goods),
                mContext.getString(R.string.sure),
                mContext.getString(R.string.cancel),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                },
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        DeleteGoods(data, i);
                        sweetAlertDialog.dismiss();
                    }
                }
        );
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
