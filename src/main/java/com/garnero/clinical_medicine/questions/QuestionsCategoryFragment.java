/*
 * Shows the top-level chapter list. The whole result of ChapterItem.getChapters goes to a
 * ChapterAdapter in a vertical RecyclerView, and the toolbar title is set through the
 * activity-scoped QuestionState fetched in onCreate.
 */
package com.garnero.clinical_medicine.questions;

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

import questions.ChapterAdapter;
import questions.ChapterItem;

import viewmodel.QuestionState;

public class QuestionsCategoryFragment extends Fragment {

    public RecyclerView recyclerView;
    public ChapterAdapter adapter;
    public QuestionState viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_useful_questions_category, container, false);
        // viewModel is set in onCreate and must be set before this view is built.
        viewModel.toolbar.setTitle("Clinical Medicine");
        recyclerView = v.findViewById(R.id.recycler_questions_category);
        // Every chapter is listed; unlike the bookmark screens, none is filtered by stored
        // preferences.
        adapter = new ChapterAdapter(ChapterItem.getChapters());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return v;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which needs viewModel already set to reach the toolbar.
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionState.class);
    }
}
