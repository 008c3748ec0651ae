/*
 * Drives the dictionary from the dashboard. It covers the two-mode menu, the A-Z tabs whose pages
 * are DictionarySearchModeFragments, search filtering, and marking and unmarking favorite words.
 * Word lists fill on the app's own threads, so tests wait with AppRun.settle before reading a
 * fragment's adapter. Favorite rows are counted straight from the word_favorite table.
 */
package com.garnero.clinical_medicine;

import static com.garnero.clinical_medicine.AppRun.row;
import static com.garnero.clinical_medicine.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnero.clinical_medicine.db.QuizDatabase;
import com.garnero.clinical_medicine.glossary.DictionaryModesFragment;
import com.garnero.clinical_medicine.glossary.DictionarySearchModeFragment;
import com.garnero.clinical_medicine.glossary.GlossaryFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dictionary.GlossaryPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    final AppRun app = new AppRun();

    /** The word list of a DictionarySearchModeFragment, once DictionaryLoader has filled it. */
    RecyclerView words(DictionarySearchModeFragment fragment) throws InterruptedException {
        // The adapter is set only once the loader has delivered, so its presence marks the list as
        // ready.
        AppRun.settle(() -> fragment.adapter != null);
        return AppRun.laidOut(fragment.binding.recyclerView);
    }

    DictionarySearchModeFragment openSearch() {
        app.click(R.id.cardViewDictionary);
        app.click(R.id.buttonSearchMode);
        return (DictionarySearchModeFragment) app.shown();
    }

    /**
     * Counts rows on its own thread, because Room refuses queries on the main thread unless told
     * to allow them. The count stays -1 if the query fails.
     */
    int favoriteRows() throws InterruptedException {
        int[] count = {-1};
        Thread reader = new Thread(() -> {
            try (Cursor rows = QuizDatabase.instance.query("SELECT * FROM word_favorite", null)) {
                count[0] = rows.getCount();
            }
        });
        reader.start();
        reader.join();
        return count[0];
    }

    @Test
    public void theDictionaryCardOffersBothModes() {
        app.click(R.id.cardViewDictionary);
        assertTrue(app.shown() instanceof DictionaryModesFragment);
        assertEquals("Dictionary", app.title());
        assertEquals("A-Z Mode", ((Button) app.activity.findViewById(R.id.buttonAlphabeticalMode)).getText());
        assertEquals("Search Mode", ((Button) app.activity.findViewById(R.id.buttonSearchMode)).getText());
    }

    @Test
    public void theAZModePagesByLetterAndKeepsTheTab() throws InterruptedException {
        app.click(R.id.cardViewDictionary);
        app.click(R.id.buttonAlphabeticalMode);
        assertTrue(app.shown() instanceof GlossaryFragment);
        assertEquals("A-Z Mode", app.title());
        TabLayout tabs = app.activity.findViewById(R.id.tabs);
        ViewPager pager = app.activity.findViewById(R.id.view_pager);
        // Twenty-six tabs, with "C" at index 2.
        assertEquals(26, tabs.getTabCount());
        assertEquals("C", tabs.getTabAt(2).getText().toString());

        tabs.getTabAt(2).select();
        AppRun.idle();
        RecyclerView c = words(page(pager));
        // Page C lists three words, Cyanosis first.
        assertEquals(3, c.getAdapter().getItemCount());
        assertEquals("Cyanosis", text(row(c, 0), R.id.textViewWord));
        assertEquals("Blue skin from low oxygen.", text(row(c, 0), R.id.textViewMeaning));

        // The pager is moved while the activity is paused. After resume it is back on index 2, so
        // the chosen tab is restored.
        app.controller.pause();
        pager.setCurrentItem(0);
        app.controller.resume();
        AppRun.idle();
        assertEquals(2, pager.getCurrentItem());

        app.click(R.id.fabFavoriteWords);
        assertEquals(R.id.favoriteWordsFragment, app.destination());

        // back on the tabs, the page lists its words once
        app.back();
        // Going back rebuilds the view, so the old pager reference is stale.
        pager = app.activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        AppRun.idle();
        DictionarySearchModeFragment again = page(pager);
        // Waiting for all three rows catches a page that lists its words twice or not at all.
        AppRun.settle(() -> again.adapter != null && again.adapter.shown.size() >= 3);
        assertEquals(3, words(again).getAdapter().getItemCount());
    }

    static DictionarySearchModeFragment page(ViewPager pager) {
        GlossaryPagerAdapter adapter = (GlossaryPagerAdapter) pager.getAdapter();
        // instantiateItem hands back the fragment already made for that position.
        return (DictionarySearchModeFragment) adapter.instantiateItem(pager, pager.getCurrentItem());
    }

    @Test
    public void searchModeLoadsAllWordsThenFindsOne() throws InterruptedException {
        DictionarySearchModeFragment search = openSearch();
        assertEquals("Search Mode", app.title());
        RecyclerView list = words(search);
        assertEquals(View.GONE, search.binding.progress.getVisibility());
        // With no search text, all 42 words are listed and the progress bar is hidden.
        assertEquals(42, list.getAdapter().getItemCount());

        ((EditText) app.activity.findViewById(R.id.search_word)).setText("syn");
        // The adapter is already set, so this mostly runs queued work after the text change.
        list = words(search);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Syncope", text(row(list, 0), R.id.textViewWord));

        ((EditText) app.activity.findViewById(R.id.search_word)).setText("xyz");
        // No word matches "xyz", so the list is empty and the empty view shows.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.binding.emptyView.getVisibility());
    }

    @Test
    public void aWordsHeartMarksItAFavourite() throws InterruptedException {
        RecyclerView list = words(openSearch());
        // The word at position 5 has id 6, as the last assertion checks.
        app.click(row(list, 5).findViewById(R.id.imageViewFavoriteWord));
        // There is no condition to poll, so this waits the full four seconds for the insert on the
        // app's threads.
        AppRun.settle(() -> false);
        // one row: nothing left over from another test
        assertEquals(1, favoriteRows());
        assertTrue(((DictionarySearchModeFragment) app.shown()).favoriteIds.contains(6));
    }

    @Test
    public void theFavouriteWordsScreenListsNewestFirstAndUnmarks() throws InterruptedException {
        app.click(R.id.cardViewFavoriteWords);
        DictionarySearchModeFragment empty = (DictionarySearchModeFragment) app.shown();
        assertEquals("Favorite Words", app.title());
        // none: nothing left over from another test
        assertEquals(0, words(empty).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());
        app.back();

        RecyclerView list = words(openSearch());
        // Row 0 is Abscess and row 9 is Cirrhosis. Cirrhosis is marked later, so it must come
        // first in the favorites.
        app.click(row(list, 0).findViewById(R.id.imageViewFavoriteWord));
        AppRun.settle(() -> false);
        // Fetched again from the shown fragment, in case the list was rebuilt after the first
        // mark.
        app.click(row(words((DictionarySearchModeFragment) app.shown()), 9).findViewById(R.id.imageViewFavoriteWord));
        app.back();
        app.back();

        app.click(R.id.cardViewFavoriteWords);
        DictionarySearchModeFragment favorites = (DictionarySearchModeFragment) app.shown();
        // Waits until both favorites are loaded.
        AppRun.settle(() -> favorites.adapter != null && favorites.adapter.getItemCount() == 2);
        list = words(favorites);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Cirrhosis", text(row(list, 0), R.id.textViewWord));
        assertEquals("Abscess", text(row(list, 1), R.id.textViewWord));
        assertEquals(View.GONE, favorites.binding.emptyView.getVisibility());

        // Unmarking Cirrhosis deletes its row and leaves only Abscess, both in the table and in
        // the list.
        app.click(row(list, 0).findViewById(R.id.imageViewFavoriteWord));
        AppRun.settle(() -> false);
        assertEquals(1, favoriteRows());
        list = words(favorites);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Abscess", text(row(list, 0), R.id.textViewWord));

        app.back();
        // A single back leaves the favorites screen for the dashboard.
        assertEquals(R.id.dashboardFragment, app.destination());
    }
}
