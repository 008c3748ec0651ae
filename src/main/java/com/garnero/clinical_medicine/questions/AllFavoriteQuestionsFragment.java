/*
 * Builds one list of every bookmarked question across all chapters. For each chapter from
 * ChapterItem.getChapters, it opens the SharedPreferences file named by the chapter's fileName. A
 * chapter whose total_questions_in_category is not positive is skipped without its asset being
 * read. For the other chapters it decrypts the asset of the same name and keeps each question
 * whose preference entry under its id is 1. The resulting map feeds a QuestionAdapter, and an
 * empty map shows the empty view instead of the list.
 */
package com.garnero.clinical_medicine.questions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.garnero.clinical_medicine.R;

import crypto.DesKeyProvider;

import favoritebinding.FragmentAllFavoriteBinding;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import questions.ChapterItem;
import questions.QuestionAdapter;

import viewmodel.QuestionState;

public class AllFavoriteQuestionsFragment extends Fragment {

    public FragmentAllFavoriteBinding binding;
    public QuestionState                               viewModel;
    public QuestionAdapter                             adapter;
    /**
     * Keys are chapterName + "_" + id, so equal ids in different chapters do not collide; id 7 in
     * chapter "a" becomes "a_7".
     */
    public Map<String, Question>favoriteQuestions;
    /**
     * Reassigned for each chapter and set back to null after that chapter is done.
     */
    public SharedPreferences                           preferences;
    /**
     * Replaced for each chapter, so after the loop it holds only the last loaded chapter's
     * questions.
     */
    public List<Question>                              questions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_wise_favorite_questions, container, false);
        // missingId follows the same pattern as the other hand-bound screens and names the first
        // absent child on fall-through.
        int missingId = R.id.empty_view;
        TextView emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView != null) {
            missingId = R.id.recycler_category_wise_favorite_mcqs;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_category_wise_favorite_mcqs);
            if (recyclerView != null) {
                binding = new FragmentAllFavoriteBinding((FrameLayout) view, emptyView, recyclerView);
                viewModel.toolbar.setTitle("All Question Bookmarks");

                ArrayList<String> chapterNames = new ArrayList<>();


                for(ChapterItem item : ChapterItem.getChapters()) {
                   // The fileName serves two purposes: it is the SharedPreferences file name and
                   // the asset name under medicine_questions_2.
                   chapterNames.add(item.fileName);
                }
                questions = new ArrayList<>();
                favoriteQuestions = new HashMap<>();

                for (String chapterName : chapterNames) {
                    preferences = getActivity().getSharedPreferences(chapterName, Context.MODE_PRIVATE);
                    // A file that never had this key written reads 0, so that chapter is skipped
                    // entirely.
                    int totalQuestionsInCategory = preferences.getInt("total_questions_in_category", 0);

                    if (totalQuestionsInCategory > 0) {
                        String url = "medicine_questions_2/"+chapterName;

                            try {
                                InputStream          is   = getContext().getAssets().open(url);
                                ObjectInputStream    ois = new ObjectInputStream(is);
                                List<SealedObject> serializedList = (List<SealedObject>) ois.readObject ();
                                Cipher cipher = Cipher.getInstance ("DES");
                                Key key = DesKeyProvider.getKey();
                                cipher.init (Cipher.DECRYPT_MODE,key);
                                List<Question> qList = new ArrayList<>();
                                for(SealedObject o:serializedList){
                                    qList.add((Question)o.getObject(cipher));
                                }
                                questions = qList;
                                ois.close();
                                is.close();
                            }catch(Exception e){
                                // On any failure this chapter adds nothing, and the previous
                                // chapter's list is not scanned again by mistake.
                                questions = new ArrayList<>();
                                e.printStackTrace();
                            }


                        for (Question question : questions) {
                            // A missing entry reads 0. Only exactly 1 counts as a bookmark here,
                            // whereas the per-chapter screen accepts any nonzero value.
                            int liked = preferences.getInt(String.valueOf(question.getId()), 0);
                            if (liked == 1) {
                                favoriteQuestions.put(chapterName + "_" + question.getId(), question);
                            }
                        }
                    }
                    preferences = null;
                }

                // The adapter is still attached below when the map is empty; only visibility
                // changes.
                if (favoriteQuestions == null || favoriteQuestions.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
                adapter = new QuestionAdapter(getActivity(), favoriteQuestions);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.recyclerView.setAdapter(adapter);

                return binding.rootView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionState.class);
    }
}
