/*
 * Launches the page with banner id, title and subtitle extras. onCreate shows the title only; a
 * missing title extra gives null text, which TextView shows as empty.
 */
package com.talbenia.kankanzhuan.mvp.ui.taskes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The quick-app task list of a banner task.
 */
public class FastAppTaskListActivity extends Activity {

    public static void start(Context context, String bannerId, String title, String subTitle) {
        Intent intent = new Intent(context, FastAppTaskListActivity.class);
        intent.putExtra("bannerId", bannerId);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        // The new-task flag is needed only when the caller is not an Activity; otherwise the page
        // opens in the caller's task.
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
