/*
 * An immutable dictionary entry. id identifies the word for favourites, and categoryId is stored
 * with it in WordFavorite.
 */
package com.garnero.clinical_medicine.glossary;

import java.io.Serializable;

/**
 * A dictionary word with its meaning, as sealed in glossary_2/all_dictionary_words.txt.
 */
public class Glossary implements Serializable {

    /**
     * Fixed, so serialized entries keep reading back for as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public final int id;
    public final int categoryId;
    public final String word;
    public final String meaning;

    public Glossary(int id, int categoryId, String word, String meaning) {
        this.id = id;
        this.categoryId = categoryId;
        this.word = word;
        this.meaning = meaning;
    }
}
