/*
 * Contract for adding a favorite, deleting favorites by word and category pair, and reading all
 * favorites as LiveData lists in three different orders.
 */
package app.favorite;

import androidx.lifecycle.LiveData;

import entity.WordFavorite;

import java.util.List;

public interface FavoriteDao {

    void insert(WordFavorite favorite);

    void removeFavorite(int wordId, int categoryId);

    LiveData<List<WordFavorite>> getFavorites();

    LiveData<List<WordFavorite>> getFavoritesByCategory();

    LiveData<List<WordFavorite>> getFavoritesByCategoryDesc();
}
