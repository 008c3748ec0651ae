/*
 * Runnable that, when run, inserts one favorite through the repository's DAO, blocking whichever
 * thread runs it.
 */
package app.favorite;

import entity.WordFavorite;

public class InsertFavoriteTask implements Runnable {

    public final FavoriteRepository repository;
    public final WordFavorite favorite;

    public InsertFavoriteTask(FavoriteRepository repository, WordFavorite favorite) {
        this.repository = repository;
        this.favorite = favorite;
    }

    @Override
    public void run() {
        repository.dao.insert(favorite);
    }

}
