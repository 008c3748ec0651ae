/*
 * Displays one question with its answer, an optional image and a favorite toggle, as one page of a
 * question pager. onCreate reads the page position and a preferences file name from its arguments
 * and fetches the activity-scoped QuestionState. onCreateView then indexes that state's questions
 * list by the position. Favorite flags are stored in the preferences file as 0 or 1, keyed by
 * question id, next to a running favorite count under total_questions_in_category. A tap on the
 * favorite icon updates the flag, the count, the in-memory Question and the icon together.
 */
package questions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.clinical_medicine.MainActivity;
import com.garnero.clinical_medicine.R;
import com.garnero.clinical_medicine.questions.Question;

import viewmodel.QuestionState;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class QuestionDetailFragment extends Fragment {

    /**
     * Scoped to the activity, so every page and its host share one instance and one questions
     * list.
     */
    public QuestionState state;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String fileName;

    public List<Question> questions;
    public ImageView favoriteImage;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = new ViewModelProvider(requireActivity()).get(QuestionState.class);
        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
            fileName = getArguments().getString("file_name");
        }

        // One preferences file per chapter file name keeps the favorites of different chapters
        // apart.
        prefs = getActivity().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_placeholder_question_full_detail, container, false);

        TextView tvQuestionCounter = root.findViewById(R.id.tvQuestionCounterFullDetail);
        TextView tvQuestion = root.findViewById(R.id.textViewQuestionFullDetail);
        TextView tvAnswer = root.findViewById(R.id.textViewAnswerFullDetail);
        ImageView imageViewQuestion = root.findViewById(R.id.imageViewQuestionFullDetail);

        favoriteImage = root.findViewById(R.id.imageViewFavoritePlaceholder);

        // This is the same list object that ChapterQuestionAdapter placed in the state, so position
        // indexes the filtered list the user tapped in.
        questions = state.questions;
        imageViewQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question is read from the shared list at click time, and its image name is
                // handed to the dialog.
                ImageDialogFragment imageDialogFragment = ImageDialogFragment.newInstance(questions.get(position).getAnswerImageName());
                FragmentManager fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
                imageDialogFragment.show(fragmentManager, null);
            }
        });

        favoriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored flag, not the Question's in-memory value, decides which way the
                // toggle goes; a missing key reads as 0, meaning not a favorite.
                int favorite = prefs.getInt(String.valueOf(questions.get(position).getId()), 0);
                if (favorite == 0) {
                    questions.get(position).setFavorite(1);
                    prefsEditor.putInt(String.valueOf(questions.get(position).getId()), questions.get(position).getFavorite());
                    //Για να βρίσκουμε το ποσό τον ερωτήσεων στο favorite.
                    int currentCount = prefs.getInt("total_questions_in_category", 0);
                    // This per-file favorite counter is shared with ChapterQuestionAdapter under the
                    // same key. Both puts go out in the single apply below.
                    prefsEditor.putInt("total_questions_in_category", currentCount + 1);
                    favoriteImage.setImageResource(R.drawable.ic_favorite_filled);
                } else {
                    questions.get(position).setFavorite(0);
                    prefsEditor.putInt(String.valueOf(questions.get(position).getId()), questions.get(position).getFavorite());
                    int currentCount = prefs.getInt("total_questions_in_category", 0);
                    int count = currentCount - 1;
                    // The write is skipped when the count would go negative: with a stored count
                    // of 0, unfavoriting leaves it at 0 instead of -1.
                    if (count >= 0)
                        prefsEditor.putInt("total_questions_in_category", count);
                    favoriteImage.setImageResource(R.drawable.ic_favorite_empty);
                }
                // apply writes to disk asynchronously, but reads through prefs see the new values
                // at once, so a quick second tap toggles back correctly.
                prefsEditor.apply();
            }
        });

        // The initial icon follows the stored flag for this question id, using the same key the
        // click handler writes.
        if (prefs.getInt(String.valueOf(questions.get(position).getId()), 0) == 1)
            favoriteImage.setImageResource(R.drawable.ic_favorite_filled);
        else
            favoriteImage.setImageResource(R.drawable.ic_favorite_empty);

        // The counter is one-based over the shared list: position 4 in a list of 10 shows "5/10".
        tvQuestionCounter.setText((position + 1) + "/" + questions.size());
        tvQuestion.setText(HtmlCompat.fromHtml(questions.get(position).getQuestionText(), Html.FROM_HTML_MODE_COMPACT));
        tvAnswer.setText(HtmlCompat.fromHtml(questions.get(position).getQuestionAnswer(), Html.FROM_HTML_MODE_COMPACT));


        // Images are loaded from assets under medicine_images/. If opening fails, bitmap stays
        // null and the image view is cleared.
        if (questions.get(position).getAnswerImageName() != null) {
            String image = questions.get(position).getAnswerImageName();
            AssetManager assetManager = getContext().getAssets();
            Bitmap bitmap = null;
            InputStream inputStream;

            try {
                inputStream = assetManager.open("medicine_images/" + image);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageViewQuestion.setImageBitmap(bitmap);
        }

        return root;
    }
}
