/*
 * Checks the coin records of job j23: from the mine tab the card coin area opens the coin list,
 * whose request carries the default card's id, and the test then reads the shop name and both
 * rows, including sign and text colour.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.coin.CoinListDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine page's coin count opens the coin records of the default card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J23CoinListTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void coinRecords() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j23");
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(1000);
        run.click(R.id.cl_card_coin);
        CoinListDelegate coins = run.waitFor(CoinListDelegate.class, 5000);
        // The coin list is asked for the default card, here card1.
        assertEquals("card1", run.request("queryPointsLog").form.get("cardId"));
        run.idle(500);
        assertEquals("西湖店", ((TextView) coins.getView().findViewById(R.id.tv_shop_name)).getText().toString());
        RecyclerView rlv = coins.getView().findViewById(R.id.rlv_coin_list);
        assertEquals(2, rlv.getAdapter().getItemCount());
        // coins taken out show "-" in green, coins saved "+" in the theme colour
        rlv.measure(0, 0);
        rlv.layout(0, 0, 720, 1280);
        TextView out = rlv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_coin_num);
        TextView in = rlv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_coin_num);
        assertEquals("提币", ((TextView) rlv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_coin_name)).getText().toString());
        // Row 0 is a withdrawal of 5 coins, shown with a minus sign.
        assertEquals("-5币", out.getText().toString());
        // Colours are compared as resolved colour ints from the activity's resources.
        assertEquals(run.activity.getResources().getColor(R.color.color_green), out.getCurrentTextColor());
        assertEquals("存币", ((TextView) rlv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_coin_name)).getText().toString());
        // Row 1 is a deposit of 20 coins, shown with a plus sign.
        assertEquals("+20币", in.getText().toString());
        assertEquals(run.activity.getResources().getColor(R.color.theme_color), in.getCurrentTextColor());
    }
}
