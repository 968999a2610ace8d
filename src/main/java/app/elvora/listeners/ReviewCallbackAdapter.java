/*
 * Serves as one callback for several interfaces, each method casting the shared target to what its
 * caller passed: a Map for cursor grouping, FirebaseMessaging for onSuccess, the main screen for
 * activity results, x5.a_2 for e, a_2$a for the purchases list, a list screen for onReview and
 * j0_2.a_2 for onComplete. The activity-result path begins the in-app review chain by handing the
 * review-info task to CallbackDispatcher, whose onComplete launches the flow.
 */
package app.elvora.listeners;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selsavik.elvora.activity.ListActivity;
import com.selsavik.elvora.activity.MainActivity;
import com.selsavik.elvora.tools.ReviewSession;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k7.a_2$a;

import t2.u_2;

import z6.e0_2;
import z6.j0_2;

public final class ReviewCallbackAdapter implements ReviewSession.OnReview, ActivityResultCallback, u_2.a_2, a6.b_2, OnSuccessListener, OnCompleteListener {
    public final Object target;

    public ReviewCallbackAdapter(Object obj) {
        this.target = obj;
    }

    // Groups the rows' string pairs into sets keyed by the id in the first column.
    @Override
    public final Object a(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Reads from the cursor's current position to its end and leaves it exhausted; the cursor
        // is not closed here.
        while (cursor.moveToNext()) {
            // The long is boxed to Long for both get and put, so lookups in this map must use Long
            // keys, not Integer.
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new u_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        // Returns null; the result lives only in the mutated target map.
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        e0_2 subscriber = (e0_2) obj;
        if (messaging.g.b() && subscriber.h.a() != null) {
            boolean scheduled;
            // The flag is read under the subscriber's monitor; g(0L) is called only when it was
            // false, after the lock is released.
            synchronized (subscriber) {
                scheduled = subscriber.g;
            }
            if (!scheduled) {
                subscriber.g(0L);
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = (MainActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        // Any result other than RESULT_OK is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // A missing "review" extra counts as false, while a missing "app" preference
                    // counts as true, so the request is made unless that preference is stored as
                    // false.
                    boolean review = extras.getBoolean("review", false);
                    Log.i("Assam History", "ListActivity : Review : " + review);
                    if (review && mainActivity.preferences.getBoolean("app", true)) {
                        Log.i("Assam History", "Request -InAppReview");
                        // CallbackDispatcher.onComplete receives the review-info task.
                        mainActivity.storeHelper.requestReviewFlow().addOnCompleteListener(new CallbackDispatcher(mainActivity));
                    }
                }
            }
        }
    }

    @Override
    public final void e(a6.a_2 handler) {
        x5.a_2 deferred = (x5.a_2) this.target;
        // Holding the target's lock makes the instanceof check, the add to c and the call to b.e a
        // single step for other code locking the same object.
        synchronized (deferred) {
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
        // Only sets the list screen's reviewed flag.
        listActivity.reviewed = true;
    }

    @Override
    public final void onComplete(Task task) {
        ((j0_2.a_2) this.target).a();
    }
}
