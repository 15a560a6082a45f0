/*
 * Either start overload puts the task's key and title under the same extra names, so the page
 * reads one intent shape whatever the task source. onCreate then shows only the title as a single
 * text view.
 */
package com.talbenia.kankanzhuan.mvp.ui.mobius;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talbenia.kankanzhuan.entity.entry.BannerTaskList;
import com.talbenia.kankanzhuan.entity.entry.NewsTaskList;

/**
 * The reward video task page, opened for a banner task (type 7) or a news task (urlIntent 3).
 */
public class RewardVideoAdBastActivity extends Activity {

    public static void start(Context context, BannerTaskList task) {
        Intent intent = new Intent(context, RewardVideoAdBastActivity.class);
        intent.putExtra("taskKey", task.getBannerKey());
        intent.putExtra("title", task.getTitle());
        open(context, intent);
    }

    public static void start(Context context, NewsTaskList task) {
        Intent intent = new Intent(context, RewardVideoAdBastActivity.class);
        intent.putExtra("taskKey", task.getTaskId());
        intent.putExtra("title", task.getTitle());
        open(context, intent);
    }

    /**
     * A non-Activity context has no task to push the page onto, so FLAG_ACTIVITY_NEW_TASK is added
     * in that case. When started from an Activity, the page joins the caller's task.
     */
    public static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("title"));
        setContentView(textView);
    }
}
