/*
 * Lists categories of favorite questions and opens the one tapped. Each row shows its 1-based
 * position, the title at that position and a divider in a random color. A tap navigates to the
 * category's favorites screen with the chapter name and the row title in a Bundle, then calls the
 * activity's onCategoryOpened. onCreateViewHolder records the parent's Context, and the click
 * handler depends on it.
 */
package questions;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.clinical_medicine.MainActivity;
import com.garnero.clinical_medicine.R;

import java.util.List;
import java.util.Random;

/**
 * titles and chapterNames are parallel lists. getItemCount() uses the size of titles, so chapterNames needs
 * an entry at every title position.
 */
public class FavoriteCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is a marker type with no methods. The parent's Context must implement it, or the cast
     * in onCreateViewHolder throws.
     */
    public interface CategoryHost {
    }

    public List<String> titles;
    public List<String> chapterNames;
    public Context context;
    public CategoryHost host;

    public FavoriteCategoryAdapter(List<String> titles, List<String> chapterNames) {
        this.titles = titles;
        this.chapterNames = chapterNames;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteCategoryViewHolder categoryViewHolder = (FavoriteCategoryViewHolder) holder;
        categoryViewHolder.counterView.setText(String.valueOf(position + 1));
        categoryViewHolder.titleView.setText(titles.get(position));

        // nextInt(2345678) + 10000000 spans 10000000 to 12345677, which is hex 989680 to BC614D.
        // The string is therefore always six hex digits, and parseColor reads it as an opaque
        // color that changes on every rebind.
        Random random = new Random();
        categoryViewHolder.dividerView.setBackgroundColor(
                Color.parseColor("#" + Integer.toHexString(random.nextInt(2345678) + 10000000)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // This field is overwritten for each created holder, and onClick casts it to MainActivity,
        // so the parent's Context must be that activity.
        context = viewGroup.getContext();
        host = (CategoryHost) viewGroup.getContext();
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_favorite_questions_category, viewGroup, false);
        return new FavoriteCategoryViewHolder(listItem);
    }

    public class FavoriteCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView counterView;
        public TextView titleView;
        public View dividerView;

        public FavoriteCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            counterView = itemView.findViewById(R.id.tv_item_facts_category_counter);
            titleView = itemView.findViewById(R.id.tv_item_facts_category);
            dividerView = itemView.findViewById(R.id.divider_facts_category);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            Bundle bundle = new Bundle();
            // The chapter name is looked up by the current adapter position, while the toolbar
            // title is read back from the bound TextView.
            bundle.putString("mcq_chapter_name", chapterNames.get(getAdapterPosition()));
            bundle.putString(
                    "toolbar_title", titleView.getText().toString());
            Navigation.findNavController(v).navigate(R.id.categoryWiseFavoriteQuestionsFragment, bundle, null);
            ((MainActivity) context).onCategoryOpened();
        }
    }
}
