// Stand-in for the kankan SDK core library (lib.sdk.core), which is not served. Written from the
// callers in com.talbenia.kankanzhuan (BannerKanView, WithdrawActivity).
package lib.sdk.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the number of coins just given. */
public class CoinRewardDialog extends Dialog {
    public final int coin;

    public CoinRewardDialog(Context context, int coin) {
        super(context);
        this.coin = coin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(getContext());
        textView.setText("+" + coin);
        setContentView(textView);
    }
}
