/*
 * Shows one store's packages as rows of adapter_package_sort and lets a buyable package be ordered
 * at once. setData supplies both the store info and the package list. At bind time the store info
 * is copied into a StoreList held by a GoBuyClick. A tap on the buy button wraps that store and
 * one package into lists and starts OrderSubmitDelegate through the AtmosDelegate given to the
 * constructor. Row taps and points taps go to the OnItemClickListener instead. The buy button's
 * default look is saved as a tag when each holder is created, so later binds can restore it.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.dialogplus.DialogPlus;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.onekeybuy.Packages;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackagesNewEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.StoreList;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.PackageSortHolder;
import com.cyvonor.qigyou.ec.main.order.OrderSubmitDelegate;

import java.util.ArrayList;
import java.util.List;

public class PackageSortAdapter extends RecyclerView.Adapter<PackageSortHolder> {

    private List<Packages> mData;
    private Context mContext;
    private AtmosDelegate mDelegate;



    private DialogPlus mDialogPlus;
    private TextView mNumTv;

    /**
     * Passed as the quantity to OrderSubmitDelegate. Nothing in this class changes it from 1.
     */
    private int mCurPackageCount = 1;  //针对商品套餐 只有一个数量
    RoundedCorners roundedCorners = new RoundedCorners(15);
    /**
     * Shared by every image load: corners are rounded with radius 15 and the image is sized to 300
     * by 300 pixels.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);


    /**
     * Set through setonItemClickListener. The row and points handlers call it without a null
     * check, so it must be set before rows are tapped.
     */
    private PackageSortAdapter.OnItemClickListener monItemClickListener = null;

    /**
     * 回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int Position);

        void onPointClick(View view, int position);

    }

    public void setonItemClickListener(PackageSortAdapter.OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }


    /**
     * Read only when a GoBuyClick is built, and that constructor dereferences it. It must be
     * non-null whenever any package has buy flag 2.
     */
    private PackagesNewEntity.StoreInfoBean storeInfoBean;

    public PackageSortAdapter(Context context, AtmosDelegate delegate) {
        this.mContext = context;
        this.mDelegate = delegate;
    }

    /**
     * Stores both references without copying or notifying. The caller must notify the adapter
     * afterwards.
     */
    public void setData(PackagesNewEntity.StoreInfoBean storeInfoBean, List<Packages> mData) {
        this.mData = mData;
        this.storeInfoBean = storeInfoBean;
    }

    @Override
    public PackageSortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PackageSortHolder holder = new PackageSortHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_package_sort, parent, false));
        // Saves the layout's original background and text, keyed by the button's own id. A buyable
        // package can then undo the grey state that a recycled holder may still show.
        holder.tvBuyNow.setTag(R.id.tv_buy_now, new Object[]{holder.tvBuyNow.getBackground(), holder.tvBuyNow.getText()});
        return holder;

    }

    @Override
    public void onBindViewHolder(final PackageSortHolder holder, final int position) {
        final Packages packages = mData.get(position);
        // error covers a failed load and fallback covers a null URL. Both show the default
        // picture.
        Glide.with(mContext)
                .load(packages.getPackagesSmallUrl())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivPackagePic);
        holder.tvPackageName.setText(packages.getPackagesName());

        holder.tvPackageHistoryMoney.setText(String.format("%s%s", "￥", packages.getPackagesOldPrice()));
        holder.tvPackageMoney.setText(String.format("%s%s", "￥", packages.getPackagesNewPrice()));
        holder.tvPackageHistoryMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //删除线
        holder.tvHotFire.setText(packages.getPackagesTotalSales());
        // Counts the extra labels shown for this row (store-exclusive and red packet), so it is 0
        // to 2. It is passed to the tag adapter's setCount.
        int checkTag = 0;

        //门店专享套餐标签
        if (packages.getPackagesType() == 11) {
            holder.tvStorePackageOnly.setVisibility(View.VISIBLE);
            checkTag++;
        } else {
            holder.tvStorePackageOnly.setVisibility(View.GONE);
        }

        // Buy flag 2 is the only case that gets a click handler, and it restores the saved default
        // look. Flags 0 and 1 clear the handler and grey the button, each with its own text.
        if(packages.getPackagesBuyFlag() == 2){
            holder.tvBuyNow.setOnClickListener(new GoBuyClick(storeInfoBean, packages));
            Object[] normalState = (Object[]) holder.tvBuyNow.getTag(R.id.tv_buy_now);
            holder.tvBuyNow.setBackground((Drawable) normalState[0]);
            holder.tvBuyNow.setText((CharSequence) normalState[1]);
        }else if (packages.getPackagesBuyFlag() == 0){
            holder.tvBuyNow.setOnClickListener(null);
            holder.tvBuyNow.setBackgroundResource(R.drawable.round_corner_gary_bg);
            holder.tvBuyNow.setText(mContext.getString(R.string.store_empty));
        }else if(packages.getPackagesBuyFlag() == 1){
            holder.tvBuyNow.setOnClickListener(null);
            holder.tvBuyNow.setBackgroundResource(R.drawable.round_corner_gary_bg);
            holder.tvBuyNow.setText(mContext.getString(R.string.store_buy_ed));
        }




        // Points are the proportion times the new price, formatted by FusionField.df. For example,
        // 0.5 and a price of 20 give 10.0 before formatting. A proportion of 0 or less hides the
        // label.
        if (packages.getIntegralProportion() > 0) {
            holder.tvPointGet.setVisibility(View.VISIBLE);
            holder.tvPointGet.setText(String.format(mContext.getString(R.string.store_order_give_point), String.valueOf(FusionField.df.format(packages.getIntegralProportion() * packages.getPackagesNewPrice().floatValue()))));
        } else {
            holder.tvPointGet.setVisibility(View.GONE);
        }

        //显示红包标签
        if (packages.getPackageRedPaper().equals("1")) {
            // Only the exact string "1" shows the red-packet label and adds to checkTag.
            holder.tvOrderType.setVisibility(View.VISIBLE);
            checkTag++;
        } else {
            holder.tvOrderType.setVisibility(View.GONE);
        }

        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound. If items move, the reported index
                // only updates after the row is bound again.
                monItemClickListener.onItemClick(view, position);
            }
        });

        holder.tvPointGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onPointClick(view, position);
            }
        });


        // A new tag adapter is built on every bind, so tags from a recycled row never carry over.
        PackageItemAdapter packageItemAdapter = new PackageItemAdapter();
        packageItemAdapter.setDate(packages.getTcTipNews(), mContext);
        packageItemAdapter.setCount(checkTag);
        //设置横向layoutManager
        holder.recyclerView.setLayoutManager(new LinearLayoutManager
                (mContext, RecyclerView.HORIZONTAL, false));
        holder.recyclerView.setAdapter(packageItemAdapter);


    }

    @Override
    public int getItemCount() {
        // Returns zero both for a null list (before setData) and for an empty one.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Copies the store fields at bind time. A later setData affects this button only once the row
     * is bound again.
     */
    private class GoBuyClick implements View.OnClickListener {
        private Packages packages;
        private StoreList store = new StoreList();

        public GoBuyClick(PackagesNewEntity.StoreInfoBean storeInfoBean, Packages packages) {
            this.packages = packages;
            store.setStoreId(storeInfoBean.getStoreId());
            store.setStoreAnotherName(storeInfoBean.getStoreAnotherName());
            store.setStoreFullName(storeInfoBean.getStoreFullName());
            store.setStoreShortName(storeInfoBean.getStoreShortName());
            store.setStoreBigImgUrl(storeInfoBean.getStoreBigImgUrl());
            store.setStoreSmallImgUrl(storeInfoBean.getStoreSmallImgUrl());
            store.setStoreAddress(storeInfoBean.getStoreAddress());
            store.setStoreCoinWorth(storeInfoBean.getCoinWorth());
            store.setBrandsId(storeInfoBean.getBrandsId());
            store.setHaveMembershipCard(storeInfoBean.isHaveMembershipCard());
        }

        @Override
        public void onClick(View view) {
            // Only the buy button's id goes on. This listener is attached only to tvBuyNow, so any
            // other id falls through.
            switch (view.getId()) {
                case R.id.tv_buy_now:
                    //拼装实体传进去
                    List<StoreList> storeLists = new ArrayList<>();
                    List<Packages> packagesList = new ArrayList<>();
                    // Changes the shared Packages object held in mData, setting its cart count to
                    // 1 before it goes into the order list.
                    packages.setShopCartSamePackagesCount(1);
                    packagesList.add(packages);
                    // Each tap builds new lists but reuses the same StoreList and replaces its
                    // package list. Repeated taps therefore send one package, not a growing list.
                    store.setPackages(packagesList);
                    storeLists.add(store);
                    // Pushes the order screen through the delegate's support delegate. It passes
                    // the points proportion, quantity 1, the unit price, the one-store list, and
                    // the package's id, type, game-currency value and the store's brand id. The
                    // boolean and string arguments are fixed.
                    mDelegate.getSupportDelegate().
                            start(OrderSubmitDelegate.create
                                            (packages.getIntegralProportion(), mCurPackageCount, packages.getPackagesNewPrice().floatValue(), storeLists, false, false, "", packages.getPackagesId(), packages.getPackagesType(), packages.getPackagesGameCurrency(),store.getBrandsId()));
                    break;
                default:
                    break;
            }
        }
    }


}
