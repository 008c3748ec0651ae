package dao;

/**
 * DAO of a table that QuizDatabase_Impl creates; only its class is named there.
 */
public interface MockTestQuestionsDao {
}
