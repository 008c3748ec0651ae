/*
 * Implements the favorites DAO over the word_favorite table of a Room database. Writes use two
 * statements built once in the constructor: an insertion adapter for insert and a shared delete
 * statement for removeFavorite. Each write runs in its own transaction on the calling thread. The
 * three read methods each return LiveData that runs one fixed SELECT, maps every cursor row to a
 * WordFavorite, and reruns when Room's invalidation tracker reports a change to word_favorite. The
 * reads differ only in their ORDER BY clause.
 */
package app.favorite;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateTimeConverter;
import entity.WordFavorite;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<WordFavorite> insertionAdapter;

    /**
     * Compiled once and reused across calls. Each acquire must be paired with a release, which
     * removeFavorite does in its finally block.
     */
    public final SharedSQLiteStatement deleteStatement;

    public FavoriteDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertionAdapter = new EntityInsertionAdapter<WordFavorite>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement with an exception,
                // which rolls back the insert's transaction. nullif turns an id of 0 into NULL, so
                // a favorite with id 0 is inserted without an explicit key value.
                return "INSERT OR ABORT INTO `word_favorite` (`id`,`word_id`,`category_id`,`creation_date_time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final WordFavorite value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.wordId);
                statement.bindLong(3, value.categoryId);
                // The creation time is stored as the text of LocalDateTime.toString(); a null time
                // binds SQL NULL instead of throwing.
                final LocalDateTime _dateTime = value.creationDateTime;
                final String _tmp = _dateTime == null ? null : _dateTime.toString();
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes every row with this word and category pair, duplicates included; if no
                // row matches, nothing changes and no error is raised.
                final String _query = "DELETE FROM word_favorite WHERE word_id = ? AND category_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final WordFavorite favorite) {
        // Room's guard: throws if called from inside a suspending transaction, where this blocking
        // call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertionAdapter.insert(favorite);
            // Marking success before endTransaction makes the insert commit; if insert throws,
            // this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeFavorite(final int wordId, final int categoryId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        // Parameters follow the placeholder order in the DELETE: index 1 is word_id and index 2 is
        // category_id.
        _stmt.bindLong(_argIndex, wordId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, categoryId);
        __db.beginTransaction();
        try {
            // The deleted-row count this returns is not used, so zero matches is not treated as an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even on failure, so the shared statement can be
            // acquired by the next call.
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<WordFavorite>> getFavorites() {
        // Newest first by the stored text of creation_date_time, so the order follows the text
        // values; NULL times sort last under DESC in SQLite.
        final String _sql = "SELECT * FROM word_favorite ORDER BY creation_date_time DESC";
        // The query takes zero bind arguments. The object comes from Room's pool and goes back in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches only word_favorite and, while observed, calls call() again after
        // changes to that table, so writes through this database push a fresh list. Passing false
        // means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"word_favorite"}, false, new Callable<List<WordFavorite>>() {
            @Override
            public List<WordFavorite> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run; a missing column throws
                    // rather than reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_time");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    final List<WordFavorite> _result = new ArrayList<WordFavorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WordFavorite _item;
                        final int _tmpWordId;
                        _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final LocalDateTime _tmpCreationDateTime;
                        final String _tmp;
                        // A NULL time stays null and is passed to the converter as null.
                        if (_cursor.isNull(_cursorIndexOfCreationDateTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreationDateTime);
                        }
                        _tmpCreationDateTime = DateTimeConverter.fromString(_tmp);
                        _item = new WordFavorite(_tmpWordId, _tmpCategoryId, _tmpCreationDateTime);
                        // id is set after construction because the constructor takes only word,
                        // category and time.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query only when the callable is garbage collected, because
                // the LiveData may rerun it many times before then.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<WordFavorite>> getFavoritesByCategory() {
        // Sorted by category, then by word, both ascending. For example, (category, word) rows
        // (2,3), (1,9), (1,5) come back as (1,5), (1,9), (2,3).
        final String _sql = "SELECT * FROM word_favorite ORDER BY category_id, word_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same table watch and row mapping as getFavorites; only the ORDER BY differs.
        return __db.getInvalidationTracker().createLiveData(new String[]{"word_favorite"}, false, new Callable<List<WordFavorite>>() {
            @Override
            public List<WordFavorite> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_time");
                    final List<WordFavorite> _result = new ArrayList<WordFavorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WordFavorite _item;
                        final int _tmpWordId;
                        _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final LocalDateTime _tmpCreationDateTime;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDateTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreationDateTime);
                        }
                        _tmpCreationDateTime = DateTimeConverter.fromString(_tmp);
                        _item = new WordFavorite(_tmpWordId, _tmpCategoryId, _tmpCreationDateTime);
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<WordFavorite>> getFavoritesByCategoryDesc() {
        // Only category is sorted, largest first. Within one category, SQL fixes no order, so rows
        // with equal category_id may come back in any order.
        final String _sql = "SELECT * FROM word_favorite ORDER BY category_id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same table watch and row mapping as getFavorites; only the ORDER BY differs.
        return __db.getInvalidationTracker().createLiveData(new String[]{"word_favorite"}, false, new Callable<List<WordFavorite>>() {
            @Override
            public List<WordFavorite> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_time");
                    final List<WordFavorite> _result = new ArrayList<WordFavorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WordFavorite _item;
                        final int _tmpWordId;
                        _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final LocalDateTime _tmpCreationDateTime;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDateTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreationDateTime);
                        }
                        _tmpCreationDateTime = DateTimeConverter.fromString(_tmp);
                        _item = new WordFavorite(_tmpWordId, _tmpCategoryId, _tmpCreationDateTime);
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
