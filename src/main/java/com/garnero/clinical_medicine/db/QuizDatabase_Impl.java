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

import k1.h_2;

import app.favorite.FavoriteDao;
import app.favorite.FavoriteDaoImpl;
import dao.MockTestDao;
import dao.MockTestQuestionsDao;
import dao.QuizDetailsDao;

/**
 * Supplies the open helper that creates, drops and checks four tables, plus one shared
 * FavoriteDao. The table names in c() and the checks below must stay in step.
 */
public final class QuizDatabase_Impl extends QuizDatabase {
  /**
   * Set once under the lock in quizDao(); volatile so the read outside the lock never sees a
   * half-built DAO.
   */
  public volatile FavoriteDao _quizDao;

  @Override
  public n1.c_2 d(androidx.room.a_2 config) {
    final androidx.room.c_2 _openCallback = new androidx.room.c_2(config, new androidx.room.c_2.a_2(1) {
      @Override
      public void a(n1.b_2 _db) {
        _db.e("CREATE TABLE IF NOT EXISTS `quiz_details` (`quiz_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `category_file_name` TEXT, `quiz_type` TEXT, `is_random_mcqs` INTEGER NOT NULL, `number_of_questions` INTEGER NOT NULL, `quiz_time` INTEGER NOT NULL, `negative_marks` REAL NOT NULL, `difficulty` TEXT, `quiz_start_date_time` TEXT, `quiz_finish_date_time` TEXT, `attempted_questions` INTEGER NOT NULL, `unattempted_questions` INTEGER NOT NULL, `skipped_questions` INTEGER NOT NULL, `questions_answered_right` INTEGER NOT NULL, `questions_answered_wrong` INTEGER NOT NULL, `score` REAL NOT NULL, `percentage` REAL NOT NULL, `grade` TEXT)");
        _db.e("CREATE TABLE IF NOT EXISTS `mock_test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mock_test_category_id` INTEGER NOT NULL, `mock_test_title` TEXT, `total_questions` INTEGER NOT NULL, `creation_date_time` TEXT)");
        _db.e("CREATE TABLE IF NOT EXISTS `mock_test_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `mock_test_id` INTEGER NOT NULL)");
        _db.e("CREATE TABLE IF NOT EXISTS `word_favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `creation_date_time` TEXT)");
        _db.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first hash passed with the callback below; a table
        // change needs both updated together.
        _db.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9565497ea5827bd2b357aaf26a9a5ff1')");
      }

      @Override
      public void b(n1.b_2 _db) {
        _db.e("DROP TABLE IF EXISTS `quiz_details`");
        _db.e("DROP TABLE IF EXISTS `mock_test`");
        _db.e("DROP TABLE IF EXISTS `mock_test_questions`");
        _db.e("DROP TABLE IF EXISTS `word_favorite`");
        // Registered callbacks have nothing to do here; they are only checked for null
        if (QuizDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(QuizDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(n1.b_2 _db) {
        if (QuizDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(QuizDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(n1.b_2 _db) {
        // The handle is stored before k(_db) and the callbacks run, so it is already in place for
        // them.
        QuizDatabase_Impl.this.a = _db;
        QuizDatabase_Impl.this.k(_db);
        // Unlike the other steps, each registered callback is invoked here with the opened handle.
        if (QuizDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.g.size(); _i < _size; _i++) {
            QuizDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(n1.b_2 _db) {
      }


      @Override
      public void f(n1.b_2 _db) {
        m1.c_2.a(_db);
      }

      @Override
      public androidx.room.c_2.b_2 g(n1.b_2 _db) {
        // Capacity 20, one per quiz_details column. Entries must mirror the CREATE statement
        // above: NOT NULL columns carry true, and only quiz_id has 1 in the fourth argument.
        final HashMap<String, m1.d_2.a_2> _columnsQuizDetails = new HashMap<>(20);
        _columnsQuizDetails.put("quiz_id", new m1.d_2.a_2("quiz_id", "INTEGER", true, 1, null, 1));
        _columnsQuizDetails.put("category_id", new m1.d_2.a_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("title", new m1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("category_file_name", new m1.d_2.a_2("category_file_name", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_type", new m1.d_2.a_2("quiz_type", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("is_random_mcqs", new m1.d_2.a_2("is_random_mcqs", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("number_of_questions", new m1.d_2.a_2("number_of_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("quiz_time", new m1.d_2.a_2("quiz_time", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("negative_marks", new m1.d_2.a_2("negative_marks", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("difficulty", new m1.d_2.a_2("difficulty", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_start_date_time", new m1.d_2.a_2("quiz_start_date_time", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_finish_date_time", new m1.d_2.a_2("quiz_finish_date_time", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("attempted_questions", new m1.d_2.a_2("attempted_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("unattempted_questions", new m1.d_2.a_2("unattempted_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("skipped_questions", new m1.d_2.a_2("skipped_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("questions_answered_right", new m1.d_2.a_2("questions_answered_right", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("questions_answered_wrong", new m1.d_2.a_2("questions_answered_wrong", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("score", new m1.d_2.a_2("score", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("percentage", new m1.d_2.a_2("percentage", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("grade", new m1.d_2.a_2("grade", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected; adding either to a table means adding it to
        // these sets too.
        final HashSet<m1.d_2.b_2> _foreignKeysQuizDetails = new HashSet<>(0);
        final HashSet<m1.d_2.d_3> _indicesQuizDetails = new HashSet<>(0);
        final m1.d_2 _infoQuizDetails = new m1.d_2("quiz_details", _columnsQuizDetails, _foreignKeysQuizDetails, _indicesQuizDetails);
        final m1.d_2 _existingQuizDetails = m1.d_2.a(_db, "quiz_details");
        // On mismatch the result is invalid and names the table, its entity class and both
        // layouts; later tables go unchecked.
        if (!_infoQuizDetails.equals(_existingQuizDetails)) {
          return new androidx.room.c_2.b_2(false, "quiz_details(com.garnero.clinical_medicine.db.QuizDetails).\n"
                  + " Expected:\n" + _infoQuizDetails + "\n"
                  + " Found:\n" + _existingQuizDetails);
        }
        // Capacity 5, one per mock_test column; id is its only key column.
        final HashMap<String, m1.d_2.a_2> _columnsMockTest = new HashMap<>(5);
        _columnsMockTest.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMockTest.put("mock_test_category_id", new m1.d_2.a_2("mock_test_category_id", "INTEGER", true, 0, null, 1));
        _columnsMockTest.put("mock_test_title", new m1.d_2.a_2("mock_test_title", "TEXT", false, 0, null, 1));
        _columnsMockTest.put("total_questions", new m1.d_2.a_2("total_questions", "INTEGER", true, 0, null, 1));
        _columnsMockTest.put("creation_date_time", new m1.d_2.a_2("creation_date_time", "TEXT", false, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysMockTest = new HashSet<>(0);
        final HashSet<m1.d_2.d_3> _indicesMockTest = new HashSet<>(0);
        final m1.d_2 _infoMockTest = new m1.d_2("mock_test", _columnsMockTest, _foreignKeysMockTest, _indicesMockTest);
        final m1.d_2 _existingMockTest = m1.d_2.a(_db, "mock_test");
        if (!_infoMockTest.equals(_existingMockTest)) {
          return new androidx.room.c_2.b_2(false, "mock_test(com.garnero.clinical_medicine.db.entity.MockTestEntity).\n"
                  + " Expected:\n" + _infoMockTest + "\n"
                  + " Found:\n" + _existingMockTest);
        }
        // Capacities of 4 here and for word_favorite match their four columns.
        final HashMap<String, m1.d_2.a_2> _columnsMockTestQuestions = new HashMap<>(4);
        _columnsMockTestQuestions.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMockTestQuestions.put("category_id", new m1.d_2.a_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsMockTestQuestions.put("question_id", new m1.d_2.a_2("question_id", "INTEGER", true, 0, null, 1));
        _columnsMockTestQuestions.put("mock_test_id", new m1.d_2.a_2("mock_test_id", "INTEGER", true, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysMockTestQuestions = new HashSet<>(0);
        final HashSet<m1.d_2.d_3> _indicesMockTestQuestions = new HashSet<>(0);
        final m1.d_2 _infoMockTestQuestions = new m1.d_2("mock_test_questions", _columnsMockTestQuestions, _foreignKeysMockTestQuestions, _indicesMockTestQuestions);
        final m1.d_2 _existingMockTestQuestions = m1.d_2.a(_db, "mock_test_questions");
        if (!_infoMockTestQuestions.equals(_existingMockTestQuestions)) {
          return new androidx.room.c_2.b_2(false, "mock_test_questions(com.garnero.clinical_medicine.db.entity.MockTestQuestionsEntity).\n"
                  + " Expected:\n" + _infoMockTestQuestions + "\n"
                  + " Found:\n" + _existingMockTestQuestions);
        }
        final HashMap<String, m1.d_2.a_2> _columnsWordFavorite = new HashMap<>(4);
        _columnsWordFavorite.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWordFavorite.put("word_id", new m1.d_2.a_2("word_id", "INTEGER", true, 0, null, 1));
        _columnsWordFavorite.put("category_id", new m1.d_2.a_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsWordFavorite.put("creation_date_time", new m1.d_2.a_2("creation_date_time", "TEXT", false, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysWordFavorite = new HashSet<>(0);
        final HashSet<m1.d_2.d_3> _indicesWordFavorite = new HashSet<>(0);
        final m1.d_2 _infoWordFavorite = new m1.d_2("word_favorite", _columnsWordFavorite, _foreignKeysWordFavorite, _indicesWordFavorite);
        final m1.d_2 _existingWordFavorite = m1.d_2.a(_db, "word_favorite");
        if (!_infoWordFavorite.equals(_existingWordFavorite)) {
          return new androidx.room.c_2.b_2(false, "word_favorite(com.garnero.clinical_medicine.db.entity.WordFavoriteEntity).\n"
                  + " Expected:\n" + _infoWordFavorite + "\n"
                  + " Found:\n" + _existingWordFavorite);
        }
        // Reached only when all four tables matched.
        return new androidx.room.c_2.b_2(true, null);
      }
    }, "9565497ea5827bd2b357aaf26a9a5ff1", "af186da7a8464c2b6fea0d787265a069");
    final Context _context = config.b;
    final String _name = config.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n1.c_2.b_2 _sqliteConfig = new n1.c_2.b_2(_context, _name, _openCallback, false);
    final n1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(QuizDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(MockTestDao.class, Collections.emptyList());
    _typeConvertersMap.put(MockTestQuestionsDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public h_2 c() {
    // No shadow tables or views. The table names passed must be the same four created above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, "quiz_details","mock_test","mock_test_questions","word_favorite");
  }

  @Override
  public List<l1.b_2> e(
      final Map<Class<? extends l1.a_2>, l1.a_2> autoMigrationSpecs) {
    // No automatic migration steps are returned, matching the empty set of required specs in f().
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends l1.a_2>> f() {
    final Set<Class<? extends l1.a_2>> _requiredAutoMigrationSpecs = new HashSet<>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  public FavoriteDao quizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      // The second null check under the lock stops two threads that both saw null from each
      // building a DAO; all callers then share one instance.
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new FavoriteDaoImpl(this);
        }
        return _quizDao;
      }
    }
  }
}
