/*
 * Stores a list of favourite ItemModel entries as one JSON string in private SharedPreferences,
 * using Gson. addFavorite and removeFavorite each read the whole list through getFavorites, change
 * it in memory and write it all back through saveFavorites. getFavorites returns null when nothing
 * was ever saved, and addFavorite starts a new list in that case. Entries are matched by their
 * question text.
 */
package com.selsavik.elvora.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selsavik.elvora.model.ItemModel;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavPreference {

        private final String TAG="Assam History";

        private final String PREFS_NAME = "ElvoRa" ;
        private final String FAVORITES = "Product_Favorite";

        private SharedPreferences sharedPreferences;


        public FavPreference(Context context) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
        }


        /**
         * Serializes with the list's runtime class so Gson writes every ItemModel element. apply()
         * updates the in-memory preferences at once and writes to disk in the background, so a
         * getFavorites call that follows sees the change.
         */
        private void saveFavorites(List<ItemModel> favorites) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            StringWriter writer = new StringWriter();
            try {
                if (favorites == null) {
                    // a null list is written as a JSON null
                    gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
                } else {
                    gson.toJson(favorites, favorites.getClass(), gson.newJsonWriter(writer));
                }
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            String jsonFavorites = writer.toString();
            editor.putString(FAVORITES, jsonFavorites);
            editor.apply();
        }

        /**
         * Appends without looking for an entry with the same question, so one item can be stored
         * more than once.
         */
        public void addFavorite(ItemModel favorite) {
            List<ItemModel> favorites = getFavorites();
            if (favorites == null)
                favorites = new ArrayList<>();
            favorites.add(favorite);
            saveFavorites(favorites);
        }

    public ArrayList<ItemModel> getFavorites() {
        // A missing key gives null, not an empty list, and callers must check for it.
        if (sharedPreferences.contains(FAVORITES)) {
            String jsonFavorites = sharedPreferences.getString(FAVORITES, null);
            Gson gson = new Gson();
            Object parsed = null;
            if (jsonFavorites != null) {
                JsonReader reader = new JsonReader(new StringReader(jsonFavorites));
                boolean isEmpty = true;
                reader.setLenient(true);
                try {
                    // On an empty string, peek throws EOFException while isEmpty is still true,
                    // which leaves parsed null. An EOF after this point means the document is cut
                    // short and is rethrown.
                    reader.peek();
                    isEmpty = false;
                    parsed = gson.getAdapter(TypeToken.get(ItemModel[].class)).read(reader);
                } catch (EOFException e) {
                    // an empty document reads as null
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    reader.setLenient(false);
                }
                if (parsed != null) {
                    // the whole document must have been read
                    try {
                        // Any token left after the array makes the whole stored string fail
                        // instead of returning part of it.
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }
            ItemModel[] favoriteItems = (ItemModel[]) parsed;

            List<ItemModel> favorites = Arrays.asList(favoriteItems);
            // Copied into an ArrayList because the Arrays.asList view has a fixed size and
            // removeFavorite removes from the result.
            return new ArrayList<>(favorites);

        } else
            return null;

    }  public void removeFavorite(ItemModel favorite) {
        Log.i(TAG, "remove - " + favorite.getQuestion());
        ArrayList<ItemModel> favorites = getFavorites();
        if (favorites != null && !favorites.isEmpty()) {
            // Removes every entry with that question and saves after each removal. The i--
            // rechecks the element that shifts into the freed slot: removing index 1 of [a,b,b]
            // moves the second b to index 1, where it is checked again.
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).getQuestion().equals(favorite.getQuestion())) {
                    favorites.remove(i--);
                    saveFavorites(favorites);
                }
            }
        }
    }


    }
