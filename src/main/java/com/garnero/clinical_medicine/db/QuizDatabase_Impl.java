/*
 * Builds the SQLite open helper for a version-1 schema of four tables and answers the framework's
 * other setup queries. On first creation createAllTables makes quiz_details, mock_test,
 * mock_test_questions and word_favorite plus the master table that stores the identity hash. On
 * every open, onOpen stores the handle, ties invalidation tracking to it and runs each registered
 * callback's onOpen. onValidateSchema compares each live table with a hand-built description and
 * stops at the first mismatch. A new table needs matching lines in the create, drop, clear and
 * validate steps, and quizDao() lazily builds one FavoriteDaoImpl that every caller shares.
 */
package com.garnero.clinical_medicine.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.favorite.FavoriteDao;
import app.favorite.FavoriteDaoImpl;
import dao.MockTestDao;
import dao.MockTestQuestionsDao;
import dao.QuizDetailsDao;

/**
 * Supplies the open helper that creates, drops and checks four tables, plus one shared
 * FavoriteDao. The table names in createInvalidationTracker() and the checks below must stay in step.
 */
public final class QuizDatabase_Impl extends QuizDatabase {
  /**
   * Cached DAO, volatile so that the unlocked null check in quizDao() sees an instance fully
   * published by another thread.
   */
  public volatile FavoriteDao _quizDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The Delegate's 1 is the schema version, and the two strings after the delegate are the
    // identity hash and the legacy hash RoomOpenHelper checks against the stored one; the first
    // must equal the hash inserted into room_master_table below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every INTEGER and REAL column is NOT NULL and every TEXT column is nullable, which
        // onValidateSchema mirrors with notNull true or false; IF NOT EXISTS lets the statement
        // run against a file that already has the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_details` (`quiz_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `category_file_name` TEXT, `quiz_type` TEXT, `is_random_mcqs` INTEGER NOT NULL, `number_of_questions` INTEGER NOT NULL, `quiz_time` INTEGER NOT NULL, `negative_marks` REAL NOT NULL, `difficulty` TEXT, `quiz_start_date_time` TEXT, `quiz_finish_date_time` TEXT, `attempted_questions` INTEGER NOT NULL, `unattempted_questions` INTEGER NOT NULL, `skipped_questions` INTEGER NOT NULL, `questions_answered_right` INTEGER NOT NULL, `questions_answered_wrong` INTEGER NOT NULL, `score` REAL NOT NULL, `percentage` REAL NOT NULL, `grade` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mock_test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mock_test_category_id` INTEGER NOT NULL, `mock_test_title` TEXT, `total_questions` INTEGER NOT NULL, `creation_date_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mock_test_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `mock_test_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `creation_date_time` TEXT)");
        // The master table keeps a single row with the fixed id 42, so INSERT OR REPLACE
        // overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9565497ea5827bd2b357aaf26a9a5ff1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter because no table declares a foreign key, as the empty
        // foreign-key sets in onValidateSchema show.
        _db.execSQL("DROP TABLE IF EXISTS `quiz_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mock_test`");
        _db.execSQL("DROP TABLE IF EXISTS `mock_test_questions`");
        _db.execSQL("DROP TABLE IF EXISTS `word_favorite`");
        // Registered callbacks have nothing to do here; they are only checked for null
        if (QuizDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(QuizDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (QuizDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(QuizDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker(_db) and the callbacks run, so
        // it is already in place for them.
        QuizDatabase_Impl.this.mDatabase = _db;
        // Binds the tracker built in createInvalidationTracker() to this connection before any
        // callback or DAO uses it.
        QuizDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (QuizDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run in registration order, each receiving the same open handle.
            QuizDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }


      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS content-sync triggers before a migration begins.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 20 matches the quiz_details column count; each Column takes the name, declared
        // type, notNull, primary-key position (1 for the key, 0 otherwise), a default value (null
        // here) and a created-from flag.
        final HashMap<String, TableInfo.Column> _columnsQuizDetails = new HashMap<>(20);
        // quiz_id is the only column with primary-key position 1; a second key column would need
        // position 2.
        _columnsQuizDetails.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1, null, 1));
        _columnsQuizDetails.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("category_file_name", new TableInfo.Column("category_file_name", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_type", new TableInfo.Column("quiz_type", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("is_random_mcqs", new TableInfo.Column("is_random_mcqs", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("number_of_questions", new TableInfo.Column("number_of_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("quiz_time", new TableInfo.Column("quiz_time", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("negative_marks", new TableInfo.Column("negative_marks", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_start_date_time", new TableInfo.Column("quiz_start_date_time", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_finish_date_time", new TableInfo.Column("quiz_finish_date_time", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("attempted_questions", new TableInfo.Column("attempted_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("unattempted_questions", new TableInfo.Column("unattempted_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("skipped_questions", new TableInfo.Column("skipped_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("questions_answered_right", new TableInfo.Column("questions_answered_right", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("questions_answered_wrong", new TableInfo.Column("questions_answered_wrong", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("percentage", new TableInfo.Column("percentage", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizDetails = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesQuizDetails = new HashSet<>(0);
        // Expected shape of quiz_details with no foreign keys and no indices; TableInfo.read then
        // loads the actual shape from the open file for the comparison.
        final TableInfo _infoQuizDetails = new TableInfo("quiz_details", _columnsQuizDetails, _foreignKeysQuizDetails, _indicesQuizDetails);
        final TableInfo _existingQuizDetails = TableInfo.read(_db, "quiz_details");
        // Any difference, for example grade stored as NOT NULL in the file while marked false
        // here, returns a failed result whose message prints both shapes, and the later tables are
        // not checked.
        if (!_infoQuizDetails.equals(_existingQuizDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_details(com.garnero.clinical_medicine.db.QuizDetails).\n"
                  + " Expected:\n" + _infoQuizDetails + "\n"
                  + " Found:\n" + _existingQuizDetails);
        }
        // Capacity 5 matches the five mock_test columns.
        final HashMap<String, TableInfo.Column> _columnsMockTest = new HashMap<>(5);
        _columnsMockTest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMockTest.put("mock_test_category_id", new TableInfo.Column("mock_test_category_id", "INTEGER", true, 0, null, 1));
        _columnsMockTest.put("mock_test_title", new TableInfo.Column("mock_test_title", "TEXT", false, 0, null, 1));
        _columnsMockTest.put("total_questions", new TableInfo.Column("total_questions", "INTEGER", true, 0, null, 1));
        _columnsMockTest.put("creation_date_time", new TableInfo.Column("creation_date_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMockTest = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesMockTest = new HashSet<>(0);
        final TableInfo _infoMockTest = new TableInfo("mock_test", _columnsMockTest, _foreignKeysMockTest, _indicesMockTest);
        final TableInfo _existingMockTest = TableInfo.read(_db, "mock_test");
        if (!_infoMockTest.equals(_existingMockTest)) {
          return new RoomOpenHelper.ValidationResult(false, "mock_test(com.garnero.clinical_medicine.db.entity.MockTestEntity).\n"
                  + " Expected:\n" + _infoMockTest + "\n"
                  + " Found:\n" + _existingMockTest);
        }
        // mock_test_id and question_id are plain integers with empty foreign-key sets, so the
        // schema does not require them to match existing rows.
        final HashMap<String, TableInfo.Column> _columnsMockTestQuestions = new HashMap<>(4);
        _columnsMockTestQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMockTestQuestions.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsMockTestQuestions.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
        _columnsMockTestQuestions.put("mock_test_id", new TableInfo.Column("mock_test_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMockTestQuestions = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesMockTestQuestions = new HashSet<>(0);
        final TableInfo _infoMockTestQuestions = new TableInfo("mock_test_questions", _columnsMockTestQuestions, _foreignKeysMockTestQuestions, _indicesMockTestQuestions);
        final TableInfo _existingMockTestQuestions = TableInfo.read(_db, "mock_test_questions");
        if (!_infoMockTestQuestions.equals(_existingMockTestQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "mock_test_questions(com.garnero.clinical_medicine.db.entity.MockTestQuestionsEntity).\n"
                  + " Expected:\n" + _infoMockTestQuestions + "\n"
                  + " Found:\n" + _existingMockTestQuestions);
        }
        // Each table gets its own column map, so names shared with other tables, such as id,
        // category_id and creation_date_time, do not clash.
        final HashMap<String, TableInfo.Column> _columnsWordFavorite = new HashMap<>(4);
        _columnsWordFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWordFavorite.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 0, null, 1));
        _columnsWordFavorite.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsWordFavorite.put("creation_date_time", new TableInfo.Column("creation_date_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordFavorite = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesWordFavorite = new HashSet<>(0);
        final TableInfo _infoWordFavorite = new TableInfo("word_favorite", _columnsWordFavorite, _foreignKeysWordFavorite, _indicesWordFavorite);
        final TableInfo _existingWordFavorite = TableInfo.read(_db, "word_favorite");
        if (!_infoWordFavorite.equals(_existingWordFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "word_favorite(com.garnero.clinical_medicine.db.entity.WordFavoriteEntity).\n"
                  + " Expected:\n" + _infoWordFavorite + "\n"
                  + " Found:\n" + _existingWordFavorite);
        }
        // Reached only when all four tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9565497ea5827bd2b357aaf26a9a5ff1", "af186da7a8464c2b6fea0d787265a069");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected here, before the configuration builder, which is created from the
    // context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The callback passed in is the RoomOpenHelper above, so creation, opening, migration and
    // validation all run through its delegate; noBackupDirectory(false) keeps the file in the
    // normal database directory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).noBackupDirectory(false).build();
    // The factory supplied in the Room configuration decides which concrete helper is returned.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The four deletes share one transaction, so either every table is emptied or, on an
    // exception, none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `quiz_details`");
      _db.execSQL("DELETE FROM `mock_test`");
      _db.execSQL("DELETE FROM `mock_test_questions`");
      _db.execSQL("DELETE FROM `word_favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the four DAO classes maps to an empty list, meaning none of them needs a type
    // converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(QuizDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(MockTestDao.class, Collections.emptyList());
    _typeConvertersMap.put(MockTestQuestionsDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty; the four names must match the
    // created tables for change notifications to reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quiz_details","mock_test","mock_test_questions","word_favorite");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migration steps are returned, matching the empty set of required specs in getRequiredAutoMigrationSpecs().
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call.
    final Set<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecs = new HashSet<>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  public FavoriteDao quizDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside synchronized stops two threads that both saw null from building two instances.
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new FavoriteDaoImpl(this);
        }
        return _quizDao;
      }
    }
  }
}
