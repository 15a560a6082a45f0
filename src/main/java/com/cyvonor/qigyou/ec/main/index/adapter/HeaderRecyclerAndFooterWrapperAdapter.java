/*
 * Wraps another RecyclerView adapter and places header rows before its items and footer views
 * after them. Headers are stored by view type from 1000000 upward, each as a one-entry map of a
 * key to a data object. Footers are views stored by view type from 2000000 upward. A position
 * below the header count is a header, one at or past headers plus inner items is a footer, and any
 * other position is shifted down by the header count and handed to the inner adapter. Subclasses
 * bind headers in onBindHeaderHolder, and footer views are shown unchanged.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyvonor.qigyou.ec.main.index.holder.ViewHolder;

public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * A header's view type is this base plus the header count at the time it was added, e.g. the
	 * third header added gets 1000002.
	 */
	private static final int BASE_ITEM_TYPE_HEADER = 1000000;
	private static final int BASE_ITEM_TYPE_FOOTER = 2000000;
	
	/**
	 * Each value is a one-entry map: its key is passed to ViewHolder.get when the holder is
	 * created, and its value is the data handed to onBindHeaderHolder.
	 */
	private SparseArrayCompat<SparseArrayCompat> mHeaderDatas = new SparseArrayCompat();
	private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat();
	
	protected RecyclerView.Adapter mInnerAdapter;
	
	public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
		mInnerAdapter = adapter;
	}
	
	public int getHeaderViewCount() {
		return mHeaderDatas.size();
	}
	
	public int getFooterViewCount() {
		return mFooterViews.size();
	}
	
	private int getInnerItemCount() {
		return mInnerAdapter != null ? mInnerAdapter.getItemCount() : 0;
	}
	
	public boolean isHeaderViewPos(int position) {
		// With 2 headers, positions 0 and 1 are headers.
		return getHeaderViewCount() > position;
	}
	
	public boolean isFooterViewPos(int position) {
		// With 2 headers and 5 inner items, positions 7 and above are footers.
		return position >= (getHeaderViewCount() + getInnerItemCount());
	}
	
	public void addHeaderView(int key, Object mHeaderView) {
		SparseArrayCompat compat = new SparseArrayCompat();
		compat.put(key, mHeaderView);
		// Because the type is based on the current size, numbering restarts at the base after
		// clearHeaderView.
		mHeaderDatas.put(BASE_ITEM_TYPE_HEADER + mHeaderDatas.size(), compat);
	}
	
	/**
	 * Replaces the data of every header whose key matches, and adds a new header only when none
	 * matches.
	 */
	public void setHeaderView(int key, Object mHeaderView) {
		boolean success = false;
		for (int i = 0; i < mHeaderDatas.size(); i++) {
			SparseArrayCompat mData = mHeaderDatas.valueAt(i);
			if (key == mData.keyAt(0)) {
				mData.setValueAt(0, mHeaderView);
				success = true;
			}
		}
		if (!success) {
			addHeaderView(key, mHeaderView);
		}
	}
	
	/**
	 * An index inside the range replaces that header's entry, and any other index appends a new
	 * header at the end.
	 */
	public void setHeaderView(int index, int key, Object mHeaderView) {
		if (mHeaderDatas.size() > index) {
			SparseArrayCompat compat = new SparseArrayCompat();
			compat.put(key, mHeaderView);
			mHeaderDatas.setValueAt(index, compat);
		} else if (mHeaderDatas.size() == index) {
			addHeaderView(key, mHeaderView);
		} else {
			addHeaderView(key, mHeaderView);
		}
	}
	
	protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int key, Object object);
	
	public void addFooterView(View mFooterView) {
		mFooterViews.put(BASE_ITEM_TYPE_FOOTER + mFooterViews.size(), mFooterView);
	}
	
	public void clearHeaderView() {
		mHeaderDatas.clear();
	}
	
	public void clearFooterView() {
		mFooterViews.clear();
	}
	
	/**
	 * Leaves exactly one footer, typed 2000000.
	 */
	public void setFooterView(View mFooterView) {
		clearFooterView();
		addFooterView(mFooterView);
	}
	
	@Override
	public int getItemViewType(int position) {
		if (isHeaderViewPos(position)) {
			// keyAt(position) picks the right header because SparseArrayCompat keeps its keys
			// sorted and header types grow in the order they were added.
			return mHeaderDatas.keyAt(position);
		} else if (isFooterViewPos(position)) {
			// A footer's index is the position minus the headers and inner items, e.g. position 7
			// with 2 headers and 5 items gives footer 0.
			return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
		}
		
		// Inner items get the inner adapter's own getItemViewType.
		return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type alone shows whether this is a header, a footer or an inner item.
		if (mHeaderDatas.get(viewType) != null) {
			return ViewHolder.get(parent.getContext(), null, parent, mHeaderDatas.get(viewType).keyAt(0), -1);
		} else if (mFooterViews.get(viewType) != null) {
			return new ViewHolder(parent.getContext(), mFooterViews.get(viewType));
		}
		return mInnerAdapter.onCreateViewHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (isHeaderViewPos(position)) {
			// The header's view type leads back to its one-entry map, giving the key and the data
			// object.
			int key = mHeaderDatas.get(getItemViewType(position)).keyAt(0);
			onBindHeaderHolder((ViewHolder) holder, position, key, mHeaderDatas.get(getItemViewType(position)).get(key));
			return;
		} else if (isFooterViewPos(position)) {
			return;
		}
		mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
	}
	
	@Override
	public int getItemCount() {
		//加上头布局和底布局
		return getInnerItemCount() + getHeaderViewCount() + getFooterViewCount();
	}
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		mInnerAdapter.onAttachedToRecyclerView(recyclerView);
		
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
			final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
			
			// Wraps any existing span lookup so headers and footers fill the whole row, while
			// other positions use the previous lookup or a span of 1.
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					
					int viewType = getItemViewType(position);
					if (mHeaderDatas.get(viewType) != null) {
						return gridLayoutManager.getSpanCount();
					} else if (mFooterViews.get(viewType) != null) {
						return gridLayoutManager.getSpanCount();
					}
					if (spanSizeLookup != null)
						return spanSizeLookup.getSpanSize(position);
					return 1;
				}
			});
			gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
		}
		
	}
	
	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		mInnerAdapter.onViewAttachedToWindow(holder);
		int position = holder.getLayoutPosition();
		// In a staggered grid, header and footer items are made full-span as they are attached.
		if (isHeaderViewPos(position) || isFooterViewPos(position)) {
			ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
			if (lp != null
					&& lp instanceof StaggeredGridLayoutManager.LayoutParams) {
				StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
				p.setFullSpan(true);
			}
		}
	}
}
