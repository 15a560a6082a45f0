/*
 * Passes the coin count as an int extra and displays it as text when the page is created.
 */
package com.talbenia.kankanzhuan.mvp.ui.webes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The share task page; it shows the coins the share gives.
 */
public class ShowWebViewActivity extends Activity {

    public static void start(Context context, int coin) {
        Intent intent = new Intent(context, ShowWebViewActivity.class);
        intent.putExtra("coin", coin);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // getIntExtra defaults to 0, so opening the page without the coin extra shows 0 instead of
        // failing.
        textView.setText(String.valueOf(getIntent().getIntExtra("coin", 0)));
        setContentView(textView);
    }
}
