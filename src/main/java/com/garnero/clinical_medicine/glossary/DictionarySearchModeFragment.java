/*
 * Lists dictionary words in one of three modes chosen by its arguments, and starts a fresh
 * background load each time its view is created. The loader reaches the fragment through a Holder,
 * and its results arrive through handler on the main thread; onDestroyView drops anything still
 * queued. Typing in search mode updates query and asks the adapter to refresh, and the adapter
 * rereads query and favoritesOnly from this fragment.
 */
package com.garnero.clinical_medicine.glossary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.FavoriteRepository;

import com.garnero.clinical_medicine.R;

import databinding.FragmentDictionarySearchModeBinding;

import dictionary.GlossaryAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import viewmodel.QuestionState;

/**
 * A list of dictionary words, loaded by DictionaryLoader off the main thread. Without arguments it
 * is the search mode: all words, narrowed to those starting with the typed text. With "letter" it
 * is an A-Z page of that letter's words; with "favorites" it lists the favourite words.
 */
public class DictionarySearchModeFragment extends Fragment {

    public static final String LETTER = "letter";
    public static final String FAVORITES = "favorites";

    /** What DictionaryLoader fills and posts back to. */
    public static class Holder {
        public final DictionarySearchModeFragment fragment;

        public Holder(DictionarySearchModeFragment fragment) {
            this.fragment = fragment;
        }
    }

    public FragmentDictionarySearchModeBinding binding;
    /**
     * Cleared before every load, so a recreated view never shows words twice.
     */
    public final List<Glossary> glossaries = new ArrayList<>();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until the loaded list is set up. The text watcher skips refresh until then, but the
     * query it stores is still used by the adapter's first refresh.
     */
    public GlossaryAdapter adapter;
    /** Where the word favourites are written. */
    public FavoriteRepository favoriteRepository;
    /** The ids of the favourite words, newest first. */
    public final Set<Integer> favoriteIds = new LinkedHashSet<>();
    /**
     * An empty query matches every word, because every word starts with the empty prefix.
     */
    public String query = "";
    public boolean favoritesOnly;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary_search_mode, container, false);
        binding = new FragmentDictionarySearchModeBinding((LinearLayout) view,
                (EditText) view.findViewById(R.id.search_word), (RecyclerView) view.findViewById(R.id.recyclerView),
                (ProgressBar) view.findViewById(R.id.progress), (TextView) view.findViewById(R.id.empty_view));
        favoriteRepository = new FavoriteRepository(requireActivity().getApplication());

        Bundle arguments = getArguments();
        // A missing argument bundle or a missing key reads as false.
        favoritesOnly = arguments != null && arguments.getBoolean(FAVORITES);
        if (arguments != null && arguments.containsKey(LETTER)) {
            // A page's query is its letter, for example C. The adapter lowercases both sides, so
            // words starting with c or C both show.
            query = arguments.getString(LETTER);
            binding.searchWord.setVisibility(View.GONE);
        } else {
            QuestionState viewModel = new ViewModelProvider(requireActivity()).get(QuestionState.class);
            // Lettered pages skip this branch, so only the search and favourites modes set the
            // toolbar title.
            viewModel.toolbar.setTitle(favoritesOnly ? "Favorite Words" : "Search Mode");
            // The favourites list has no search field, because refresh ignores query in that mode.
            binding.searchWord.setVisibility(favoritesOnly ? View.GONE : View.VISIBLE);
        }
        // Only the search mode follows the field: a page or the favourites keep their query when the
        // hidden field's state comes back.
        if (binding.searchWord.getVisibility() == View.VISIBLE) {
            binding.searchWord.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each keystroke replaces query as a whole and rebuilds the shown list.
                    query = s.toString();
                    if (adapter != null) {
                        adapter.refresh();
                    }
                }
            });
        }

        // A view created again, back from another screen, loads the list again.
        glossaries.clear();
        // Shown before the thread starts, so the spinner covers the whole load.
        setLoadingVisibility(View.VISIBLE);
        // Each view creation starts its own loader thread, which reaches the fragment only through
        // the Holder.
        new Thread(new DictionaryLoader(new Holder(this))).start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A list that finishes loading after its view is gone is not set up
        handler.removeCallbacksAndMessages(null);
    }

    public void setLoadingVisibility(int visibility) {
        binding.progress.setVisibility(visibility);
    }
}
