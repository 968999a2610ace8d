/*
 * Marks in the shared settings that a review was requested, as a Play Tasks listener that runs
 * whenever the review task completes, whatever its result.
 */
package app.elvora.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selsavik.elvora.activity.MainActivity;

/**
 * Records, once the review flow has finished, that the review was asked for.
 */
public final class ReviewShownListener implements OnCompleteListener {
    public final MainActivity mainActivity;

    public ReviewShownListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onComplete(Task task) {
        // Success and failure both write false under "app"; ThemeReviewPurchaseTest expects that
        // key to read false after the third list visit.
        mainActivity.preferences.putBoolean("app", false);
    }
}
