// Stand-in for the kankan SDK core library (lib.sdk.core), which is not served. Written from the
// callers in com.talbenia.kankanzhuan (BannerKanView, WithdrawActivity).
package lib.sdk.core.widget.recycler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbenia.kankanzhuan.entity.entry.BannerTaskList;

import java.util.ArrayList;
import java.util.List;

/** One cell per banner task (its title and coins); a click goes to the listener. */
public class BannerTaskAdapter extends RecyclerView.Adapter<BannerTaskAdapter.Holder> {
    public interface OnItemClickListener2 {
        void onItemClick(View itemView, BannerTaskList item, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    private final Context context;
    private final List<BannerTaskList> data = new ArrayList<>();
    private OnItemClickListener2 listener;

    public BannerTaskAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public void setData(List<BannerTaskList> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BannerTaskList item = data.get(position);
        holder.textView.setText(item.getTitle() + " +" + item.getCoin());
        holder.textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
