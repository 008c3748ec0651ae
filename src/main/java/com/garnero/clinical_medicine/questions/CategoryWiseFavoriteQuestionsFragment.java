/*
 * Loads one chapter's question asset, decrypts it, and keeps the questions whose preference entry
 * under their id is nonzero. Those questions go to a FavoriteQuestionAdapter along with the
 * chapter name. The arguments also supply the toolbar title, which is left unset when there are no
 * arguments. A failed load is logged and leaves the list empty.
 */
package com.garnero.clinical_medicine.questions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.clinical_medicine.R;

import crypto.DesKeyProvider;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import questions.FavoriteQuestionAdapter;

import viewmodel.QuestionState;

/**
 * Shows the bookmarked questions of one chapter, chosen by the mcq_chapter_name value of getArguments().
 */
public class CategoryWiseFavoriteQuestionsFragment extends Fragment {

    public RecyclerView        recyclerView;
    public FavoriteQuestionAdapter adapter;
    public SharedPreferences   preferences;
    public QuestionState                   viewModel;

    public List<Question>      questions;
    /**
     * A subset of questions, kept in asset order.
     */
    public List<Question>      favoriteQuestions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_category_wise_favorite_questions, container, false);

        recyclerView = v.findViewById(R.id.recycler_category_wise_favorite_mcqs);

        // Stays empty unless getArguments() is present. The same name then selects both the preferences file
        // and the asset under medicine_questions_2.
        String categoryFileName = "";
        if (getArguments() != null) {
            viewModel.toolbar.setTitle(getArguments().getString("toolbar_title"));
            // getString returns null when the key is absent, and that null would then be used as
            // both the preferences name and part of the asset path.
            categoryFileName = getArguments().getString("mcq_chapter_name");
        }

        questions = new ArrayList<>();
        favoriteQuestions = new ArrayList<>();

        int liked;

        preferences = getActivity().getSharedPreferences(categoryFileName, Context.MODE_PRIVATE);

        String url = "medicine_questions_2/"+categoryFileName;

        // On failure questions keeps the empty list created above, so the adapter receives no
        // items instead of a null list.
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
            e.printStackTrace();
        }


        for (Question question : questions) {
            liked = preferences.getInt(String.valueOf(question.getId()), 0);
            // Any nonzero value counts, so a stored 2 is a bookmark here but not on the
            // all-bookmarks screen, which requires exactly 1.
            if (liked != 0) {
                favoriteQuestions.add(question);
            }
        }
        // The chapter name is passed so the adapter gets the same name that selected the
        // preferences file above.
        adapter = new FavoriteQuestionAdapter(getActivity(), favoriteQuestions, categoryFileName);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return v;
    }

   @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionState.class);
    }
}
