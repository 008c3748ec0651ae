/*
 * Binds question rows: the question with any search match highlighted, the answer, an optional
 * asset image, a divider colour and a favourite heart. Favourite state lives in the
 * SharedPreferences file named by prefsName, with one int per question id plus a
 * total_questions_in_category counter. The filter narrows questions from allQuestions and stores
 * the query used for highlighting. Row taps pass the filtered list, the position and prefsName
 * through QuestionState and then navigate.
 */
package questions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnero.clinical_medicine.MainActivity;
import com.garnero.clinical_medicine.R;
import com.garnero.clinical_medicine.questions.Question;

import viewmodel.QuestionState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows questions, which filtering narrows, while allQuestions keeps the full set to filter from.
 */
public class ChapterQuestionAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Used for the MainActivity casts, for loading asset images, and for opening the preferences.
     */
    public Context context;
    public List<Question> questions;
    public List<Question> allQuestions;
    /**
     * Null when no filter text is set. Otherwise it holds the raw typed text, which
     * onBindViewHolder searches for in order to highlight it.
     */
    public String query;
    public final String prefsName;
    public QuestionState state;
    /**
     * Opened once in the constructor, and every heart tap reads the stored value from it rather
     * than from the Question object.
     */
    public SharedPreferences prefs;
    /**
     * One editor kept for the adapter's whole life; each tap puts its keys and then applies them.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * file names the SharedPreferences file that holds this question set's favourites.
     */
    public ChapterQuestionAdapter(List<Question> questions, String file, Context context, QuestionState state) {
        // This keeps the caller's list itself rather than a copy. publishResults clears and
        // refills it, so the caller's list follows the filter too.
        this.questions = questions;
        // The full set is copied once here, so later filtering never shrinks the source it
        // searches.
        this.allQuestions = new ArrayList<>(questions);
        this.prefsName = file;
        this.context = context;
        this.state = state;

        //Εδώ παίρνουμε τα δεδομένα από τις shared preferences
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView counterText;
        public View divider;
        public TextView questionText;
        public TextView answerText;
        public ImageView tableImage;
        public ImageView favoriteImage;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            counterText = itemView.findViewById(R.id.tv_question_counter);
            divider = itemView.findViewById(R.id.divider_questions);
            questionText = itemView.findViewById(R.id.textViewQuestion);
            answerText = itemView.findViewById(R.id.textViewAnswer);
            tableImage = itemView.findViewById(R.id.imageViewTable);
            favoriteImage = itemView.findViewById(R.id.imageViewFavorite);
            itemView.setOnClickListener(this);

            tableImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context must be a MainActivity, both for this dialog and for the
                    // onNavigated call on row taps.
                    FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
                    // Takes the image name from the filtered list at the tapped row.
                    ImageDialogFragment imageDialogFragment = ImageDialogFragment.newInstance(questions.get(getAdapterPosition()).getAnswerImageName());
                    imageDialogFragment.show(fragmentManager, null);
                }
            });

            favoriteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Ελέγχει αν το συγκεκριμένο στο questions.get(getAdapterPosition()).getId() έχει τιμή 0 η 1.
                    // Αν έχει 0 σηματοδοτεί πως δεν είναι στα αγαπημένα.
                    // Αν είναι 1 τότε είναι στα αγαπημένα της ερώτησης.
                    int favorite = prefs.getInt(String.valueOf(questions.get(getAdapterPosition()).getId()), 0);
                    if (favorite == 0) {

                        // The model is updated as well, so the value written next is the 1 read
                        // back from it.
                        questions.get(getAdapterPosition()).setFavorite(1);
                        // Uses the same keys and counter as QuestionDetailFragment, so a toggle in
                        // either view shows in the other.
                        prefsEditor.putInt(String.valueOf(questions.get(getAdapterPosition()).getId()), questions.get(getAdapterPosition()).getFavorite());
                        //Για να βρίσκουμε το ποσό τον ερωτήσεων στο favorite.
                        int currentCount = prefs.getInt("total_questions_in_category", 0);
                        prefsEditor.putInt("total_questions_in_category", currentCount + 1);
                        // The icon is set directly instead of rebinding the row, because a rebind
                        // would also redraw the divider in a new colour.
                        favoriteImage.setImageResource(R.drawable.ic_favorite_filled);
                    } else {
                        questions.get(getAdapterPosition()).setFavorite(0);
                        prefsEditor.putInt(String.valueOf(questions.get(getAdapterPosition()).getId()), questions.get(getAdapterPosition()).getFavorite());
                        int currentCount = prefs.getInt("total_questions_in_category", 0);
                        int count = currentCount - 1;
                        // The counter is never stored below 0.
                        if (count >= 0)
                            prefsEditor.putInt("total_questions_in_category", count);
                        favoriteImage.setImageResource(R.drawable.ic_favorite_empty);
                    }
                    // apply writes in the background, and the id key and the counter go in one
                    // batch.
                    prefsEditor.apply();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Passes the filtered list itself, so the getAdapterPosition() index chosen here points at the same
            // question in the detail view.
            state.questions = questions;
            state.position = getAdapterPosition();
            // prefsName travels with the list so that the detail view can read the same favourite
            // keys.
            state.prefsName = prefsName;
            // No arguments are passed, because the destination takes its data from QuestionState.
            Navigation.findNavController(v).navigate(R.id.questionFullDetailFragment, null, null);
            ((MainActivity) context).onNavigated();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_useful_questions, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        // Taken as markup, so the highlight is inserted into the HTML before it is parsed.
        String questionText = questions.get(position).getQuestionText();

        if (query != null)
            if (query.length() > 0) {
                String lowQuestion = questionText.toLowerCase();
                // The search runs on the raw question markup, while filtering runs on the
                // tag-stripped text. A row can pass the filter and still get -1 here, for example
                // when the match spans a tag, and then it is shown without a highlight.
                int lowIndexStart = lowQuestion.indexOf(query.toLowerCase());
                int lowIndexEnd = lowIndexStart + query.length();
                if (lowIndexStart != -1) {
                    // Cut from the original text, so the highlight keeps the question's own letter
                    // case. For example, the query renal over Acute Renal failure yields Renal.
                    String searchedPart = questionText.substring(lowIndexStart, lowIndexEnd);
                    // The first exact occurrence of searchedPart is the one at lowIndexStart,
                    // because any earlier one would also be an earlier case-insensitive match. So
                    // replaceFirst wraps the matched spot.
                    String format = "<font color='#FFEB3B'>" + searchedPart + "</font>";
                    // The searched text is literal, not a regular expression
                    questionText = questionText.replaceFirst(Pattern.quote(searchedPart), Matcher.quoteReplacement(format));
                }
            }

        // Numbers follow the shown list, so after filtering they run from 1 to n over the matches,
        // not over the whole chapter.
        questionViewHolder.counterText.setText(String.valueOf(position + 1));
        questionViewHolder.questionText.setText(HtmlCompat.fromHtml(questionText, Html.FROM_HTML_MODE_COMPACT));
        // The answer is rendered as HTML too, but it is never highlighted.
        questionViewHolder.answerText.setText(HtmlCompat.fromHtml(questions.get(position).getQuestionAnswer(), Html.FROM_HTML_MODE_COMPACT));

        // A missing key or 0 shows the empty icon. Any other value shows the filled one.
        if (prefs.getInt(String.valueOf(questions.get(position).getId()), 0) == 0)
            questionViewHolder.favoriteImage.setImageResource(R.drawable.ic_favorite_empty);
        else
            questionViewHolder.favoriteImage.setImageResource(R.drawable.ic_favorite_filled);

        // A null image name hides the view, which also means the image tap can never fire without
        // a name.
        if (questions.get(position).getAnswerImageName() != null) {
            questionViewHolder.tableImage.setVisibility(View.VISIBLE);
            // Images are read by file name from the app's assets under medicine_images.
            String url = "file:///android_asset/medicine_images/" + questions.get(position).getAnswerImageName();

            // fitCenter scales the whole image into the view without cropping.
            Glide.with(context).load(Uri.parse(url)).fitCenter().into(questionViewHolder.tableImage);
        } else
            questionViewHolder.tableImage.setVisibility(View.GONE);

        //Set random background color for divider
        Random rnd = new Random();
        // The range is 10000000 to 16666665, which is 0x989680 to 0xFE5029. That is always six hex
        // digits, so the color is an opaque #RRGGBB.
        int color = 10000000 + rnd.nextInt(6666666);
        String hexColor = "#" + Integer.toHexString(color);
        // A new colour is drawn on every bind, so a row scrolled away and back changes colour.
        questionViewHolder.divider.setBackgroundColor(Color.parseColor(hexColor));
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, which publishResults refills in place.
        return questions.size();
    }

    @Override
    public Filter getFilter() {
        // Always the one filter field, so every caller drives the same query and the same list.
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            List<Question> filteredQuestions = new ArrayList<>();

            // The text is checked before trimming. A query of only spaces trims to "", which every
            // text contains, so every question passes while query stays set.
            if (charSequence.toString().isEmpty()) {
                // Empty text restores the full set and turns highlighting off.
                filteredQuestions.addAll(allQuestions);
                query = null;
            } else {
                // Filter runs performFiltering off the main thread, and onBindViewHolder reads
                // query on the main thread.
                query = charSequence.toString();
                // Lowercased and trimmed once, outside the loop.
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (Question question : allQuestions) {
                    // Tags are stripped before matching. For example, <b>Acute</b> MI becomes
                    // Acute MI, which the pattern acute mi matches.
                    String cleanText = HtmlCompat.fromHtml(question.getQuestionText(), Html.FROM_HTML_MODE_COMPACT).toString();
                    if (cleanText.toLowerCase().contains(filterPattern)) {
                        filteredQuestions.add(question);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredQuestions;

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clearing before addAll is only correct because values is always a new list built in
            // performFiltering. If it were questions itself, clear would empty it.
            questions.clear();
            // The cast holds because performFiltering always stores a List<Question> in values.
            questions.addAll((List<Question>) filterResults.values);

            // Rebinds every row, which also applies the new query's highlighting.
            notifyDataSetChanged();
        }
    };
}
