/*
 * Search-model element holding a public, mutable title that nothing here checks for null.
 */
package com.selsavik.elvora.tools.searchview.msv.model;

/**
 * An element of the search model, known by its title.
 */
public class BaseElement {
    public String title;

    public BaseElement(String title) {
        this.title = title;
    }
}
