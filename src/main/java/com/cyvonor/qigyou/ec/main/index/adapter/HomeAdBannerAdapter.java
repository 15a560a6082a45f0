/*
 * Shows banner pictures in a RecyclerView by loading each BodyBean's picture with Glide into the
 * row image. A tap on an image reports its position to the registered listener. The list is stored
 * by setData, and getItemCount reads its size directly, so the list must be set before the adapter
 * is laid out.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.main.index.holder.HomeAdBannerHolder;

import java.util.List;

public class HomeAdBannerAdapter extends RecyclerView.Adapter<HomeAdBannerHolder> {
	
	private Context mContext;
	private List<BannerEntity.BodyBean> mData;
	
	/**
	 * Stays null until setonItemClickListener is called; image taps forward to it.
	 */
	private OnItemClickListener mOnItemClickListener = null;
	RoundedCorners roundedCorners = new RoundedCorners(15);
	//通过RequestOptions扩展功能
	RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
	
	public HomeAdBannerAdapter(Context context) {
		mContext = context;
	}
	
	public void setonItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}
	
	public void setData(List<BannerEntity.BodyBean> mData) {
		this.mData = mData;
	}
	
	@Override
	public HomeAdBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new HomeAdBannerHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ad_banner_list, parent, false));
	}
	
	@Override
	public void onBindViewHolder(HomeAdBannerHolder holder, final int position) {
		// The load is bound to mContext's lifecycle.
		Glide.with(mContext).load(mData.get(position).getPicture()).into(holder.ivNewPic);
		holder.ivNewPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reports the position captured when the row was bound.
				mOnItemClickListener.onItemClick(view, position);
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return mData.size();
	}
	
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
