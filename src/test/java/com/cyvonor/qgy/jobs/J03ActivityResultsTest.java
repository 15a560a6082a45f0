/*
 * Starts the app, then feeds results straight into MainActivity's onActivityResult through
 * Robolectric's ShadowActivity.callOnActivityResult. After each result it checks which event class
 * was posted last and how many have been caught. The catcher registers only after the app has
 * started, so startup events are not counted. Its name filter also keeps unrelated events posted
 * during the run out of the counts.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.event.CardGetEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** MainActivity turns the request codes of activity results into events for the screens. */
@RunWith(RobolectricTestRunner.class)
public class J03ActivityResultsTest {
    /**
     * A fresh instance per test, as JUnit creates one for each test method, so the counts never
     * carry over.
     */
    private AppRun run;
    private final Catcher catcher = new Catcher();

    /** Notes the activity-result events (package com.cyvonor.qigyou.event) as they are posted. */
    public static class Catcher {
        /**
         * Kept in posting order, so the last element is the newest event.
         */
        public final List<Object> events = new ArrayList<>();

        /**
         * Subscribing to Object receives every event posted on the default bus, which is why the
         * name filter below is needed.
         */
        @Subscribe
        public void on(Object event) {
            String name = event.getClass().getSimpleName();
            // Keeps only simple names starting with Card or QQ, or exactly CorpPicEvent.
            if (name.startsWith("Card") || name.startsWith("QQ") || name.equals("CorpPicEvent")) {
                events.add(event);
            }
        }

        String last() {
            // Returns "none" on an empty list, so a failed assertion shows a readable value
            // instead of throwing.
            return events.isEmpty() ? "none" : events.get(events.size() - 1).getClass().getSimpleName();
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(catcher);
        if (run != null) run.stop();
    }

    @Test
    public void requestCodesPostTheirEvents() throws Exception {
        run = AppRun.start("j03");
        EventBus.getDefault().register(catcher);
        ShadowActivity activity = shadowOf(run.activity);

        // A resultCode of -1 is Activity.RESULT_OK.
        activity.callOnActivityResult(1000, -1, new Intent().putExtra("card_get", true).putExtra("card_no", "C1"));
        assertEquals("CardGetEvent", catcher.last());
        assertEquals(1, catcher.events.size());

        activity.callOnActivityResult(69, -1, new Intent());
        assertEquals("CorpPicEvent", catcher.last());
        // A null result intent still posts its event for request codes 11101 and 10104.
        activity.callOnActivityResult(11101, -1, null);
        assertEquals("QQLoginEvent", catcher.last());
        activity.callOnActivityResult(10104, -1, null);
        assertEquals("QQShareEvent", catcher.last());
        // Four calls give four events, one for each call.
        assertEquals(4, catcher.events.size());
    }

    /** Request 1000: the first true flag wins (card_get, then qr_code, coins, tickets); none gives CardBindEvent. */
    @Test
    public void cardFlagsAndUnionPay() throws Exception {
        run = AppRun.start("j03");
        EventBus.getDefault().register(catcher);
        ShadowActivity activity = shadowOf(run.activity);

        // With both card_get and card_select set, the expected event is CardBindEvent, not
        // CardGetEvent.
        activity.callOnActivityResult(1000, -1, new Intent().putExtra("card_get", true).putExtra("card_select", true));
        assertEquals("CardBindEvent", catcher.last());
        // qr_code comes before card_coins, and card_coins comes before card_tickets on the next
        // line.
        activity.callOnActivityResult(1000, -1, new Intent().putExtra("qr_code", true).putExtra("card_coins", true));
        assertEquals("CardQrCodeEvent", catcher.last());
        activity.callOnActivityResult(1000, -1, new Intent().putExtra("card_coins", true).putExtra("card_tickets", true));
        assertEquals("CardCoinsEvent", catcher.last());
        activity.callOnActivityResult(1000, -1, new Intent().putExtra("card_tickets", true));
        assertEquals("CardTicketsEvent", catcher.last());
        // A null intent falls through to CardBindEvent.
        activity.callOnActivityResult(1000, -1, null);
        assertEquals("CardBindEvent", catcher.last());
        // Request code 42 posts nothing, so the count stays at five.
        activity.callOnActivityResult(42, -1, new Intent().putExtra("card_get", true));
        assertEquals(5, catcher.events.size());

        // 10: the UnionPay answer is told in a toast, posting no event
        activity.callOnActivityResult(10, -1, new Intent().putExtra("pay_result", "cancel"));
        assertEquals("用户取消了云闪付支付", ShadowToast.getTextOfLatestToast());
        // The lower-case cancel and the upper-case FAIL each give their own toast text.
        activity.callOnActivityResult(10, -1, new Intent().putExtra("pay_result", "FAIL"));
        assertEquals("云闪付支付失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(5, catcher.events.size());
        // The first event caught is the CardBindEvent from the card_get plus card_select result.
        assertTrue(catcher.events.get(0) instanceof com.cyvonor.qigyou.event.CardBindEvent);
    }
}
