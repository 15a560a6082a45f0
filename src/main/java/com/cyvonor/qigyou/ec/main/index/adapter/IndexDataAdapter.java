/*
 * Shows a list of strings, one per row, with each string set on the text view of a holder inflated
 * from adapter_inderx. setData only stores the list, and getItemCount reads its size with no null
 * check, so the list must be set before layout.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.index.holder.IndexDataHolder;

import java.util.List;

public class IndexDataAdapter extends RecyclerView.Adapter<IndexDataHolder> {
	
	private Context mContext;
	private List<String> mData;
	
	
	public IndexDataAdapter(Context context) {
		mContext = context;
	}
	
	@Override
	public IndexDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new IndexDataHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_inderx, parent, false));
	}
	
	public void setData(List<String> mData) {
		this.mData = mData;
	}
	
	
	@Override
	public void onBindViewHolder(IndexDataHolder holder, final int position) {
		holder.text.setText(mData.get(position));
	}
	
	@Override
	public int getItemCount() {
		return mData.size();
	}
	
}
