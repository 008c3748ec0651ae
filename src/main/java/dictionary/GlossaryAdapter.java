/*
 * Keeps shown as the visible subset of glossaries and rebuilds it on every refresh. In favourites
 * mode it follows the order of favoriteIds; otherwise it keeps the words whose lowercased text
 * starts with the fragment's trimmed, lowercased query. The favourites table is observed for the
 * view's lifetime, and each emission replaces favoriteIds and refreshes. A heart tap changes
 * favoriteIds at once and writes the change on the repository's executor, so the icon changes
 * before the table does.
 */
package dictionary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.DeleteFavoriteTask;
import app.favorite.FavoriteRepository;
import app.favorite.InsertFavoriteTask;

import com.garnero.clinical_medicine.R;
import com.garnero.clinical_medicine.glossary.DictionarySearchModeFragment;
import com.garnero.clinical_medicine.glossary.Glossary;

import entity.WordFavorite;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Words of a DictionarySearchModeFragment: its favourites, or those starting with its query. The
 * heart marks or unmarks a word through the FavoriteRepository; favouriteIds follows the table.
 */
public class GlossaryAdapter extends RecyclerView.Adapter<GlossaryAdapter.WordViewHolder> {

    public final List<Glossary> glossaries;
    public final FavoriteRepository source;
    /**
     * A set shared with the caller, which the observer and heart taps both change in place.
     */
    public final Set<Integer> favoriteIds;
    public final DictionarySearchModeFragment fragment;
    public final List<Glossary> shown = new ArrayList<>();

    public GlossaryAdapter(List<Glossary> glossaries, FavoriteRepository source, Set<Integer> favoriteIds,
                           DictionarySearchModeFragment fragment) {
        this.glossaries = glossaries;
        this.source = source;
        this.favoriteIds = favoriteIds;
        this.fragment = fragment;
        // Tied to the view lifecycle, so observation stops with the fragment's view and a new
        // adapter observes again.
        source.dao.getFavorites().observe(fragment.getViewLifecycleOwner(), favorites -> {
            favoriteIds.clear();
            for (WordFavorite favorite : favorites) {
                favoriteIds.add(favorite.wordId);
            }
            refresh();
        });
        // Fills the list at once rather than waiting for the first emission.
        refresh();
    }

    public void refresh() {
        shown.clear();
        if (fragment.favoritesOnly) {
            // The outer loop over favourites keeps their order in shown, and each id costs one
            // pass over all words.
            for (int id : favoriteIds) {
                for (Glossary glossary : glossaries) {
                    if (glossary.id == id) {
                        shown.add(glossary);
                    }
                }
            }
        } else {
            // Because of the trim, a query of only spaces matches every word. For example, a query
            // of Ab with spaces around it becomes ab and matches Abdomen.
            String prefix = fragment.query.trim().toLowerCase(Locale.ROOT);
            for (Glossary glossary : glossaries) {
                if (glossary.word.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    shown.add(glossary);
                }
            }
        }
        // The empty text is set here on every rebuild, so it follows both typing and favourite
        // changes.
        fragment.binding.emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_glossary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        Glossary glossary = shown.get(position);
        holder.wordView.setText(glossary.word);
        holder.meaningView.setText(glossary.meaning);
        holder.favoriteView.setImageResource(favoriteIds.contains(glossary.id)
                ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_empty);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {

        public final TextView wordView;
        public final TextView meaningView;
        public final ImageView favoriteView;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.textViewWord);
            meaningView = itemView.findViewById(R.id.textViewMeaning);
            favoriteView = itemView.findViewById(R.id.imageViewFavoriteWord);
            favoriteView.setOnClickListener(v -> {
                Glossary glossary = shown.get(getAdapterPosition());
                // remove returns true only if the word was a favourite, and that chooses the
                // delete path.
                if (favoriteIds.remove(glossary.id)) {
                    source.executor.execute(new DeleteFavoriteTask(source, glossary.id, glossary.categoryId));
                } else {
                    // Added before the insert runs so the filled heart shows at once, and the next
                    // emission replaces the set with the table's contents.
                    favoriteIds.add(glossary.id);
                    source.executor.execute(new InsertFavoriteTask(source,
                            new WordFavorite(glossary.id, glossary.categoryId, LocalDateTime.now())));
                }
                // In favourites mode, a word that is unmarked leaves the list at once.
                refresh();
            });
        }
    }
}
