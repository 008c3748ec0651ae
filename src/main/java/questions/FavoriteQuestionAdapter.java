/*
 * Shows questions with their HTML-rendered question and answer text, an optional answer image and
 * a favorite toggle. Favorite state lives in the SharedPreferences file named by prefName, where
 * each question id, as a string, maps to 1 for a favorite and to 0 or nothing otherwise. A
 * total_questions_in_category entry counts the favorites. Binding reads this state to choose the
 * heart icon, and a tap on the heart flips it, updates the Question and the count, then applies
 * the edit. A tap on the image opens ImageDialogFragment.
 */
package questions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnero.clinical_medicine.MainActivity;
import com.garnero.clinical_medicine.R;
import com.garnero.clinical_medicine.questions.Question;

import java.util.List;
import java.util.Random;


public class FavoriteQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Question> questions;
    public SharedPreferences prefs;
    /**
     * One Editor is created here and reused by every click, and each click's puts are saved by the
     * apply at the end of that click.
     */
    public SharedPreferences.Editor prefsEditor;
    public Context context;

    public FavoriteQuestionAdapter(Context context, List<Question> questions, String prefName) {

        this.questions = questions;
        this.context = context;

        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_useful_questions, viewGroup, false);

        return new FavoriteQuestionViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {

        FavoriteQuestionViewHolder questionViewHolder = (FavoriteQuestionViewHolder) holder;

        questionViewHolder.counterView.setText(String.valueOf(index + 1));

        questionViewHolder.questionView.setText(HtmlCompat.fromHtml(questions.get(index).getQuestionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        questionViewHolder.answerView.setText(HtmlCompat.fromHtml(questions.get(index).getQuestionAnswer(), HtmlCompat.FROM_HTML_MODE_COMPACT));

        // Only a stored 0 or a missing key counts as not favorite. Any other int shows the filled
        // icon.
        if (prefs.getInt(questions.get(index).getId() + "", 0) == 0) { //not favorite
            questionViewHolder.favoriteView.setImageResource(R.drawable.ic_favorite_empty);
        } else { //favorite
            questionViewHolder.favoriteView.setImageResource(R.drawable.ic_favorite_filled);
        }

        // A null image name hides the view, which matters because a recycled holder may still be
        // showing an earlier row's image. Otherwise the file is loaded from medicine_images in the
        // app assets and scaled with fitCenter.
        if (questions.get(index).getAnswerImageName() != null) {
            questionViewHolder.imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(Uri.parse("file:///android_asset/medicine_images/"
                    + questions.get(index).getAnswerImageName())).fitCenter()
                    .into(questionViewHolder.imageView);
        } else {
            questionViewHolder.imageView.setVisibility(View.GONE);
        }

        // nextInt(6666666) + 10000000 spans 10000000 to 16666665, which is hex 989680 to FE5029.
        // That is always six digits, so parseColor gets an opaque color that is picked anew on
        // each bind.
        Random random = new Random();
        questionViewHolder.dividerView.setBackgroundColor(
                Color.parseColor("#" + Integer.toHexString(random.nextInt(6666666) + 10000000)));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class FavoriteQuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView counterView;
        public TextView questionView;
        public TextView answerView;
        public ImageView imageView;
        public ImageView favoriteView;
        public View dividerView;

        public FavoriteQuestionViewHolder(@NonNull View itemView) {
            super(itemView);

            counterView = itemView.findViewById(R.id.tv_question_counter);
            dividerView = itemView.findViewById(R.id.divider_questions);
            questionView = itemView.findViewById(R.id.textViewQuestion);
            answerView = itemView.findViewById(R.id.textViewAnswer);
            imageView = itemView.findViewById(R.id.imageViewTable);
            favoriteView = itemView.findViewById(R.id.imageViewFavorite);

            // The image name is looked up when the image is tapped, using the current adapter
            // position, rather than being captured at bind time.
            imageView.setOnClickListener(v -> {
                //Open Dialog fragment
                FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
                ImageDialogFragment.newInstance(questions.get(getAdapterPosition()).getAnswerImageName()).show(fragmentManager, null);
            });

            favoriteView.setOnClickListener(v -> {

                // The branch follows the saved value, not the Question's own favorite field. The
                // field is then set to match and written back under the same key.
                if (prefs.getInt(String.valueOf(questions.get(getAdapterPosition()).getId()), 0) == 0) { //not favorite
                    questions.get(getAdapterPosition()).setFavorite(1);
                    prefsEditor.putInt(String.valueOf(questions.get(getAdapterPosition()).getId()), questions.get(getAdapterPosition()).getFavorite());
                    int totalQuestions = prefs.getInt("total_questions_in_category", 0) + 1;
                    prefsEditor.putInt("total_questions_in_category", totalQuestions);
                    favoriteView.setImageResource(R.drawable.ic_favorite_filled);
                } else { //favorite
                    questions.get(getAdapterPosition()).setFavorite(0);
                    prefsEditor.putInt(String.valueOf(questions.get(getAdapterPosition()).getId()), questions.get(getAdapterPosition()).getFavorite());
                    // The count is not written below 0. A stored 0 gives -1 here, which is
                    // dropped, so the count stays 0.
                    int totalQuestions = prefs.getInt("total_questions_in_category", 0) - 1;
                    if (totalQuestions >= 0) {
                        prefsEditor.putInt("total_questions_in_category", totalQuestions);
                    }
                    favoriteView.setImageResource(R.drawable.ic_favorite_empty);
                }
                // apply saves asynchronously but updates the in-memory preferences at once, so the
                // next bind or tap already sees the new state.
                prefsEditor.apply();
            });
        }
    }
}
