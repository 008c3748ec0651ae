/*
 * Holds the favourite-categories layout's root, its list, and the text shown when that list is
 * empty.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_favorite_question_categories.
 */
public final class FragmentFavoriteCategoriesBinding {

    public final FrameLayout rootView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public FragmentFavoriteCategoriesBinding(FrameLayout rootView, TextView emptyView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
