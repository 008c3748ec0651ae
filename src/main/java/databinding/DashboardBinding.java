/*
 * Holds the dashboard layout's scroll root and its four cards, so callers reach them without
 * repeated view lookups.
 */
package databinding;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/**
 * Views of dashboard_design_two.
 */
public final class DashboardBinding {

    public final NestedScrollView rootView;
    public final CardView cardViewDictionary;
    public final CardView cardViewFavoriteQuestions;
    public final CardView cardViewFavoriteWords;
    public final CardView cardViewQuestionAnswers;

    public DashboardBinding(NestedScrollView rootView, CardView cardViewDictionary, CardView cardViewFavoriteQuestions,
                            CardView cardViewFavoriteWords, CardView cardViewQuestionAnswers) {
        this.rootView = rootView;
        this.cardViewDictionary = cardViewDictionary;
        this.cardViewFavoriteQuestions = cardViewFavoriteQuestions;
        this.cardViewFavoriteWords = cardViewFavoriteWords;
        this.cardViewQuestionAnswers = cardViewQuestionAnswers;
    }
}
