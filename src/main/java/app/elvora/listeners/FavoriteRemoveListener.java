/*
 * Handles the confirm button of a remove-favorite dialog: it asks the screen's favorite store to
 * remove the captured item, depending on the screen's question list, then reloads the favorites.
 */
package app.elvora.listeners;

import android.content.DialogInterface;

import com.selsavik.elvora.activity.FavActivity;
import com.selsavik.elvora.model.ItemModel;

public final class FavoriteRemoveListener implements DialogInterface.OnClickListener {
    public final FavActivity activity;
    public final ItemModel item;

    public FavoriteRemoveListener(FavActivity activity, ItemModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (!activity.questions.isEmpty()) {
            activity.favPreference.removeFavorite(item);
        } else {
            if (activity.questions.contains(item.getQuestion())) {
                activity.favPreference.removeFavorite(item);
            }
        }
        // This runs on every click, whether or not anything was removed, so the screen redraws
        // from the store.
        activity.loadFavorites();
    }
}
