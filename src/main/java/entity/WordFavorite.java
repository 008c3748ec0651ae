/*
 * A mutable row for a favourite word. The constructor leaves id at 0 and sets the word, its
 * category and the time it was marked.
 */
package entity;

import java.time.LocalDateTime;

/**
 * A row of word_favorite: a dictionary word marked favourite, with the time it was marked.
 */
public class WordFavorite {

    public int id;
    public int wordId;
    public int categoryId;
    public LocalDateTime creationDateTime;

    public WordFavorite(int wordId, int categoryId, LocalDateTime creationDateTime) {
        this.wordId = wordId;
        this.categoryId = categoryId;
        this.creationDateTime = creationDateTime;
    }
}
