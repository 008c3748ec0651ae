/*
 * Robolectric check that launching the app ends on the dashboard, with the toolbar visible, the
 * app title shown, and the four home cards displayed with their titles.
 */
package com.garnero.clinical_medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.garnero.clinical_medicine.ui.home.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToTheDashboardUnderTheToolbar() {
        AppRun app = new AppRun();
        // Prints app.screen() to standard output for reading in the test log; it asserts nothing.
        System.out.print(app.screen());
        assertTrue(app.shown() instanceof DashboardFragment);
        Toolbar toolbar = app.activity.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("Clinical Medicine", app.title());
        // cards and words are parallel arrays: the card at index i must show words[i] in its first
        // child, and that child must be a TextView or the cast fails. isShown() also requires
        // every ancestor to be visible.
        int[] cards = {R.id.cardViewQuestionAnswers, R.id.cardViewFavoriteQuestions, R.id.cardViewDictionary,
                R.id.cardViewFavoriteWords};
        String[] words = {"Questions & Answers", "Question Bookmarks", "Medical Dictionary", "Favorite Words"};
        for (int i = 0; i < cards.length; i++) {
            CardView card = app.activity.findViewById(cards[i]);
            assertTrue(card.isShown());
            assertEquals(words[i], ((TextView) card.getChildAt(0)).getText().toString());
        }
    }
}
