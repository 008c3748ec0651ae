/*
 * Robolectric tests for the question bank: the chapter list, a chapter's question list, the
 * paid-chapter gate, search highlighting, bookmarks, the swipeable full-detail view and the image
 * dialog. Each test gets a new AppRun and drives it by clicks, starting from the dashboard card
 * that opens the chapter list. Bookmarks are read back from SharedPreferences files named after
 * the chapter, such as chapter1.txt for position 0. In those files each question's 1-based number
 * is a key holding 1 or 0, and total_questions_in_category holds the running count.
 */
package com.garnero.clinical_medicine;

import static com.garnero.clinical_medicine.AppRun.row;
import static com.garnero.clinical_medicine.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnero.clinical_medicine.questions.QuestionFullDetailFragment;
import com.garnero.clinical_medicine.questions.QuestionsCategoryFragment;
import com.garnero.clinical_medicine.questions.QuestionsDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import access.AccessChecker;
import questions.ImageDialogFragment;
import questions.QuestionPagerAdapter;
import store.PlayStore;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    final AppRun app = new AppRun();

    /** Opens the chapter list, then the chapter at position. */
    RecyclerView openChapter(int position) {
        app.click(R.id.cardViewQuestionAnswers);
        app.click(row(app.list(R.id.recycler_questions_category), position));
        return app.list(R.id.recycler_questions_detail);
    }

    SharedPreferences prefs(String chapter) {
        // Mode 0 is Context.MODE_PRIVATE. The name is the chapter's file name, for example
        // chapter1.txt for the chapter at position 0.
        return app.activity.getSharedPreferences(chapter, 0);
    }

    @Test
    public void theChapterListShowsTheNumberedChapters() {
        app.click(R.id.cardViewQuestionAnswers);
        assertTrue(app.shown() instanceof QuestionsCategoryFragment);
        assertEquals("Clinical Medicine", app.title());
        RecyclerView chapters = app.list(R.id.recycler_questions_category);
        // There are 23 chapters. The counter column is 1-based, so row 0 shows "1" and row 10 is
        // the eleventh chapter.
        assertEquals(23, chapters.getAdapter().getItemCount());
        assertEquals("1", text(row(chapters, 0), R.id.tv_item_questions_category_counter));
        assertEquals("Ethics & Communication", text(row(chapters, 0), R.id.tv_item_questions_category));
        assertEquals("Renal Disease", text(row(chapters, 10), R.id.tv_item_questions_category));
    }

    @Test
    public void aChapterShowsItsDecryptedQuestions() {
        RecyclerView questions = openChapter(1);
        assertTrue(app.shown() instanceof QuestionsDetailFragment);
        assertEquals("Molecular Cell Biology & Genetic Disorders", app.title());
        // Position 1 opens the second chapter, which has 3 questions. Only the third of them (row
        // 2) carries a table image, so imageViewTable is GONE on row 0 and VISIBLE on row 2.
        assertEquals(3, questions.getAdapter().getItemCount());
        View first = row(questions, 0);
        assertEquals("1", text(first, R.id.tv_question_counter));
        assertEquals("What is the inheritance of cystic fibrosis?", text(first, R.id.textViewQuestion));
        assertEquals("Autosomal recessive.", text(first, R.id.textViewAnswer));
        assertEquals(View.GONE, first.findViewById(R.id.imageViewTable).getVisibility());
        assertEquals(View.VISIBLE, row(questions, 2).findViewById(R.id.imageViewTable).getVisibility());
    }

    @Test
    public void chaptersPastTheThirdOpenOnlyWhenPaid() {
        app.click(R.id.cardViewQuestionAnswers);
        app.click(row(app.list(R.id.recycler_questions_category), 2));
        // Positions 0 to 2 open freely; back() returns to the chapter list so the next click can
        // be made on it.
        assertEquals(R.id.questionsDetailFragment, app.destination());
        app.back();

        app.click(row(app.list(R.id.recycler_questions_category), 3));
        // Position 3 is the fourth chapter: without a purchase, the click leaves the destination
        // on the chapter list.
        assertEquals(R.id.questionsCategoryFragment, app.destination());

        // Recording FULL_ACCESS_PRODUCT through the PlayStore test hook makes the same click open
        // the chapter without reopening the list.
        PlayStore.markPaidForTest(app.activity, AccessChecker.FULL_ACCESS_PRODUCT);
        app.click(row(app.list(R.id.recycler_questions_category), 3));
        assertEquals(R.id.questionsDetailFragment, app.destination());
        assertEquals("Infectious Diseases, Tropical Medicine & Sexually Transmitted Infection", app.title());
    }

    @Test
    public void searchFiltersAndHighlightsTheQuestions() throws InterruptedException {
        RecyclerView questions = openChapter(0);
        Toolbar toolbar = app.activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.menu_search).isVisible());
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();

        // setQuery with submit false only changes the text. AppRun.settle is handed the expected
        // item count as its condition before the adapter is read.
        search.setQuery("CONSENT", false);
        AppRun.settle(() -> questions.getAdapter().getItemCount() == 1);
        assertEquals(1, questions.getAdapter().getItemCount());
        app.list(R.id.recycler_questions_detail);
        Spanned question = (Spanned) ((TextView) row(questions, 0).findViewById(R.id.textViewQuestion)).getText();
        assertEquals("What makes consent valid?", question.toString());
        // The query is upper case but the text is lower case, and exactly one ForegroundColorSpan
        // covers "consent". So matching ignores case, and the highlight keeps the question's own
        // casing.
        ForegroundColorSpan[] marks = question.getSpans(0, question.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("consent", question.subSequence(question.getSpanStart(marks[0]), question.getSpanEnd(marks[0])).toString());

        search.setQuery("no such words", false);
        AppRun.settle(() -> questions.getAdapter().getItemCount() == 0);
        assertEquals(0, questions.getAdapter().getItemCount());

        // An empty query brings back all 3 questions of the chapter.
        search.setQuery("", false);
        AppRun.settle(() -> questions.getAdapter().getItemCount() == 3);
        assertEquals(3, questions.getAdapter().getItemCount());
    }

    @Test
    public void theHeartTogglesABookmarkAndKeepsTheCount() {
        RecyclerView questions = openChapter(0);
        View heart = row(questions, 1).findViewById(R.id.imageViewFavorite);
        // Row 1 is question 2, so its flag is stored under key "2". Each getInt default is the
        // opposite of the expected value, so a missing key fails the assert instead of passing by
        // default.
        app.click(heart);
        assertEquals(1, prefs("chapter1.txt").getInt("2", 0));
        assertEquals(1, prefs("chapter1.txt").getInt("total_questions_in_category", 0));
        app.click(heart);
        assertEquals(0, prefs("chapter1.txt").getInt("2", 1));
        assertEquals(0, prefs("chapter1.txt").getInt("total_questions_in_category", -1));
    }

    @Test
    public void theBookmarkCountNeverGoesBelowZero() {
        // Seeds question 1 as bookmarked while its total is already 0. commit() writes
        // synchronously before the chapter opens. Unbookmarking would then take the count to -1,
        // and the asserts require it to stay at 0.
        prefs("chapter1.txt").edit().putInt("1", 1).putInt("total_questions_in_category", 0).commit();
        RecyclerView questions = openChapter(0);
        app.click(row(questions, 0).findViewById(R.id.imageViewFavorite));
        assertEquals(0, prefs("chapter1.txt").getInt("1", 1));
        assertEquals(0, prefs("chapter1.txt").getInt("total_questions_in_category", -1));
    }

    @Test
    public void tappingAQuestionOpensTheFullDetailThatSwipesAndBookmarks() {
        RecyclerView questions = openChapter(0);
        // Tapping row 1 opens the pager on item 1, whose counter reads "2/3" (position + 1 over
        // the chapter's 3 questions).
        app.click(row(questions, 1));
        assertTrue(app.shown() instanceof QuestionFullDetailFragment);
        ViewPager pager = app.shown().requireView().findViewById(R.id.view_pager_question_full_detail);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(page(pager), R.id.tvQuestionCounterFullDetail));
        assertEquals("What makes consent valid?", text(page(pager), R.id.textViewQuestionFullDetail));

        pager.setCurrentItem(2);
        // The page is read only after AppRun.idle(). The bookmark made there lands under key "3"
        // of the same chapter file.
        AppRun.idle();
        assertEquals("3/3", text(page(pager), R.id.tvQuestionCounterFullDetail));
        app.click(page(pager).findViewById(R.id.imageViewFavoritePlaceholder));
        assertEquals(1, prefs("chapter1.txt").getInt("3", 0));
        assertEquals(1, prefs("chapter1.txt").getInt("total_questions_in_category", 0));
    }

    static View page(ViewPager pager) {
        // Takes the fragment the adapter gives for the current position and returns its view;
        // requireView throws IllegalStateException if that fragment has no view yet.
        QuestionPagerAdapter adapter = (QuestionPagerAdapter) pager.getAdapter();
        return ((Fragment) adapter.instantiateItem(pager, pager.getCurrentItem())).requireView();
    }

    @Test
    public void tappingAnAnswerImageOpensItFullScreenUntilClosed() {
        RecyclerView questions = openChapter(1);
        app.click(row(questions, 2).findViewById(R.id.imageViewTable));
        // The dialog is found among the activity's support fragments by its type; if none is
        // present, the null fails the assertNotNull below.
        ImageDialogFragment dialog = (ImageDialogFragment) app.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageDialogFragment).findFirst().orElse(null);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // Row 2 of the second chapter is the one with a table image, and the dialog is told which
        // figure to show through its figure_name argument.
        assertEquals("figure_blood_film.png", dialog.getArguments().getString("figure_name"));
        assertNotNull(dialog.requireView().findViewById(R.id.photo_view));

        // After the close button, the fragment is no longer added and getDialog() returns null, so
        // the dialog was dismissed and not merely hidden.
        app.click(dialog.requireView().findViewById(R.id.imageClose));
        assertFalse(dialog.isAdded());
        assertNull(dialog.getDialog());
    }
}
