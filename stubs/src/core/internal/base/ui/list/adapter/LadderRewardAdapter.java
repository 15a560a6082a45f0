// Stand-in for the kankan SDK base library (core.internal.base), which is not served. Written from
// the callers in com.talbenia.kankanzhuan (DailyNewsView).
package core.internal.base.ui.list.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbenia.kankanzhuan.entity.entry.LadderRewards;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell per ladder step (progress and coins); chestMargin is the chest's side margin in px.
 */
public class LadderRewardAdapter extends RecyclerView.Adapter<LadderRewardAdapter.Holder> {
    public interface RewardClickListener {
        void onRewardClick(LadderRewards reward);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    private final Context context;
    private final float chestMargin;
    private final List<LadderRewards> data = new ArrayList<>();
    private RewardClickListener listener;

    public LadderRewardAdapter(Context context, float chestMargin) {
        this.context = context;
        this.chestMargin = chestMargin;
    }

    public void setRewardClickListener(RewardClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<LadderRewards> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setPadding((int) chestMargin, 0, (int) chestMargin, 0);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LadderRewards item = data.get(position);
        holder.textView.setText(item.getProgressSchedule() + " +" + item.getCoin());
        holder.textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRewardClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
