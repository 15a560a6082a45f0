/*
 * Shows goods that are exchanged for points in a RecyclerView. Each row loads the goods image with
 * Glide and fills in the name, description and exchange count. It then switches between a
 * discounted and a plain price layout and shows a tags area when tags exist. The caller builds it
 * with a context, hands over the list through setData and registers a click listener, and a tap on
 * a row reports that row's position to the listener. setData only stores the list and makes no
 * notify call.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.IntegralSearchResultEntity;
import com.cyvonor.qigyou.ec.main.index.holder.GoodsListHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsListHolder> {
	
	private Context mContext;
	private List<IntegralSearchResultEntity.DataBean.GoodsListBean> mData;
	
	/**
	 * Stays null until setonItemClickListener is called; a tap on a row body forwards the view and
	 * position to it.
	 */
	private OnItemClickListener mOnItemClickListener = null;
	
	public GoodsAdapter(Context context) {
		mContext = context;
	}
	
	public void setonItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}
	
	@Override
	public GoodsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GoodsListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_goods_item, parent, false));
	}
	
	public void setData(List<IntegralSearchResultEntity.DataBean.GoodsListBean> mData) {
		this.mData = mData;
	}
	
	@Override
	public void onBindViewHolder(GoodsListHolder holder, final int position) {
		IntegralSearchResultEntity.DataBean.GoodsListBean data = mData.get(position);
		// Glide is bound to the application context rather than mContext, so the request follows
		// the application lifecycle; DiskCacheStrategy.DATA caches only the original downloaded
		// data, and dontAnimate drops the load animation.
		Glide.with(Atmos.getApplicationContext())
				.load(data.getGoodsImg())
				.diskCacheStrategy(DiskCacheStrategy.DATA)
				.dontAnimate()
				.into(holder.ivGoodsPic);
		holder.tvGoodsName.setText(data.getGoodsName());
		holder.tvGoodsDesc.setText(data.getGoodsDesc());
		// The exchange count is turned into text and put into the integral_exchange_num format
		// string, e.g. 12 becomes "12" inside that pattern.
		holder.tvExchangeNum.setText(String.format(mContext.getString(R.string.integral_exchange_num), String.valueOf(data.getExchangeNum())));
		// A non-empty discount label selects the discount layout: the price shows discountIntegral
		// and the original integral appears struck through next to it, e.g. integral 500 and
		// discountIntegral 400 show "400" with "500" crossed out.
		if (StringUtil.isNotEmpty(data.getDiscountDisplay())) {
			holder.ivDisplay.setVisibility(View.VISIBLE);
			holder.tvDisplay.setVisibility(View.VISIBLE);
			holder.tvDisplayIntegral.setVisibility(View.VISIBLE);
			holder.tvPrice.setText(String.valueOf(data.getDiscountIntegral()));
			holder.tvDisplay.setText(data.getDiscountDisplay());
			holder.tvDisplayIntegral.setText(String.valueOf(data.getIntegral()));
			// setFlags replaces all of the paint's flags with the strike-through flag alone.
			holder.tvDisplayIntegral.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
			holder.hasDisplay.setVisibility(View.VISIBLE);
		} else {
			// Visibility is set in both branches because holders are reused, so a row that showed
			// a discount must hide those views again.
			holder.ivDisplay.setVisibility(View.GONE);
			holder.tvDisplay.setVisibility(View.GONE);
			holder.tvDisplayIntegral.setVisibility(View.GONE);
			holder.tvPrice.setText(String.valueOf(data.getIntegral()));
			holder.hasDisplay.setVisibility(View.GONE);
		}
		// The click handler captures the position passed to this bind call.
		holder.linContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnItemClickListener.onItemClick(view, position);
			}
		});
		if (StringUtil.isNotEmpty(mData.get(position).getTags())) {
			holder.clTags.setVisibility(View.VISIBLE);
			holder.tvTags.setText(mData.get(position).getTags());
		} else {
			holder.clTags.setVisibility(View.GONE);
		}
	}
	
	@Override
	public int getItemCount() {
		// A null or empty list counts as zero rows, so the adapter can be attached before setData.
		if (mData != null && mData.size() > 0) {
			return mData.size();
		} else {
			return 0;
		}
	}
	
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
