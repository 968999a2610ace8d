/*
 * Shows the favourites stored by FavPreference in a RecyclerView and, when a row is tapped, asks
 * whether to remove that item. onCreate sets up the store and the layout manager. loadFavorites
 * then reads storage and builds a fresh question list, adapter and dialog callback, and it does
 * this on every call.
 */
package com.selsavik.elvora.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elvora.listeners.FavDismissListener;
import app.elvora.listeners.FavoriteRemoveListener;

import com.selsavik.elvora.R;
import com.selsavik.elvora.adopter.ItemAdopter;
import com.selsavik.elvora.model.ItemModel;
import com.selsavik.elvora.tools.Config;
import com.selsavik.elvora.tools.ShareDB;
import com.selsavik.elvora.utils.FavPreference;

import java.util.ArrayList;

/**
 * Lists the stored favourites; a tap offers to remove one.
 */
public class FavActivity extends AppCompatActivity {
    public FavPreference favPreference;
    /**
     * Holds only the question texts, in row order; each load replaces the list object instead of
     * clearing it.
     */
    public ArrayList<String> questions = new ArrayList<>();
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        favPreference = new FavPreference(this);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        loadFavorites();
    }

    public void loadFavorites() {
        ArrayList<ItemModel> favorites = favPreference.getFavorites();
        // getFavorites returns null until anything has been stored, so a first visit shows an
        // empty list instead of failing.
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        questions = new ArrayList<>();
        for (ItemModel favorite : favorites) {
            questions.add(favorite.getQuestion());
        }
        // The mode is read on every load so the dialog theme follows the stored setting; it must
        // be a valid index into default_alert_theme.
        int mode = new ShareDB(this, "Settings").getInt("mode", Config.default_mode);
        ItemAdopter adopter = new ItemAdopter(this, favorites);
        // Each dialog gets its own FavoriteRemoveListener bound to the tapped item, while No uses
        // the one shared FavDismissListener instance.
        adopter.setOnItemClick(item -> new AlertDialog.Builder(this, Config.default_alert_theme[mode])
                .setTitle("Remove from Favorites")
                .setPositiveButton("Yes", new FavoriteRemoveListener(this, item))
                .setNegativeButton("No", FavDismissListener.INSTANCE)
                .show());
        list.setAdapter(adopter);
    }
}
