/*
 * Robolectric tests that drive the main screen into the question list and the favourites screen by
 * tapping rows and dialog buttons. They check both the rows shown and what FavPreference has
 * stored. Helpers start whichever activity the main screen asks for, lay out the RecyclerView so
 * that row holders exist, and answer the latest dialog.
 */
package com.selsavik.elvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.selsavik.elvora.activity.FavActivity;
import com.selsavik.elvora.activity.ListActivity;
import com.selsavik.elvora.activity.MainActivity;
import com.selsavik.elvora.model.ItemModel;
import com.selsavik.elvora.utils.FavPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * JUnit builds a new instance per test and Robolectric resets the application, so every test
     * starts with no stored favourites.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    // Taps a main-screen entry and starts the activity it asks for.
    private <T extends Activity> T open(int entry, Class<T> type) {
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent is checked against the expected class, then reused to build that
        // activity so it sees any extras.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // Without a measure and a layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; the height leaves room for position 4,
        // which the first test reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String rowText(Activity activity, int position, int id) {
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    // Taps a row and answers its dialog.
    private static AlertDialog tap(Activity activity, int position, int button) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs any work the button click posted before the caller asserts.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static List<ItemModel> stored() {
        return new FavPreference(RuntimeEnvironment.getApplication()).getFavorites();
    }

    @Test
    public void listShowsEveryQuestionWithItsAnswer() {
        ListActivity activity = open(R.id.questions, ListActivity.class);
        // Five rows, one per entry of the questions array.
        assertEquals(5, list(activity).getAdapter().getItemCount());
        assertEquals("আহোম ৰাজ্যৰ প্ৰতিষ্ঠাপক কোন?", rowText(activity, 0, R.id.question_text));
        assertEquals("উত্তৰ - চুকাফা", rowText(activity, 0, R.id.answer_text));
        assertEquals("উত্তৰ - ১৮২৬ চনত", rowText(activity, 4, R.id.answer_text));
    }

    @Test
    public void addStoresAQuestionOnceAndNoOnlyDismisses() {
        ListActivity activity = open(R.id.questions, ListActivity.class);
        AlertDialog dialog = tap(activity, 0, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Add to Favorites", shadowOf(dialog).getTitle().toString());
        // Trace: adding rows 0 and 2, adding row 0 again, then answering No on row 3 must leave
        // exactly rows 0 and 2 stored, in tap order.
        tap(activity, 2, DialogInterface.BUTTON_POSITIVE);
        tap(activity, 0, DialogInterface.BUTTON_POSITIVE);
        dialog = tap(activity, 3, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(false, dialog.isShowing());
        List<ItemModel> favorites = stored();
        assertEquals(2, favorites.size());
        // Stored answers are expected without the leading text that the row shows before them.
        assertEquals("চুকাফা", favorites.get(0).getAnswer());
        assertEquals("১৬৭১ চনত", favorites.get(1).getAnswer());
    }

    @Test
    public void removeTakesTheItemOutAndTheRestOutliveTheScreen() {
        FavActivity empty = open(R.id.favorites, FavActivity.class);
        // Nothing is stored yet, so this empty screen relies on FavActivity turning a null list
        // into an empty one.
        assertEquals(0, list(empty).getAdapter().getItemCount());
        ListActivity questions = open(R.id.questions, ListActivity.class);
        tap(questions, 0, DialogInterface.BUTTON_POSITIVE);
        tap(questions, 1, DialogInterface.BUTTON_POSITIVE);
        tap(questions, 2, DialogInterface.BUTTON_POSITIVE);

        FavActivity favorites = open(R.id.favorites, FavActivity.class);
        assertEquals(3, list(favorites).getAdapter().getItemCount());
        // No leaves three rows; Yes on the middle row leaves two, and the former third row moves
        // to position 1.
        tap(favorites, 1, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, list(favorites).getAdapter().getItemCount());
        tap(favorites, 1, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, list(favorites).getAdapter().getItemCount());
        assertEquals("শৰাইঘাটৰ যুদ্ধ কোন চনত হৈছিল?", rowText(favorites, 1, R.id.question_text));

        // A new FavActivity reads storage again, which shows that the removal persisted.
        FavActivity reopened = open(R.id.favorites, FavActivity.class);
        assertEquals(2, list(reopened).getAdapter().getItemCount());
        assertEquals("উত্তৰ - চুকাফা", rowText(reopened, 0, R.id.answer_text));
    }

    @Test
    public void favPreferenceKeepsOrderMatchesOnQuestionAndRefusesBrokenData() {
        FavPreference preference = new FavPreference(RuntimeEnvironment.getApplication());
        assertNull(preference.getFavorites());
        preference.addFavorite(new ItemModel("q1", "a1"));
        preference.addFavorite(new ItemModel("q2", "a2"));
        // Removal matches on the question alone: q1 goes despite the different answer, and
        // removing the absent q3 changes nothing.
        preference.removeFavorite(new ItemModel("q1", "another answer"));
        preference.removeFavorite(new ItemModel("q3", "a3"));
        assertEquals(1, preference.getFavorites().size());
        assertEquals("a2", preference.getFavorites().get(0).getAnswer());
        // Adding q2 again and removing it once empties the list, which then reads as empty rather
        // than null.
        preference.addFavorite(new ItemModel("q2", "a2"));
        preference.removeFavorite(new ItemModel("q2", "a2"));
        assertEquals(0, preference.getFavorites().size());

        // Mode 0 is MODE_PRIVATE. The trailing bracket after a valid array makes the JSON
        // unreadable, and getFavorites is expected to throw instead of returning null.
        RuntimeEnvironment.getApplication().getSharedPreferences("ElvoRa", 0).edit()
                .putString("Product_Favorite", "[{\"question\":\"q\"}] [").commit();
        assertThrows(JsonSyntaxException.class, preference::getFavorites);
    }
}
