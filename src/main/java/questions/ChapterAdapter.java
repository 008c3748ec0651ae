/*
 * Shows the chapter list in a RecyclerView and, on a tap, navigates to the question detail screen.
 * Each row is bound from the ChapterItem at its position with a one-based number, the title and a
 * randomly colored divider. A tap first checks access for rows past the third. It then passes the
 * zero-based position, the item's file name and the shown title as navigation arguments. The click
 * handler relies on the context stored in onCreateViewHolder, which must be a MainActivity.
 */
package questions;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.clinical_medicine.MainActivity;
import com.garnero.clinical_medicine.R;

import access.AccessChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChapterAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ChapterItem> chapters = new ArrayList<>();
    /**
     * Set in onCreateViewHolder by casting the parent's context, so that context must implement
     * ChapterHost or the cast throws ClassCastException.
     */
    public ChapterHost listener;

    /**
     * Has no methods and serves only as the type the hosting context is cast to.
     */
    public interface ChapterHost {

    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberText;
        public TextView titleText;
        public View divider;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_item_questions_category_counter);
            titleText = itemView.findViewById(R.id.tv_item_questions_category);
            divider = itemView.findViewById(R.id.divider_questions_category);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The access check applies only when getAdapterPosition() is above 2. Without access, the click does
            // nothing.
            if (getAdapterPosition() > 2) {
                if (!AccessChecker.hasAccess(context))
                    return;
            }

            Bundle bundle = new Bundle();
            // The chapter number stored here is the getAdapterPosition() value, which is also used as the list
            // index below.
            bundle.putInt("useful_questions_chapter_number", getAdapterPosition());
            // The item is looked up by the same position as the title shown in this row, so the
            // file name and toolbar title stay consistent.
            bundle.putString("useful_questions_file_name", chapters.get(getAdapterPosition()).fileName);
            bundle.putString("toolbar_title", titleText.getText().toString());

            // After navigating, the activity is notified through onNavigated, which needs context
            // to be a MainActivity.
            Navigation.findNavController(v).navigate(R.id.questionsDetailFragment, bundle, null);
            ((MainActivity) context).onNavigated();
        }
    }

    public ChapterAdapter(List<ChapterItem> chapters) {
        this.chapters = chapters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        listener = (ChapterHost) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_useful_questions_category, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;

        // The display is one-based while onClick sends a zero-based chapter number: row 0 shows
        // "1".
        chapterViewHolder.numberText.setText(String.valueOf(position + 1));
        chapterViewHolder.titleText.setText(chapters.get(position).title);

        //Set random background color for divider
        Random rnd = new Random();
        // The value lies between 10000000 and 12345677 (hex 989680 to BC614D), always six hex
        // digits, so parseColor reads it as an opaque #RRGGBB color. A new color is drawn on every
        // bind, so a rebound row changes color.
        int color = 10000000 + rnd.nextInt(2345678);
        String hexColor = "#" + Integer.toHexString(color);
        chapterViewHolder.divider.setBackgroundColor(Color.parseColor(hexColor));
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }
}
