/*
 * Lists questions from a map keyed by ids of the form chapter_questionId, showing the HTML
 * question and answer text, an optional answer image and a favorite toggle. Favorite state is
 * split across SharedPreferences files, one per chapter. The part of the id before the last
 * underscore names the file, and the part after it is the key, holding 1 for a favorite and 0 or
 * nothing otherwise, next to a total_questions_in_category count. Binding reads this state to
 * choose the icon, and taps toggle it or open ImageDialogFragment.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;


public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public Map<String, Question> questionsById;
    public List<String> questionIds;
    public SharedPreferences prefs;

    public QuestionAdapter(Context context, Map<String, Question> questionsById) {

        this.context = context;
        this.questionsById = questionsById;
        // Positions index into this snapshot of the keys, so it must stay aligned with
        // questionsById. getItemCount() reports the map's size, not this list's.
        this.questionIds = new ArrayList<>(questionsById.keySet());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_useful_questions, viewGroup, false);
        return new QuestionViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;

        questionViewHolder.counterView.setText(String.valueOf(index + 1));
        questionViewHolder.questionView.setText(HtmlCompat.fromHtml(questionsById.get(questionIds.get(index)).getQuestionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        questionViewHolder.answerView.setText(HtmlCompat.fromHtml(questionsById.get(questionIds.get(index)).getQuestionAnswer(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The id is split at its last underscore, so chapter_a_7 gives the file chapter_a and the
        // key 7. An id with no underscore makes substring(0, -1) throw
        // StringIndexOutOfBoundsException.
        String prefChapter = questionIds.get(index).substring(0, questionIds.get(index).lastIndexOf("_"));
        String prefQuestionId = questionIds.get(index).substring(questionIds.get(index).lastIndexOf("_") + 1);

        // prefs is only scratch storage here. It is loaded for this row's chapter and set back to
        // null once the icon is chosen.
        prefs = context.getSharedPreferences(prefChapter, Context.MODE_PRIVATE);
        // Only a stored 0 or a missing key leaves the empty icon. Any other int shows the filled
        // one.
        if (prefs.getInt(prefQuestionId, 0) == 0) {
            questionViewHolder.favoriteView.setImageResource(R.drawable.ic_favorite_empty);
        } else {
            questionViewHolder.favoriteView.setImageResource(R.drawable.ic_favorite_filled);
        }
        prefs = null;

        // Setting the view GONE for a null image name matters because a recycled holder may still
        // be showing a previous row's image.
        if (questionsById.get(questionIds.get(index)).getAnswerImageName() != null) {
            questionViewHolder.imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(Uri.parse("file:///android_asset/medicine_images/"
                    + questionsById.get(questionIds.get(index)).getAnswerImageName())).fitCenter()
                    .into(questionViewHolder.imageView);
        } else {
            questionViewHolder.imageView.setVisibility(View.GONE);
        }

        Random random = new Random();
        // nextInt(6666666) + 10000000 runs from 10000000 to 16666665, which is hex 989680 to
        // FE5029. That is always six digits, giving parseColor an opaque color chosen anew on each
        // bind.
        questionViewHolder.dividerView.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(random.nextInt(6666666) + 10000000)));
    }

    @Override
    public int getItemCount() {
        return questionsById.size();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView counterView;
        public TextView questionView;
        public TextView answerView;
        public ImageView imageView;
        public ImageView favoriteView;
        public View dividerView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);

            counterView = itemView.findViewById(R.id.tv_question_counter);
            dividerView = itemView.findViewById(R.id.divider_questions);
            questionView = itemView.findViewById(R.id.textViewQuestion);
            answerView = itemView.findViewById(R.id.textViewAnswer);
            imageView = itemView.findViewById(R.id.imageViewTable);
            favoriteView = itemView.findViewById(R.id.imageViewFavorite);

            imageView.setOnClickListener(v -> {
                //Open Dialog fragment
                FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
                // The question is found when the image is tapped, through questionIds at the
                // current adapter position, and its image name goes to the dialog.
                ImageDialogFragment.newInstance(questionsById.get(questionIds.get(getAdapterPosition())).getAnswerImageName()).show(fragmentManager, null);
            });

            favoriteView.setOnClickListener(v -> {

                String prefChapter = questionIds.get(getAdapterPosition()).substring(0, questionIds.get(getAdapterPosition()).lastIndexOf("_"));
                String prefQuestionId = questionIds.get(getAdapterPosition()).substring(questionIds.get(getAdapterPosition()).lastIndexOf("_") + 1);

                // Each tap loads the file for its own chapter, because rows from different
                // chapters share this field.
                prefs = context.getSharedPreferences(prefChapter, Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();
                // The branch follows the stored value. The Question's favorite field is set to
                // match and is then written under the same key.
                if (prefs.getInt(prefQuestionId, 0) == 0) { //not favorite
                    questionsById.get(questionIds.get(getAdapterPosition())).setFavorite(1);
                    editor.putInt(prefQuestionId, questionsById.get(questionIds.get(getAdapterPosition())).getFavorite());
                    // Favoriting adds 1 to that chapter's count, so for example 4 becomes 5.
                    editor.putInt("total_questions_in_category", prefs.getInt("total_questions_in_category", 0) + 1);
                    favoriteView.setImageResource(R.drawable.ic_favorite_filled);
                } else { //favorite
                    questionsById.get(questionIds.get(getAdapterPosition())).setFavorite(0);
                    editor.putInt(prefQuestionId, questionsById.get(questionIds.get(getAdapterPosition())).getFavorite());
                    int totalQuestions = prefs.getInt("total_questions_in_category", 0) - 1;
                    // The count is not written below 0. A stored 0 gives -1, which is dropped, so
                    // the count stays 0.
                    if (totalQuestions >= 0) {
                        editor.putInt("total_questions_in_category", totalQuestions);
                    }
                    favoriteView.setImageResource(R.drawable.ic_favorite_empty);
                }

                // apply saves asynchronously but updates the in-memory preferences at once, so a
                // later bind for the same chapter sees the change.
                editor.apply();
            });
        }

    }
}
