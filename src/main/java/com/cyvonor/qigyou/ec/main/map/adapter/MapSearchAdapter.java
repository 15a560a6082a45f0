/*
 * Shows map search suggestions as rows with the suggestion key and an optional address. Tapping a
 * row packs the key and coordinates into a Bundle and posts it on the default EventBus as a
 * MapSearchCheckAddressEvent. It then calls the listener with the view and position. If any step
 * throws, a toast is shown instead.
 */
package com.cyvonor.qigyou.ec.main.map.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.map.evnet.MapSearchCheckAddressEvent;
import com.cyvonor.qigyou.ec.main.map.holder.MapSearchHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapSearchAdapter  extends RecyclerView.Adapter<MapSearchHolder> {

    /**
     * Kept by reference. setData does not notify, so the caller must call notifyDataSetChanged
     * after setting a new list.
     */
    private List<SuggestionResult.SuggestionInfo> mData;
    private Context mContext;
    private OnClickListener monClickListener=null;

    public MapSearchAdapter(Context context){
        mContext=context;
    }

    public void setData(List<SuggestionResult.SuggestionInfo> mData) {
        this.mData = mData;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener){
        monClickListener = onItemClickListener;
    }

    @Override
    public MapSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView= LayoutInflater.from(mContext).inflate(R.layout.adapter_search_list,parent,false);
        return new MapSearchHolder(mView);
    }

    @Override
    public void onBindViewHolder(MapSearchHolder holder, final int position) {
        // The suggestion key is shown as the row title. Address visibility is set on every bind
        // because holders are reused.
        holder.tvSearchName.setText(mData.get(position).getKey());
        if(StringUtil.isNotEmpty(mData.get(position).getAddress())) {
            holder.tvSearchAddress.setVisibility(View.VISIBLE);
            holder.tvSearchAddress.setText(mData.get(position).getAddress());
        }else{
            holder.tvSearchAddress.setVisibility(View.GONE);
        }

        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              try {
                  // Subscribers must read the same keys: "name" for the key, "long" and "lat" for
                  // the coordinates from getPt().
                  Bundle bundle=new Bundle();
                  bundle.putString("name",mData.get(position).getKey());
                  bundle.putDouble("long",mData.get(position).getPt().longitude);
                  bundle.putDouble("lat",mData.get(position).getPt().latitude);
                  // The event is posted before the listener is called.
                  EventBus.getDefault().post(new MapSearchCheckAddressEvent(bundle));
                  monClickListener.onClick(view,position);
              }catch (Exception e){
                  Toast.makeText(mContext, "地址异常，请重新选择~", Toast.LENGTH_LONG).show();
              }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is bound before setData.
        if(mData==null||mData.size()<=0){
            return 0;
        }else {
            return mData.size();
        }
    }



    public interface OnClickListener {

        public void onClick(View view, int position);
    }


}
