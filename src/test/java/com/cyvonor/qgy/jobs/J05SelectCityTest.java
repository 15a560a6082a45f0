package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.index.SelectCityDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The city row of home opens the city list; a hot city chosen there reaches home through CityEvent and home shows its notices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J05SelectCityTest {
    private AppRun run;

    @org.junit.Before
    public void setUp() {
        com.cyvonor.qigyou.ec.fusion.FusionField.hotCityList.clear(); // kept for the JVM's life: each test loads its own
    }

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void hotCityChosenReachesHome() throws Exception {
        run = AppRun.start("j05");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        assertEquals("杭州店今日十点开馆", notices(bottom));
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
        run.server.setDataDir(java.nio.file.Paths.get("src/test/resources/jobs/j05-beijing")); // the home answer for 北京
        first.itemView.performClick();
        run.idle(500);

        assertEquals("北京", run.request("change_city").form.get("cityName"));
        assertEquals("北京", AtmosPreference.getCustomAppProfile("selected_city"));
        assertTrue(String.valueOf(run.top()), run.top() instanceof EcBottomDelegate);
        assertEquals("北京", ((TextView) bottom.getView().findViewById(R.id.tv_city)).getText().toString());
        // the notice strip shows the new city's notices only
        assertEquals("北京店今日闭馆", notices(bottom));
    }

    /** With no answer for the hot cities, the loading spinner goes away and the list keeps its headers. */
    @Test
    public void hotCitiesUnansweredStopsSpinner() throws Exception {
        run = AppRun.start("j05");
        run.server.setDataDir(null); // no answers from here on
        run.click(R.id.lin_city);
        SelectCityDelegate select = run.waitFor(SelectCityDelegate.class, 3000);
        run.request("hot_city");
        run.idle(500);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(d.getClass() != androidx.appcompat.app.AppCompatDialog.class || !d.isShowing());
        }
        assertEquals(2, ((RecyclerView) select.getView().findViewById(R.id.rv_city)).getAdapter().getItemCount());
    }

    private static String notices(EcBottomDelegate bottom) {
        ViewGroup strip = bottom.getView().findViewById(R.id.vf_home_notice);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) {
            shown.append(i > 0 ? "|" : "").append(((TextView) strip.getChildAt(i).findViewById(R.id.tv_home_notice)).getText());
        }
        return shown.toString();
    }

    /** A letter touched on the index bar jumps the list to its first city; location runs through the stand-in once permitted. */
    @Test
    public void indexBarJumpsAndLocationAnswers() throws Exception {
        run = AppRun.start("j05-index");
        run.click(R.id.lin_city);
        SelectCityDelegate select = run.waitFor(SelectCityDelegate.class, 3000);
        run.request("hot_city");
        run.idle(500);
        View root = select.getView();
        layout(root);
        RecyclerView list = root.findViewById(R.id.rv_city);
        IndexBar bar = root.findViewById(R.id.ib_city);
        // letters: 定 历 B C G H N S W X Z; H is the sixth, 杭州 the seventh item (after two headers and 北京 成都 重庆 广州)
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 5.5f / 11, 0));
        layout(root);
        assertEquals(6, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // 定, the located-city header's own letter (not its title), goes back to the top
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 1, 0));
        layout(root);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        RecyclerView located = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvCity);
        located.findViewHolderForAdapterPosition(0).itemView.performClick(); // 定位失败: asks again
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        run.idle(500);
        layout(root);
        located = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvCity);
        located.measure(0, 0);
        located.layout(0, 0, 720, 300);
        // the stand-in answers without a fix
        assertEquals("请选择城市", ((TextView) located.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 500);
    }
}
