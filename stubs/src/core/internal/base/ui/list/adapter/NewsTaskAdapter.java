// Stand-in for the kankan SDK base library (core.internal.base), which is not served. Written from
// the callers in com.talbenia.kankanzhuan (DailyNewsView).
package core.internal.base.ui.list.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbenia.kankanzhuan.entity.entry.NewsTaskList;
import com.talbenia.kankanzhuan.manager.sdk.KanNewsSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell per news task (title, coins, done mark). For a new user the first cell is the
 * beginner guide's entry (guide = true).
 */
public class NewsTaskAdapter extends RecyclerView.Adapter<NewsTaskAdapter.Holder> {
    public interface NewsTaskClickListener {
        void onItemClick(NewsTaskList item, boolean guide);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    private final Context context;
    private final List<NewsTaskList> data = new ArrayList<>();
    private NewsTaskClickListener listener;

    public NewsTaskAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(NewsTaskClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<NewsTaskList> list) {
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
        NewsTaskList item = data.get(position);
        holder.textView.setText(item.getTitle() + " +" + item.getCoin() + (item.getStatus() == 1 ? " ✓" : ""));
        holder.textView.setOnClickListener(v -> {
            if (listener != null) {
                int index = holder.getAdapterPosition();
                listener.onItemClick(item, index == 0 && KanNewsSDK.getNewUserFlag() == 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
