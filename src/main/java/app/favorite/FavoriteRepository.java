/*
 * Builds the shared QuizDatabase on first use while holding a lock on its class, so concurrent
 * constructors create at most one instance. It then takes that database's quizDao as the favorites
 * DAO. The single-thread executor runs submitted work one task at a time, in submission order.
 */
package app.favorite;

import android.app.Application;

import androidx.room.Room;

import com.garnero.clinical_medicine.db.QuizDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FavoriteRepository {

    public FavoriteDao dao;
    public Executor executor = Executors.newSingleThreadExecutor();

    public FavoriteRepository(Application application) {
        QuizDatabase db;
        // Lazily create the shared database instance
        synchronized (QuizDatabase.class) {
            if (QuizDatabase.instance == null) {
                QuizDatabase.instance = Room.databaseBuilder(application.getApplicationContext(), QuizDatabase.class, "data").build();
            }
            db = QuizDatabase.instance;
        }
        dao = db.quizDao();

    }
}
