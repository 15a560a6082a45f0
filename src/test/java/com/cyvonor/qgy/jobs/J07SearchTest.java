/*
 * Opens the search screen from home and checks that hot searches load for the city. It then checks
 * that an empty field is refused with a toast. A search for a key must show the result tabs, send
 * a store search, list two stores and save the key in the SQLite history. Clearing the history
 * through its dialog must empty the table and hide the history section.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.db.SearchHistoryDao;
import com.cyvonor.qigyou.ec.main.index.IndexSearchDelegate;
import com.cyvonor.qigyou.ec.main.index.IndexSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.index.IndexStoreSearchDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

/** Home's search field opens the search screen; a search is kept in SQLite and cleared on request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J07SearchTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void searchKeepsHistoryAndClearsIt() throws Exception {
        run = AppRun.start("j07");
        run.click(R.id.tv_search_view);
        IndexSearchDelegate search = run.waitFor(IndexSearchDelegate.class, 3000);
        assertEquals("杭州", run.request("hot_search").form.get("cityName"));
        run.idle(300);
        // Three hot search rows, as given by the hot_search answer.
        assertEquals(3, ((RecyclerView) search.getView().findViewById(R.id.rlv_hot_search)).getAdapter().getItemCount());

        // an empty field is refused with the screen's own message
        run.click(R.id.tv_search);
        // The toast text must equal the search_text_empty string resource, so a change to that
        // resource needs no change here.
        assertEquals(run.activity.getString(R.string.search_text_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) search.getView().findViewById(R.id.et_search)).setText("积木");
        run.click(R.id.tv_search);
        run.idle(500);
        // The visible fragment is a tab inside IndexSearchResultDelegate, not the result screen
        // itself.
        assertTrue(String.valueOf(run.top()), run.top().getParentFragment() instanceof IndexSearchResultDelegate);
        // the store tab asks the search endpoint for stores of the key and lists the answer's current stores
        // (the result tabs load side by side, each asking for its own kind, in any order)
        StandInServer.Request stores = null;
        // Polls at most 50 times with 100 ms of idling each, about five seconds in all, and keeps
        // the last search request whose keyType is store.
        for (int i = 0; i < 50 && stores == null; i++) {
            run.idle(100);
            for (StandInServer.Request r : run.server.requests()) {
                if (r.path.endsWith("/search") && "store".equals(r.form.get("keyType"))) {
                    stores = r;
                }
            }
        }
        // The message lists every recorded request, so a failure shows what was sent instead.
        assertTrue("stores asked: " + run.server.requests(), stores != null);
        assertEquals("积木", stores.form.get("key"));
        run.idle(500);
        // The store tab is taken to be child fragment 0, and the next line checks that.
        Fragment storeTab = run.top().getParentFragment().getChildFragmentManager().getFragments().get(0);
        assertTrue(storeTab instanceof IndexStoreSearchDelegate);
        assertEquals(2, ((RecyclerView) storeTab.getView().findViewById(R.id.rlv_search_list)).getAdapter().getItemCount());
        // A new SearchHistoryDao on the activity reads the same database the screen wrote to.
        SearchHistoryDao dao = new SearchHistoryDao(run.activity);
        assertEquals(Arrays.asList("积木"), dao.getNames());

        search.getView().findViewById(R.id.tv_clean_history).performClick();
        // Clearing happens only after the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        run.idle(300);
        assertTrue(dao.getNames().isEmpty());
        // With no names left, the history section is hidden entirely.
        assertEquals(View.GONE, search.getView().findViewById(R.id.lin_history).getVisibility());
    }
}
