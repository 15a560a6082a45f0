/*
 * Starts the page with the banner id, type and title as string extras. The page itself displays
 * only the title and leaves bannerId and type in the intent.
 */
package com.talbenia.kankanzhuan.mvp.ui.taskes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The browse-to-earn task list of a banner task.
 */
public class BrowseEarnListActivity extends Activity {

    public static void start(Context context, String bannerId, String type, String title) {
        Intent intent = new Intent(context, BrowseEarnListActivity.class);
        intent.putExtra("bannerId", bannerId);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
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
