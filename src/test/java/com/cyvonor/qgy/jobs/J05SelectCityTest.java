package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.index.SelectCityDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J5: the city row of home opens the city list; a hot city chosen there reaches home through CityEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J05SelectCityTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void hotCityChosenReachesHome() throws Exception {
        run = AppRun.start("j05");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        run.click(R.id.lin_city);
        SelectCityDelegate select = run.waitFor(SelectCityDelegate.class, 3000);
        run.request("hot_city");
        run.idle(500);

        // two headers (located city, history), then the hot cities sorted by pinyin
        RecyclerView list = select.getView().findViewById(R.id.rv_city);
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(2);
        first.itemView.performClick();
        run.idle(500);

        assertEquals("北京", run.request("change_city").form.get("cityName"));
        assertEquals("北京", AtmosPreference.getCustomAppProfile("selected_city"));
        assertTrue(String.valueOf(run.top()), run.top() instanceof EcBottomDelegate);
        assertEquals("北京", ((TextView) bottom.getView().findViewById(R.id.tv_city)).getText().toString());
    }
}
