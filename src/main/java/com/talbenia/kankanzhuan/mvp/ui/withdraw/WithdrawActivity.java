/*
 * Shows the withdraw screen. The static start method opens it only when a remote switch allows it,
 * and otherwise shows a short toast. onCreate inflates the layout, styles the status bar and sets
 * up a top bar with a centred title and a hidden end icon. The back icon closes the screen. Each
 * time the screen comes to the foreground, the embedded WithDrawMainView is told to refresh, so
 * its content is reloaded after the user returns from another screen.
 */
package com.talbenia.kankanzhuan.mvp.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talbenia.kankanzhuan.R;
import com.talbenia.kankanzhuan.widget.sdk.withdraw.WithDrawMainView;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import lib.sdk.core.util.config.SwitchConfig;

public class WithdrawActivity extends AppCompatActivity {

    public ImageView BTopBack;
    public TextView BTopTitle;
    public ImageView BTopEnd;
    public WithDrawMainView WView;

    /**
     * The activity launches only when the switch value is exactly 1; any other value shows the
     * toast and starts nothing.
     */
    public static void start(Context context) {
        if (SwitchConfig.getSwitch(context.getString(R.string.str_tradeCashSwitch)) == 1) {
            Intent intent = new Intent(context, WithdrawActivity.class);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "暂不支持提现功能", Toast.LENGTH_SHORT).show();
        }
    }

    public void BackActivity() {
        finish();
    }

    /**
     * Has the same effect as BackActivity: any view click routed here closes the screen.
     */
    public void onClickView(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_main_with_draw_layout);
        UltimateBarX.statusBarOnly(this)
                .light(true)
                .apply();
        BTopBack = findViewById(R.id.back_news_iv);
        BTopTitle = findViewById(R.id.news_title_tv);
        BTopEnd = findViewById(R.id.finsh_page_iv);
        // onResume depends on this lookup and skips the refresh when it returned null.
        WView = findViewById(R.id.day_task_rv);
        BTopTitle.setText(getResources().getString(R.string.str_withdraw_title));
        BTopTitle.setGravity(Gravity.CENTER);
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so neighbouring views do
        // not shift.
        BTopEnd.setVisibility(View.INVISIBLE);
        BTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackActivity();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first showing, because onResume always follows onCreate.
        if (WView != null) {
            WView.refresh();
        }
    }
}
