/*
 * Lists the chapters that have bookmark data. A chapter is included when its SharedPreferences
 * file reports a positive total_questions_in_category. Titles and file names come from
 * ChapterItem.getChapters as two parallel lists, and the filtered pairs are handed to
 * FavoriteCategoryAdapter. When no chapter qualifies, the empty view is shown and the list is
 * hidden, though the adapter is still attached.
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

import databinding.FragmentFavoriteCategoriesBinding;

import questions.ChapterItem;
import questions.FavoriteCategoryAdapter;

import java.util.ArrayList;

import viewmodel.QuestionState;

public class FavoriteQuestionCategoriesFragment extends Fragment {

    public FavoriteCategoryAdapter                             adapter;

    public FragmentFavoriteCategoriesBinding binding;
    public QuestionState                                       viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_question_categories, container, false);
        int missingId = R.id.empty_view;
        TextView emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView != null) {
            missingId = R.id.recycler_favorite_categories;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_favorite_categories);
            if (recyclerView != null) {
                binding = new FragmentFavoriteCategoriesBinding((FrameLayout) view, emptyView, recyclerView);
                viewModel.toolbar.setTitle("Question Bookmark Categories");

                ArrayList<String> chapterNames = new ArrayList<>();
                ArrayList<String> chapterTitles = new ArrayList<>();
                // i is not used by the first loop. It indexes chapterTitles in step with
                // chapterNames in the second loop.
                int i=0;
                for(ChapterItem item : ChapterItem.getChapters()) {
                    chapterTitles.add(item.title);
                    chapterNames.add(item.fileName);
                }

                ArrayList<String> subCategoryNames = new ArrayList<>();
                ArrayList<String> subCategoryTitles = new ArrayList<>();
                for (String chapterName : chapterNames) {
                    SharedPreferences preferences = getActivity().getSharedPreferences(chapterName, Context.MODE_PRIVATE);
                    int totalQuestionsInCategory = preferences.getInt("total_questions_in_category", 0);

                    if (totalQuestionsInCategory > 0) {
                        subCategoryNames.add(chapterName);
                        // The two lists were filled in the same order, so the title at i belongs
                        // to this name; the third name, for example, pairs with the third title at
                        // i = 2.
                        subCategoryTitles.add(chapterTitles.get(i));
                    }
                    // Incremented for every chapter, including the skipped ones, so i keeps its
                    // alignment with chapterNames.
                    i++;
                }

                if (subCategoryNames.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }

                // Both lists have the same length and order, one entry for each chapter that
                // qualified.
                adapter = new FavoriteCategoryAdapter(subCategoryTitles, subCategoryNames);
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
