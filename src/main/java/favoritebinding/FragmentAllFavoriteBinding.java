/*
 * Holds the favourite-questions layout's root, its list, and the text shown when that list is
 * empty.
 */
package favoritebinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_category_wise_favorite_questions.
 */
public final class FragmentAllFavoriteBinding {

    public final FrameLayout rootView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public FragmentAllFavoriteBinding(FrameLayout rootView, TextView emptyView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
