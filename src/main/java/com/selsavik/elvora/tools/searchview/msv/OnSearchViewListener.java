package com.selsavik.elvora.tools.searchview.msv;

/**
 * SearchView listener
 *
 */

public interface OnSearchViewListener {

    /**
     * When the SearchView open
     */
    void onSearchViewShown();

    /**
     * When SearchView closed
     */
    void onSearchViewClosed();

    /**
     * Submit search text
     *
     * @param s search text
     */
    boolean onQueryTextSubmit(String s);

    /**
     * Input search change
     *
     *
     * @param newText new search text
     */
    void onQueryTextChange(String newText);
}
