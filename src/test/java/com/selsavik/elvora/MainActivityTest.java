/*
 * Checks that a full start of MainActivity shows the four entry buttons with their labels.
 */
package com.selsavik.elvora;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.selsavik.elvora.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsItsEntries() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Each id must be a Button in activity_main or the cast fails; the labels come from the
        // app's resources, so changing them breaks this test.
        assertEquals("Questions", ((Button) activity.findViewById(R.id.questions)).getText().toString());
        assertEquals("Favorites", ((Button) activity.findViewById(R.id.favorites)).getText().toString());
        assertEquals("Theme", ((Button) activity.findViewById(R.id.theme)).getText().toString());
        assertEquals("Remove Ads", ((Button) activity.findViewById(R.id.remove_ads)).getText().toString());
    }
}
