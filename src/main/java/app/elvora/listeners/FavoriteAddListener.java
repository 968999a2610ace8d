/*
 * Handles the Yes button of the add-to-favorites dialog by storing the captured item, unless its
 * question text already appears in the screen's question list, so the same question is not saved
 * twice.
 */
package app.elvora.listeners;

import android.content.DialogInterface;

import com.selsavik.elvora.activity.ListActivity;
import com.selsavik.elvora.model.ItemModel;

public final class FavoriteAddListener implements DialogInterface.OnClickListener {
    public final ListActivity activity;
    public final ItemModel item;

    public FavoriteAddListener(ListActivity activity, ItemModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (activity.questions.isEmpty()) {
            activity.favPreference.addFavorite(item);
        } else if (!activity.questions.contains(item.getQuestion())) {
            activity.favPreference.addFavorite(item);
        }
    }
}
