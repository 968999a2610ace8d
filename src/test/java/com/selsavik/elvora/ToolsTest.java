/*
 * Runs Robolectric tests of two app helpers: a RecyclerView touch listener that reports which row
 * was tapped, and ShareDB, a key-value store whose instances are kept apart by name. The tap test
 * lays out a real list so its rows have bounds, sends synthetic down and up events through tap,
 * and checks what the callback collected. The store test writes every value type and reads it
 * back. It then removes one key, and then all keys of one instance, while a second instance keeps
 * its own data.
 */
package com.selsavik.elvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavik.elvora.adopter.ItemAdopter;
import com.selsavik.elvora.model.ItemModel;
import com.selsavik.elvora.tools.ShareDB;
import com.selsavik.elvora.tools.searchview.msv.recycleview.RecyclerItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Sends a DOWN and then an UP 50 ms later at the same point, with no movement between them, so
     * the pair forms a short tap rather than a drag.
     */
    private static void tap(RecyclerView list, float x, float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTapOnARowReportsThatRowAndItsPosition() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ItemAdopter(activity, new ArrayList<>(Arrays.asList(new ItemModel("q1", "a1"), new ItemModel("q2", "a2")))));
        // Measures and lays out the list at a fixed 480x2000 so both rows become child views with
        // real bounds; without this, getChildAt(1) would return null and no tap could land on a
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Each callback adds the view and then the position, so one reported tap adds exactly two
        // entries.
        List<Object> reported = new ArrayList<>();
        list.addOnItemTouchListener(new RecyclerItemClickListener(activity, (recyclerView, view, position) -> {
            reported.add(view);
            reported.add(position);
        }));

        View second = list.getChildAt(1);
        // A point 5 px below the second row's top edge should resolve to that row, and so to
        // adapter position 1.
        tap(list, 10, second.getTop() + 5);
        assertEquals(2, reported.size());
        assertSame(second, reported.get(0));
        assertEquals(1, reported.get(1));
        // y=1990 lies below both rows in the 2000 px list, so no row is hit and the size must stay
        // at 2.
        tap(list, 10, 1990);
        assertEquals(2, reported.size());
    }

    @Test
    public void shareDbWritesReadsAndRemoves() {
        ShareDB db = new ShareDB(RuntimeEnvironment.getApplication(), "Test");
        ShareDB other = new ShareDB(RuntimeEnvironment.getApplication(), "Other");
        // Each put returns the store, which is what lets these calls chain.
        db.putBoolean("b", true).putInt("i", 7).putLong("l", 8L).putString("s", "text").putList("set", new HashSet<>(Collections.singleton("x")));
        // Uses the same key "i" under another name, so later checks can show that the two
        // instances do not share values.
        other.putInt("i", 1);
        assertEquals(true, db.getBoolean("b", false));
        assertEquals(7, db.getInt("i", 0));
        assertEquals(Long.valueOf(8L), db.getLong("l", 0L));
        assertEquals("text", db.getString("s", null));
        assertEquals(Collections.singleton("x"), db.getList("set", null));

        // Removing one key leaves the other keys in place; an int that is no longer stored falls
        // back to the given default, here -1.
        db.removeTag("i");
        assertEquals(-1, db.getInt("i", -1));
        assertEquals("text", db.getString("s", null));
        // Clears every key of this instance only; the "Other" instance still reads its 1
        // afterwards.
        db.removeMainTag();
        assertNull(db.getString("s", null));
        assertEquals(false, db.getBoolean("b", false));
        assertEquals(1, other.getInt("i", 0));
    }
}
