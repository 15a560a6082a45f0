/*
 * Shows a list of map points of interest as rows with a name and an optional address, using the
 * shared search row layout and holder. The caller supplies the list with setData and a listener
 * with setonItemClickListener. Tapping a row hands the listener the row's position, its
 * coordinates and its name.
 */
package com.cyvonor.qigyou.ec.main.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.map.holder.MapSearchHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class MapPoiAdapter  extends RecyclerView.Adapter<MapSearchHolder> {

    /**
     * Kept by reference, so later changes to the caller's list show up here. setData does not
     * notify, so the caller must call notifyDataSetChanged after replacing it.
     */
    private List<PoiInfo> mData;
    private Context mContext;
    private OnClickListener monClickListener=null;

    public MapPoiAdapter(Context context){
        mContext=context;
    }

    public void setData(List<PoiInfo> mData) {
        this.mData = mData;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener){
        monClickListener = onItemClickListener;
    }

    @Override
    public MapSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View mView= LayoutInflater.from(mContext).inflate(R.layout.adapter_search_list,parent,false);
        return new MapSearchHolder(mView);
    }

    @Override
    public void onBindViewHolder(MapSearchHolder holder, final int position) {
        holder.tvSearchName.setText(mData.get(position).getName());
        // Both branches set visibility because holders are recycled; an empty address is hidden
        // with GONE so the row collapses to the name alone.
        if(StringUtil.isNotEmpty(mData.get(position).getAddress())) {
            holder.tvSearchAddress.setVisibility(View.VISIBLE);
            holder.tvSearchAddress.setText(mData.get(position).getAddress());
        }else{
            holder.tvSearchAddress.setVisibility(View.GONE);
        }

        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. The last argument, named address in the
                // interface, receives the point's name, and the coordinates come from
                // getLocation().
                monClickListener.onClick(view,position,mData.get(position).getLocation().latitude,mData.get(position).getLocation().longitude,mData.get(position).getName());
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setData is called.
        if(mData==null||mData.size()<=0){
            return 0;
        }else {
            return mData.size();
        }
    }



    public interface OnClickListener {

        public void onClick(View view, int position, double lat, double lon, String address);
    }


}
