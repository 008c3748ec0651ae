/*
 * Holds the views that DictionarySearchModeFragment collects by hand after inflating: the search
 * field, the list, the progress bar and the text shown when no word matches.
 */
package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_dictionary_search_mode.
 */
public final class FragmentDictionarySearchModeBinding {

    public final LinearLayout rootView;
    public final EditText searchWord;
    public final RecyclerView recyclerView;
    public final ProgressBar progress;
    /**
     * GlossaryAdapter makes this visible whenever its shown list is empty and hides it otherwise.
     */
    public final TextView emptyView;

    public FragmentDictionarySearchModeBinding(LinearLayout rootView, EditText searchWord, RecyclerView recyclerView,
                                               ProgressBar progress, TextView emptyView) {
        this.rootView = rootView;
        this.searchWord = searchWord;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.emptyView = emptyView;
    }
}
