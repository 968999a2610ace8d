/*
 * Acts as one callback for several interfaces, each method casting the shared target to the type
 * its caller supplied: a main screen for the review-info result, a list screen for item clicks and
 * an x5.a_2 for f, while then ignores the target. On an item click, the stored favorites are
 * turned into a list of question strings before a confirmation dialog opens, and
 * FavoriteAddListener reads that list when Yes is pressed.
 */
package app.elvora.listeners;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import b6.w_2;

import com.selsavik.elvora.R;
import com.selsavik.elvora.activity.ListActivity;
import com.selsavik.elvora.activity.MainActivity;
import com.selsavik.elvora.adopter.ItemAdopter;
import com.selsavik.elvora.model.ItemModel;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.io.File;
import java.util.ArrayList;

public final class CallbackDispatcher implements ItemAdopter.OnItemClick, OnCompleteListener, z5.a_2, Continuation {
    /**
     * Each method casts this without checking, so an instance made for one role throws
     * ClassCastException if it is called in another.
     */
    public final Object target;

    public CallbackDispatcher(Object obj) {
        this.target = obj;
    }

    // Launches the review flow once the review info request has completed.
    @Override
    public final void onComplete(Task infoTask) {
        MainActivity mainActivity = (MainActivity) this.target;
        if (infoTask.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) infoTask.getResult();
            // ReviewShownListener is attached to the flow task.
            mainActivity.storeHelper.launchReviewFlow(mainActivity, info).addOnCompleteListener(new ReviewShownListener(mainActivity));
        }
    }

    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            w_2 report = (w_2) task.getResult();
            j8.l_2 logger = j8.l_2.M;
            logger.k("Crashlytics report successfully enqueued to DataTransport: " + report.c());
            // This runs only after the task succeeds; the file from report.b() is deleted and both
            // outcomes of the delete are logged.
            File file = report.b();
            if (file.delete()) {
                logger.k("Deleted report file: " + file.getPath());
            } else {
                logger.B("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            // The Boolean is autoboxed into the continuation's result, so a failed delete above
            // still yields true.
            return true;
        } else {
            // The task's exception is passed along so its stack trace is logged, and no file is
            // touched on this path.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            return false;
        }
    }

    @Override
    public final void onItemClick(ItemModel itemModel) {
        ListActivity listActivity = (ListActivity) this.target;
        Log.i("Assam History", "Item - " + itemModel.getQuestion());
        // Stored favorites replace the screen's list only when they are non-null, so a null read
        // keeps whatever list the screen already held.
        if (listActivity.favPreference.getFavorites() != null) {
            listActivity.favorites = listActivity.favPreference.getFavorites();
        }
        // The list is rebuilt on every click, so the duplicate check in FavoriteAddListener
        // compares against the current favorites; with no favorites it stays empty.
        listActivity.questions = new ArrayList<>();
        if (listActivity.favorites != null && !listActivity.favorites.isEmpty()) {
            for (ItemModel favorite : listActivity.favorites) {
                listActivity.questions.add(favorite.getQuestion());
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(listActivity);
        builder.setTitle("Add to Favorites");
        builder.setIcon(R.drawable.add_favorites);
        builder.setPositiveButton("Yes", new FavoriteAddListener(listActivity, itemModel));
        builder.setNegativeButton("No", ListDismissListener.INSTANCE);
        builder.show();
    }

    @Override
    public final void f(Bundle bundle) {
        ((x5.a_2) this.target).a.f(bundle);
    }
}
