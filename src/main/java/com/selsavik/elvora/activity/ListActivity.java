/*
 * Builds the full question list from two string arrays paired by index and lets each row be
 * offered as a favourite. Each opening counts as one review session. When the screen finishes, the
 * reviewed flag goes back to the caller in the result intent.
 */
package com.selsavik.elvora.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elvora.listeners.CallbackDispatcher;
import app.elvora.listeners.ReviewCallbackAdapter;

import com.selsavik.elvora.R;
import com.selsavik.elvora.adopter.ItemAdopter;
import com.selsavik.elvora.model.ItemModel;
import com.selsavik.elvora.tools.ReviewSession;
import com.selsavik.elvora.utils.FavPreference;

import java.util.ArrayList;

/**
 * Lists every question with its answer; a tap offers to add it to the favourites.
 */
public class ListActivity extends AppCompatActivity {
    public FavPreference favPreference;
    public ArrayList<ItemModel> favorites = new ArrayList<>();
    public ArrayList<String> questions = new ArrayList<>();
    /**
     * Starts false; ThemeReviewPurchaseTest sees it true in the result only on the third opening.
     */
    public boolean reviewed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        favPreference = new FavPreference(this);
        // With 3 sessions, the callback fires on the third takeSession only; ReviewCallbackAdapter
        // gets this activity as its target.
        new ReviewSession(this, 3, new ReviewCallbackAdapter(this)).takeSession();

        String[] texts = getResources().getStringArray(R.array.questions);
        String[] answers = getResources().getStringArray(R.array.answers);
        ArrayList<ItemModel> items = new ArrayList<>();
        // The arrays are paired by position, so answers needs at least as many entries as
        // questions or this loop throws.
        for (int i = 0; i < texts.length; i++) {
            items.add(new ItemModel(texts[i], answers[i]));
        }
        ItemAdopter adopter = new ItemAdopter(this, items);
        adopter.setOnItemClick(new CallbackDispatcher(this));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adopter);
    }

    @Override
    public void finish() {
        // The result must be set before super.finish() for it to reach the caller's launcher.
        setResult(RESULT_OK, new Intent().putExtra("review", reviewed));
        super.finish();
    }
}
