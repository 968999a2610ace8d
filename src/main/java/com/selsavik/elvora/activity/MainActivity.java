/*
 * Main screen: reads the stored theme mode, applies it before the view exists, and wires four
 * buttons. Questions opens ListActivity through a result launcher registered in a field
 * initializer, because AndroidX needs launchers registered before the activity starts.
 * ThemeReviewPurchaseTest ties that result to the review request. Favorites opens FavActivity
 * directly, and the theme and remove-ads buttons open dialogs styled by the same mode index.
 */
package com.selsavik.elvora.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.elvora.listeners.NightModeDialogListener;
import app.elvora.listeners.PurchaseDialogListener;
import app.elvora.listeners.ReviewCallbackAdapter;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.selsavik.elvora.R;
import com.selsavik.elvora.tools.Config;
import com.selsavik.elvora.tools.NightMode;
import com.selsavik.elvora.tools.ShareDB;

/**
 * The main screen: the way to the questions, the favourites, the theme and the remove-ads dialogs.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Settings store shared with the theme dialog listener and with ReviewShownListener, which
     * writes "app" through it.
     */
    public ShareDB preferences;
    /**
     * Public and non-final; ThemeReviewPurchaseTest swaps in a counting fake after onCreate.
     */
    public ReviewManager storeHelper;
    public AlertDialog themeDialog;
    public k7.a_2 removeAdHelper;
    /**
     * Read once per onCreate; 0 selects the light dialog theme and 1 the dark one, as the theme
     * test checks.
     */
    private int mode;

    // The list hands back whether its review session fired.
    private final ActivityResultLauncher<Intent> listLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ReviewCallbackAdapter(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preferences = new ShareDB(this, "Settings");
        mode = preferences.getInt("mode", Config.default_mode);
        // NightMode applies a mode once; a new start of the app applies the stored mode again.
        if (savedInstanceState == null) {
            new NightMode(this).reset();
        }
        // The mode is applied before super.onCreate, so it is already set when AppCompat creates
        // the activity.
        NightMode nightMode = new NightMode(this);
        nightMode.setNightMode(mode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        storeHelper = ReviewManagerFactory.create(this);
        // Built once per onCreate; its constructor hands its client a b_2, and tests replace its a
        // field.
        removeAdHelper = new k7.a_2(this);

        findViewById(R.id.questions).setOnClickListener(v -> listLauncher.launch(new Intent(this, ListActivity.class)));
        findViewById(R.id.favorites).setOnClickListener(v -> startActivity(new Intent(this, FavActivity.class)));
        // The current mode is the checked item, so Light is index 0 and Dark is index 1, matching
        // the stored values.
        findViewById(R.id.theme).setOnClickListener(v -> themeDialog = new AlertDialog.Builder(this, Config.default_alert_theme[mode])
                .setTitle(R.string.theme)
                .setSingleChoiceItems(new String[]{"Light", "Dark"}, mode, new NightModeDialogListener(this, nightMode, preferences))
                .show());
        // The negative button has a null listener, so No only closes the dialog.
        findViewById(R.id.remove_ads).setOnClickListener(v -> new AlertDialog.Builder(this, Config.default_alert_theme[mode])
                .setTitle(R.string.remove_ads)
                .setPositiveButton("Yes", new PurchaseDialogListener(this))
                .setNegativeButton("No", null)
                .show());
    }
}
