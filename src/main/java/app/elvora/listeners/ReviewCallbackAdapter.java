package app.elvora.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.selsavik.elvora.activity.ListActivity;
import com.selsavik.elvora.activity.MainActivity;
import com.selsavik.elvora.tools.ReviewSession;
import com.google.android.play.core.review.ReviewException;
import com.google.firebase.messaging.FirebaseMessaging;

import d3.n0_2;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k7.a_2$a;

import t2.u_2;

import x3.s4_2;

import z6.e0_2;
import z6.j0_2;

/**
 * One class serves several callback interfaces. target is cast to a different type in each method.
 */
public final class ReviewCallbackAdapter implements ReviewSession.OnReview, androidx.activity.result.b_2, u_2.a_2, a6.b_2, b4.e_2, b4.c_2 {
    public final Object target;

    public ReviewCallbackAdapter(Object obj) {
        this.target = obj;
    }

    // Groups the rows' string pairs into sets keyed by the id in the first column.
    @Override
    public final Object a(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The long id is boxed to Long, so map keys are Long. A set is created the first time
            // an id is seen.
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new u_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void c(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        e0_2 subscriber = (e0_2) obj;
        // subscriber.g(0L) runs only when messaging.g.b() holds, subscriber.h.a() is non-null and
        // subscriber.g is false. The flag is read under the subscriber's lock.
        if (messaging.g.b() && subscriber.h.a() != null) {
            boolean scheduled;
            synchronized (subscriber) {
                scheduled = subscriber.g;
            }
            if (!scheduled) {
                subscriber.g(0L);
            }
        }
    }

    @Override
    public final void d(Object obj) {
        MainActivity mainActivity = (MainActivity) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        // -1 is Activity.RESULT_OK; any other result is ignored.
        if (result.k == -1) {
            Intent data = result.l;
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    boolean review = extras.getBoolean("review", false);
                    Log.i("Assam History", "ListActivity : Review : " + review);
                    // Review is requested only when the "review" extra is true and the "app"
                    // preference is not false; the preference defaults to true.
                    if (review && mainActivity.preferences.getBoolean("app", true)) {
                        Log.i("Assam History", "Request -InAppReview");
                        m5.g_2 reviewService = mainActivity.storeHelper.a;
                        s4_2 logger = m5.g_2.c;
                        logger.f("requestInAppReview (%s)", reviewService.b);
                        p5.l_2 infoTask;
                        // With no service connection, infoTask is built from a new ReviewException
                        // instead of a request.
                        if (reviewService.a == null) {
                            logger.d("Play Store app is either not installed or not the official version");
                            infoTask = j8.l_2.G(new ReviewException());
                        } else {
                            p5.j_2 completionSource = new p5.j_2();
                            reviewService.a.b(new m5.e_2(reviewService, completionSource, completionSource), completionSource);
                            infoTask = completionSource.a;
                        }
                        CallbackDispatcher callback = new CallbackDispatcher(mainActivity);
                        n0_2 executor = p5.d_2.a;
                        // CallbackDispatcher.c receives the task on executor p5.d_2.a.
                        infoTask.b.a(new p5.e_2(executor, callback));
                        infoTask.g();
                    }
                }
            }
        }
    }

    @Override
    public final void e(a6.a_2 handler) {
        x5.a_2 deferred = (x5.a_2) this.target;
        synchronized (deferred) {
            // The handler is kept in deferred.c only while deferred.b is an a6.c_2. It is always
            // passed to deferred.b under the same lock.
            if (deferred.b instanceof a6.c_2) {
                deferred.c.add(handler);
            }
            deferred.b.e(handler);
        }
    }

    public final void f(List list) {
        a_2$a listener = (a_2$a) this.target;
        Log.i("k7.a", "queryPurchasesAsync : result");
        listener.this$0.b(list);
    }

    @Override
    public final void onReview() {
        ListActivity listActivity = (ListActivity) this.target;
        Log.i("Assam History", "On Review Session");
        listActivity.reviewed = true;
    }

    @Override
    public final void b(b4.g_2 task) {
        ((j0_2.a_2) this.target).a();
    }
}
