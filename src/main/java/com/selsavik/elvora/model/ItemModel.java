/*
 * Question-and-answer pair shown in rows and saved as a favourite.
 */
package com.selsavik.elvora.model;

/**
 * One question with its answer; FavPreference stores it with Gson.
 */
public class ItemModel {
    /**
     * Gson maps JSON keys to these field names, so renaming them stops stored favourites from
     * loading.
     */
    private String question;
    private String answer;

    public ItemModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
