/*
 * Runnable that, when run, deletes every favorite row matching its word and category ids through
 * the repository's DAO, blocking whichever thread runs it.
 */
package app.favorite;

public class DeleteFavoriteTask implements Runnable {

    public final FavoriteRepository repository;
    public final int wordId;
    public final int categoryId;

    public DeleteFavoriteTask(FavoriteRepository repository, int wordId, int categoryId) {
        this.repository = repository;
        this.wordId = wordId;
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        repository.dao.removeFavorite(wordId, categoryId);
    }
}
