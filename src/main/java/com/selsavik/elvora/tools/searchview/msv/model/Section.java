package com.selsavik.elvora.tools.searchview.msv.model;

public class Section extends BaseElement {
    /**
     * A section with any title
     */

    public Section(String title) {
        // The title goes straight to the base element. A section adds no state of its own.
        super(title);
    }
}
