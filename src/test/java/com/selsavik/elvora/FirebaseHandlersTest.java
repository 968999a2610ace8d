/*
 * Checks that CallbackDispatcher and ReviewCallbackAdapter forward their callbacks to the target
 * object they are built around, with a different target in each test. The callbacks cover report
 * tasks, analytics bundles, cursor rows, topic sync, breadcrumb handlers and a bind request.
 */
package com.selsavik.elvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.os.Bundle;

import app.elvora.listeners.CallbackDispatcher;
import app.elvora.listeners.ReviewCallbackAdapter;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FirebaseHandlersTest {
    @Test
    public void anEnqueuedReportIsDeletedAndAFailedOneIsFalse() throws Exception {
        File file = File.createTempFile("report", ".cls");
        // A null target is enough for this path.
        CallbackDispatcher continuation = new CallbackDispatcher(null);
        assertEquals(true, continuation.then(Tasks.forResult(new b6.w_2("id-1", file))));
        assertFalse(file.exists());
        // The file is already gone, yet the second report still yields true, so a missing file
        // does not count as failure.
        assertEquals(true, continuation.then(Tasks.forResult(new b6.w_2("id-2", file))));
        assertEquals(false, continuation.then(Tasks.forException(new RuntimeException("not enqueued"))));
    }

    @Test
    public void analyticsBundlesAreForwarded() {
        List<Bundle> received = new ArrayList<>();
        Bundle bundle = new Bundle();
        new CallbackDispatcher(new x5.a_2(received::add)).f(bundle);
        assertEquals(1, received.size());
        // The very same Bundle object is expected, not a copy, and exactly once.
        assertSame(bundle, received.get(0));
    }

    @Test
    public void metadataRowsAreGroupedById() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "name", "value"});
        cursor.addRow(new Object[]{1L, "a", "1"});
        cursor.addRow(new Object[]{2L, "b", "2"});
        cursor.addRow(new Object[]{1L, "c", "3"});
        Map<Long, Set<t2.u_2.b_2>> groups = new HashMap<>();
        // The caller's map is filled while a(cursor) itself returns null; the two rows with id 1
        // land in one set of two.
        assertNull(new ReviewCallbackAdapter(groups).a(cursor));
        assertEquals(2, groups.get(1L).size());
        assertEquals("b", groups.get(2L).iterator().next().key);
    }

    @Test
    public void topicsSyncStartsOnceOnlyWithAutoInitAndAPendingOperation() {
        z6.e0_2 subscriber = new z6.e0_2();
        // With true but nothing pending, no sync starts. With a pending operation but false, none
        // starts either. With both, two calls start exactly one sync.
        new ReviewCallbackAdapter(new FirebaseMessaging(true)).onSuccess(subscriber);
        assertEquals(0, subscriber.syncs);
        subscriber.h.operations.add("S!news");
        new ReviewCallbackAdapter(new FirebaseMessaging(false)).onSuccess(subscriber);
        assertEquals(0, subscriber.syncs);
        ReviewCallbackAdapter messaging = new ReviewCallbackAdapter(new FirebaseMessaging(true));
        messaging.onSuccess(subscriber);
        messaging.onSuccess(subscriber);
        assertEquals(1, subscriber.syncs);
    }

    @Test
    public void breadcrumbHandlersAreKeptWhileTheSourceIsDisabled() {
        x5.a_2 deferred = new x5.a_2(null);
        a6.a_2 first = new a6.a_2() { };
        new ReviewCallbackAdapter(deferred).e(first);
        List<a6.a_2> given = new ArrayList<>();
        deferred.b = given::add;
        a6.a_2 second = new a6.a_2() { };
        new ReviewCallbackAdapter(deferred).e(second);
        // The first handler, given while deferred.b is null, stays in c; once b is set, the second
        // goes straight to b and is not added to c.
        assertEquals(List.of(first), deferred.c);
        assertEquals(List.of(second), given);
    }

    @Test
    public void aCompletedTaskFinishesTheBindRequest() {
        z6.j0_2.a_2 request = new z6.j0_2.a_2();
        new ReviewCallbackAdapter(request).onComplete(Tasks.forResult(null));
        // Completing with any finished task, here one with a null result, completes the task held
        // in request.b.
        assertTrue(request.b.getTask().isComplete());
    }
}
