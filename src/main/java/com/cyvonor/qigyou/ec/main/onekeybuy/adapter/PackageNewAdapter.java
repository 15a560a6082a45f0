/*
 * Binds a list of package bodies to rows of adapter_new_package. Each row shows the image, the
 * name, the current price and the struck-through original price, the sales count, an optional
 * points link, and a buy button whose look depends on isOver. Taps on the row, the points link and
 * the buy button are passed with the row position to the single OnItemClickListener. The list
 * given to setData is read by getItemCount and onBindViewHolder. Each row also gets its own
 * horizontal PackageItemAdapter for the bean's tags.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackageNewBackEntity;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.PackageNewHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class PackageNewAdapter extends RecyclerView.Adapter<PackageNewHolder> {

    //列表中的package号
    private List<PackageNewBackEntity.BodyBean> mPackageList;
    private Context mContext;
    /**
     * Receives all three kinds of tap. The click handlers call it without a null check, so it must
     * be set before any row can be tapped.
     */
    private PackageNewAdapter.OnItemClickListener monItemClickListener = null;


    /**
     * 回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int Position);

        void onPointClick(View view, int position);

        void onBuyClick(View view, int position);

    }

    public PackageNewAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(PackageNewAdapter.OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list reference instead of copying it, and does not notify. The caller
     * must call notifyDataSetChanged or similar so the rows redraw.
     */
    public void setData(List<PackageNewBackEntity.BodyBean> mPackageList) {
        this.mPackageList = mPackageList;
    }

    @Override
    public PackageNewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent still
        // lets the layout's params apply.
        return new PackageNewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_new_package, parent, false));
    }

    @Override
    public void onBindViewHolder(PackageNewHolder holder, final int position) {
        PackageNewBackEntity.BodyBean bean = mPackageList.get(position);
        Glide.with(mContext).load(bean.getPackageImgUrl()).into(holder.ivPackageImg);
        holder.tvPackageName.setText(bean.getPackageName());
        holder.tvPackageMoney.setText(String.format("%s%s", "￥", bean.getPackagePrice()));
        holder.tvPackageHistoryMoney.setText(String.format("%s%s", "￥", bean.getPackageOriginPrice()));
        // The original price is drawn with strike-through to set it apart from the current price.
        // Both prices get the ￥ prefix.
        holder.tvPackageHistoryMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // INVISIBLE rather than GONE keeps the link's space in the row. For example, a points name
        // "Points" is shown as "Points>".
        if (StringUtil.isNotEmpty(bean.getPointsName())) {
            holder.tvPointGet.setVisibility(View.VISIBLE);
            holder.tvPointGet.setText(bean.getPointsName() + ">");
        } else {
            holder.tvPointGet.setVisibility(View.INVISIBLE);
        }

        holder.tvHotFire.setText(String.valueOf(bean.getOrderSales()));
        // This listener is set on every bind and cleared below when the bean is over, so it must
        // stay before the isOver check.
        holder.tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onBuyClick(view, position);
            }
        });

        holder.tvPointGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onPointClick(view, position);
            }
        });

        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, position);
            }
        });


        //第二个tag 显示
        int checkTag = 0;

        // checkTag becomes 1 only when a write-off type name exists. It is handed to the tag
        // adapter through setCount.
        if (StringUtil.isNotEmpty(bean.getWriteOffTypeName())) {
            holder.tvStorePackage.setVisibility(View.GONE);
            holder.tvStorePackage.setText(bean.getWriteOffTypeName());
            checkTag = 1;
        } else {
            holder.tvStorePackage.setVisibility(View.GONE);
        }

        //根据库存判断是否结束
        if (bean.isOver()) {
            // Removing the listener set above makes a sold-out button inert. Both branches set the
            // background and text, so a recycled holder never keeps the other state's look.
            holder.tvBuyNow.setOnClickListener(null);
            holder.tvBuyNow.setBackgroundResource(R.drawable.round_corner_gary_bg);
            holder.tvBuyNow.setText(mContext.getString(R.string.store_empty));
        } else {
            holder.tvBuyNow.setBackgroundResource(R.drawable.round_corner_logout_bg);
            holder.tvBuyNow.setText(mContext.getString(R.string.store_buy_now));
        }



        //标签列表加载
        PackageItemAdapter activityAdapter = new PackageItemAdapter();
        // A new tag adapter and layout manager are created on each bind, so no tag state carries
        // over between recycled rows.
        activityAdapter.setDate(bean.getTags(), mContext);
        activityAdapter.setCount(checkTag);
        holder.rlvPackageTips.setLayoutManager(new LinearLayoutManager
                (mContext, RecyclerView.HORIZONTAL, false));
        holder.rlvPackageTips.setAdapter(activityAdapter);
    }


    @Override
    public int getItemCount() {
        // A null list (before setData) and an empty list both give zero rows.
        if (mPackageList != null && mPackageList.size() > 0) {
            return mPackageList.size();
        } else {
            return 0;
        }
    }
}
