/*
 * Starts the guide page with no extras, and the page shows an empty text view as its content.
 */
package com.talbenia.kankanzhuan.mvp.ui.webes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The beginner guide page.
 */
public class BeginnerGuide extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BeginnerGuide.class);

        // Android requires this flag to start an activity from a context outside any existing
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("");
        setContentView(textView);
    }
}
