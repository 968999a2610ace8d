/*
 * Tests the theme choice, the pacing of the review prompt, and the remove-ads flow on
 * MainActivity. The theme tests read AppCompat's process-wide default night mode. The review tests
 * drive ListActivity for a result and count requests on a fake ReviewManager. The purchase tests
 * swap the client of the k7.a_2 helper and watch its d flag.
 */
package com.selsavik.elvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.selsavik.elvora.activity.ListActivity;
import com.selsavik.elvora.activity.MainActivity;
import com.selsavik.elvora.tools.NightMode;
import com.selsavik.elvora.tools.ReviewSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThemeReviewPurchaseTest {
    @After
    public void followSystemAgain() {
        // The default night mode is static and outlives each test, so it is set back to
        // follow-system after every one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static AlertDialog openDialog(Activity activity, int entry) {
        activity.findViewById(entry).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static int dialogTheme(AlertDialog dialog) {
        return ((ContextThemeWrapper) dialog.getContext()).getThemeResId();
    }

    @Test
    public void darkIsStoredAppliedAndAppliedAgainAtALaterStart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AlertDialog dialog = openDialog(main, R.id.theme);
        // Mode 0 at a fresh start gives the light dialog theme and checks Light.
        assertEquals(android.R.style.Theme_DeviceDefault_Light_Dialog_Alert, dialogTheme(dialog));
        ListView items = dialog.getListView();
        assertEquals("Dark", items.getAdapter().getItem(1));
        assertEquals(0, items.getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(1);
        // Idling lets the recreation caused by the choice complete before the checks run.
        ShadowLooper.idleMainLooper();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, main.preferences.getInt("mode", -1));
        assertFalse(dialog.isShowing());
        assertTrue(main.isDestroyed());
        // After recreation the controller returns the new instance, which reads mode 1 and uses
        // the dark theme for both dialogs.
        MainActivity recreated = controller.get();
        dialog = openDialog(recreated, R.id.theme);
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        assertEquals(android.R.style.Theme_DeviceDefault_Dialog_Alert, dialogTheme(dialog));
        assertEquals(android.R.style.Theme_DeviceDefault_Dialog_Alert, dialogTheme(openDialog(recreated, R.id.remove_ads)));

        // A new process starts with the system's mode until the app applies the stored one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // A start with no saved state runs reset() and applies the stored 1 again, giving
        // MODE_NIGHT_YES.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void nightModeAppliesOnceUntilReset() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The start applied the stored mode 0, so later calls without a reset change nothing.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        new NightMode(main).setNightMode(1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        NightMode readBeforeReset = new NightMode(main);
        readBeforeReset.reset();
        // An instance built before reset() stays inert even after calling reset() itself; only an
        // instance built afterwards applies a mode.
        readBeforeReset.setNightMode(1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Neither the unknown value 7 nor another 1 gets through without a reset.
        new NightMode(main).setNightMode(7);
        new NightMode(main).setNightMode(1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        new NightMode(main).reset();
        new NightMode(main).setNightMode(1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Counts review flow requests while keeping the fake's own behaviour.
     */
    private static class CountingReviewManager extends FakeReviewManager {
        int requests;

        CountingReviewManager(Activity activity) {
            super(activity);
        }

        @Override
        public Task<ReviewInfo> requestReviewFlow() {
            requests++;
            return super.requestReviewFlow();
        }
    }

    // Opens the list from the main screen, leaves it and hands its result back.
    private static boolean visitList(MainActivity main) {
        main.findViewById(R.id.questions).performClick();
        // Questions is started for a result, so the intent is taken from the for-result queue.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, started.intent).setup().get();
        list.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Hands the list's result to the main screen's launcher callback; idling then runs any
        // review flow that callback starts.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();
        // Returns false when the list never set the extra.
        return shadowOf(list).getResultIntent().getBooleanExtra("review", false);
    }

    @Test
    public void reviewIsAskedOnTheThirdVisitAndNotAgain() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        CountingReviewManager reviews = new CountingReviewManager(main);
        main.storeHelper = reviews;
        assertFalse(visitList(main));
        assertFalse(visitList(main));
        assertEquals(0, reviews.requests);
        // Trace: visits one and two return false and make no request; the third returns true,
        // makes one request, and leaves "app" false.
        assertTrue(visitList(main));
        assertEquals(1, reviews.requests);
        assertFalse(main.preferences.getBoolean("app", true));

        assertFalse(visitList(main));
        // A later result claiming true still makes no request, so the count stays at 1.
        shadowOf(main).receiveResult(new Intent(main, ListActivity.class), Activity.RESULT_OK, new Intent().putExtra("review", true));
        ShadowLooper.idleMainLooper();
        assertEquals(1, reviews.requests);
    }

    @Test
    public void reviewSessionFiresOnceAtTheLastSessionAndAgainAfterReset() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] fired = new int[1];
        for (int visit = 0; visit < 4; visit++) {
            new ReviewSession(main, 3, () -> fired[0]++).takeSession();
            // With threshold 3, only the third take (visit index 2) fires, and the fourth adds
            // nothing.
            assertEquals(visit >= 2 ? 1 : 0, fired[0]);
        }
        ReviewSession session = new ReviewSession(main, 3, () -> fired[0]++);
        // After reset(), three more takes fire once more and bring the count to 2; a threshold of
        // 0 never fires.
        session.reset();
        for (int visit = 0; visit < 3; visit++) {
            session.takeSession();
        }
        assertEquals(2, fired[0]);
        new ReviewSession(main, 0, () -> fired[0]++).takeSession();
        assertEquals(2, fired[0]);
    }

    @Test
    public void purchaseWithAClientNotReadyConnectsAndStaysUnpaid() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        k7.a_2 helper = main.removeAdHelper;
        // A fresh client on which u was never called replaces the helper's client and shares its
        // listener e.
        c2.b_2 notReady = new c2.b_2(true, main, helper.e);
        helper.a = notReady;
        AlertDialog dialog = openDialog(main, R.id.remove_ads);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Yes leaves helper.a replaced by another client whose t() returns true, and leaves the
        // dialog closed.
        assertNotSame(notReady, helper.a);
        assertTrue(helper.a.t());
        assertFalse(dialog.isShowing());
        openDialog(main, R.id.remove_ads).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A second attempt with that client still leaves d false.
        assertFalse(helper.d);
    }

    @Test
    public void aRecordedPurchaseIsRememberedOnceQueried() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        k7.a_2 helper = main.removeAdHelper;
        helper.a = new c2.b_2(true, main, helper.e);
        helper.a.recordPurchase(k7.a_2.PRODUCT);
        // d is true as soon as u returns, so here the whole chain through b_2 and a_2$a runs
        // synchronously.
        helper.a.u(new k7.b_2(helper));
        assertTrue(helper.d);
    }
}
