/*
 * Builds the goods rows of the index page. Each row loads a rounded 300×300 goods image and shows
 * the name and points, a discount block when the goods has a discount label, and an exchange
 * count. Two click targets report to one listener: the exchange button calls onGetClick and the
 * row body calls onItemClick, both with the bound position. The list comes from setData, and a
 * missing or empty list shows as zero rows.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.IntegralSearchResultEntity;
import com.cyvonor.qigyou.ec.main.index.holder.IndexGoodsHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class IndexGoodsAdapter extends RecyclerView.Adapter<IndexGoodsHolder> {
	
	private Context mContext;
	private List<IntegralSearchResultEntity.DataBean.GoodsListBean> mData;
	
	private OnClickListener monClickListener = null;
	/**
	 * Corner radius 15 and a fixed 300×300 size, applied to every goods image in onBindViewHolder.
	 */
	RoundedCorners roundedCorners = new RoundedCorners(15);
	//通过RequestOptions扩展功能
	RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
	
	public IndexGoodsAdapter(Context context) {
		mContext = context;
	}
	
	public void setonItemClickListener(OnClickListener onClickListener) {
		monClickListener = onClickListener;
	}
	
	public void setData(List<IntegralSearchResultEntity.DataBean.GoodsListBean> mData) {
		this.mData = mData;
	}
	
	@Override
	public IndexGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new IndexGoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_index_goods, parent, false));
	}
	
	@Override
	public void onBindViewHolder(IndexGoodsHolder holder, final int position) {
		IntegralSearchResultEntity.DataBean.GoodsListBean data = mData.get(position);
		// DiskCacheStrategy.ALL keeps both the source data and the transformed image on disk.
		Glide.with(mContext)
				.load(data.getGoodsImg())
				.apply(options)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.into(holder.ivGoodsPic);
		holder.tvGoodsName.setText(data.getGoodsName());
		// Points start as integral, and the discount branch then overwrites them with
		// discountIntegral, e.g. integral 500 and discountIntegral 400 show "400" with "500"
		// struck through.
		holder.tvGoodsPoint.setText(String.valueOf(data.getIntegral()));
		if (!StringUtil.isEmpty(data.getDiscountDisplay())) {
			holder.tvGoodsPoint.setText(String.valueOf(data.getDiscountIntegral()));
			holder.linGoodsDisplay.setVisibility(View.VISIBLE);
			holder.tvGoodsDisplay.setText(data.getDiscountDisplay());
			holder.tvGoodsHistoryPoint.setText(String.valueOf(data.getIntegral()));
			holder.tvGoodsHistoryPoint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
		} else {
			// Hidden explicitly because holders are reused across rows.
			holder.linGoodsDisplay.setVisibility(View.GONE);
		}
		// Joins the count into the label, e.g. an exchange count of 8 gives "热兑8笔".
		holder.tvGoodsGetNum.setText("热兑" + data.getExchangeNum() + "笔");
		
		// The handlers capture the position passed to this bind call.
		holder.tvGoodsGetNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				monClickListener.onGetClick(view, position);
			}
		});
		holder.linContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				monClickListener.onItemClick(view, position);
			}
		});
	}
	
	@Override
	public int getItemCount() {
		if (mData != null && mData.size() > 0) {
			return mData.size();
		} else {
			return 0;
		}
	}
	
	/**
	 * Separates taps on the exchange button from taps on the row body.
	 */
	public interface OnClickListener {
		void onGetClick(View view, int position);
		void onItemClick(View view, int position);
	}
}
