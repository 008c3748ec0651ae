/*
 * Drives the question-bookmark screens from the dashboard. Tests bookmark questions through a
 * chapter's detail list, then open either the all-bookmarks list or the chapter-by-chapter list
 * from the bookmarks menu. They check counts, empty views, the table image dialog, and the
 * per-chapter SharedPreferences entries that a heart toggles.
 */
package com.garnero.clinical_medicine;

import static com.garnero.clinical_medicine.AppRun.row;
import static com.garnero.clinical_medicine.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.clinical_medicine.questions.AllFavoriteQuestionsFragment;
import com.garnero.clinical_medicine.questions.CategoryWiseFavoriteQuestionsFragment;
import com.garnero.clinical_medicine.questions.FavoriteQuestionCategoriesFragment;
import com.garnero.clinical_medicine.questions.FavoriteQuestionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import questions.ImageDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * JUnit makes a new instance per test method, so every test starts with a freshly launched app
     * and database.
     */
    final AppRun app = new AppRun();

    /** Bookmarks a question through the chapter's heart, then goes back to the dashboard. */
    void bookmark(int chapter, int question) {
        // Chapter and question are zero-based list positions: dashboard, chapter list, chapter
        // detail, then the row's heart. The two backs return to the dashboard.
        app.click(R.id.cardViewQuestionAnswers);
        app.click(row(app.list(R.id.recycler_questions_category), chapter));
        app.click(row(app.list(R.id.recycler_questions_detail), question).findViewById(R.id.imageViewFavorite));
        app.back();
        app.back();
    }

    void openMenu(int button) {
        app.click(R.id.cardViewFavoriteQuestions);
        app.click(button);
    }

    /**
     * Finds a row by its question text rather than by position, and fails the test if no row
     * matches.
     */
    static View rowWithQuestion(RecyclerView list, String question) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.textViewQuestion).equals(question)) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row " + question);
    }

    @Test
    public void theMenuOffersBothBookmarkLists() {
        app.click(R.id.cardViewFavoriteQuestions);
        assertTrue(app.shown() instanceof FavoriteQuestionsFragment);
        assertEquals("Question Bookmarks", app.title());
        assertEquals("All Bookmarks", ((Button) app.activity.findViewById(R.id.buttonAllFavoriteQuestions)).getText());
        assertEquals("Bookmarks by Chapter",
                ((Button) app.activity.findViewById(R.id.buttonCategoryWiseFavoriteQuestions)).getText());
    }

    @Test
    public void allBookmarksListsEveryChapterAndUnbookmarksInTheRightOne() {
        bookmark(0, 0);
        bookmark(1, 2);
        openMenu(R.id.buttonAllFavoriteQuestions);
        assertTrue(app.shown() instanceof AllFavoriteQuestionsFragment);
        RecyclerView list = app.list(R.id.recycler_category_wise_favorite_mcqs);
        // One bookmark from each of two chapters gives two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, app.activity.findViewById(R.id.empty_view).getVisibility());

        View sickle = rowWithQuestion(list, "What does a blood film show in sickle cell disease?");
        // The table icon opens the image in an ImageDialogFragment.
        app.click(sickle.findViewById(R.id.imageViewTable));
        assertTrue(app.activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ImageDialogFragment));

        app.click(sickle.findViewById(R.id.imageViewFavorite));
        // Chapter position 1 is chapter2.txt, and question position 2 is stored under key "3".
        // After the unbookmark both it and the chapter's count read 0. The default of 1 means a
        // missing key fails the check.
        assertEquals(0, app.activity.getSharedPreferences("chapter2.txt", 0).getInt("3", 1));
        assertEquals(0, app.activity.getSharedPreferences("chapter2.txt", 0).getInt("total_questions_in_category", 1));
        // The other bookmark, chapter position 0 and question position 0, stays as key "1" of
        // chapter1.txt; the default of 0 makes a missing key fail.
        assertEquals(1, app.activity.getSharedPreferences("chapter1.txt", 0).getInt("1", 0));
    }

    @Test
    public void allBookmarksShowsTheEmptyTextWithoutBookmarks() {
        openMenu(R.id.buttonAllFavoriteQuestions);
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, app.activity.findViewById(R.id.recycler_category_wise_favorite_mcqs).getVisibility());
    }

    @Test
    public void bookmarksByChapterOpenThatChaptersBookmarks() {
        // Both bookmarks are in chapter position 2, so the chapter list has a single entry.
        bookmark(2, 1);
        bookmark(2, 2);
        openMenu(R.id.buttonCategoryWiseFavoriteQuestions);
        assertTrue(app.shown() instanceof FavoriteQuestionCategoriesFragment);
        RecyclerView chapters = app.list(R.id.recycler_favorite_categories);
        assertEquals(1, chapters.getAdapter().getItemCount());
        assertEquals("Clinical Immunology", text(row(chapters, 0), R.id.tv_item_facts_category));

        app.click(row(chapters, 0));
        assertTrue(app.shown() instanceof CategoryWiseFavoriteQuestionsFragment);
        assertEquals("Clinical Immunology", app.title());
        RecyclerView questions = app.list(R.id.recycler_category_wise_favorite_mcqs);
        assertEquals(2, questions.getAdapter().getItemCount());
        // Row 0 of that chapter's bookmarks.
        assertEquals("What is the first treatment of anaphylaxis?", text(row(questions, 0), R.id.textViewQuestion));
    }

    @Test
    public void bookmarksByChapterShowsTheEmptyTextWithoutBookmarks() {
        openMenu(R.id.buttonCategoryWiseFavoriteQuestions);
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, app.activity.findViewById(R.id.recycler_favorite_categories).getVisibility());
    }
}
