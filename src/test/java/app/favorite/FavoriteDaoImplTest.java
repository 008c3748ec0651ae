/*
 * Runs FavoriteDao against an in-memory Room database on the test's own thread. Setup seeds four
 * favorites, and each test reads a query through a LiveData observer. Each favorite is rendered as
 * word/category@hour, so one string shows the ordering a query gives.
 */
package app.favorite;

import static org.junit.Assert.assertEquals;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.garnero.clinical_medicine.db.QuizDatabase;

import entity.WordFavorite;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDaoImplTest {

    QuizDatabase db;
    FavoriteDao dao;

    @Before
    public void openDatabase() {
        // Room's queries and LiveData run on the test's thread
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // observeForever requires the main thread, so reporting this thread as main lets
                // the observer register.
                return true;
            }
        });
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QuizDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.quizDao();
        // The seeded rows are 7/2@10, 3/1@12, 5/2@9 and 1/2@11, inserted out of time and id order
        // so each sort is visible.
        LocalDateTime day = LocalDateTime.of(2024, 3, 1, 9, 0);
        dao.insert(new WordFavorite(7, 2, day.plusHours(1)));
        dao.insert(new WordFavorite(3, 1, day.plusHours(3)));
        dao.insert(new WordFavorite(5, 2, day));
        dao.insert(new WordFavorite(1, 2, day.plusHours(2)));
    }

    @After
    public void closeDatabase() {
        db.close();
        // Clearing the delegate keeps the inline executor from leaking into other tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * With the inline executor, the query runs and posts its value before observeForever returns,
     * so the list is filled on return. The observer stays registered, and each later emission
     * clears and refills the same list.
     */
    static List<String> rows(LiveData<List<WordFavorite>> live) {
        List<String> rows = new ArrayList<>();
        live.observeForever(favorites -> {
            rows.clear();
            for (WordFavorite f : favorites) {
                rows.add(f.wordId + "/" + f.categoryId + "@" + f.creationDateTime.getHour());
            }
        });
        return rows;
    }

    @Test
    public void favoritesComeNewestFirst() {
        // Hours 12, 11, 10, 9: newest first.
        assertEquals(List.of("3/1@12", "1/2@11", "7/2@10", "5/2@9"), rows(dao.getFavorites()));
    }

    @Test
    public void byCategoryOrdersByCategoryThenWord() {
        // Category 1 holds only word 3; category 2 then lists words 1, 5 and 7 in ascending order.
        assertEquals(List.of("3/1@12", "1/2@11", "5/2@9", "7/2@10"), rows(dao.getFavoritesByCategory()));
    }

    @Test
    public void byCategoryDescPutsTheHighestCategoryFirst() {
        List<String> categories = new ArrayList<>();
        for (String row : rows(dao.getFavoritesByCategoryDesc())) {
            // Takes the text between '/' and '@'; only the category order is asserted, not the
            // word order within a category.
            categories.add(row.substring(row.indexOf('/') + 1, row.indexOf('@')));
        }
        assertEquals(List.of("2", "2", "2", "1"), categories);
    }

    @Test
    public void removeFavoriteMatchesBothIds() {
        // Neither pair matches a stored row, since word 3 is in category 1 and word 7 in category
        // 2, so all four rows stay.
        dao.removeFavorite(3, 2);
        dao.removeFavorite(7, 1);
        assertEquals(4, rows(dao.getFavorites()).size());
        dao.removeFavorite(7, 2);
        assertEquals(List.of("3/1@12", "1/2@11", "5/2@9"), rows(dao.getFavorites()));
    }
}
