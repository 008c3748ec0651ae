/*
 * Builds the home dashboard by inflating a layout and binding its four cards into a
 * DashboardBinding, failing fast if any card is absent. Each card then gets a click listener that
 * navigates to its own destination, and the two question cards also notify the hosting
 * MainActivity. The binding field set in onCreateView is read in onViewCreated, so the two must
 * run in that order.
 */
package com.garnero.clinical_medicine.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import androidx.viewbinding.ViewBindings;

import com.garnero.clinical_medicine.MainActivity;
import com.garnero.clinical_medicine.R;

import databinding.DashboardBinding;

import androidx.navigation.NavOptions;

public class DashboardFragment extends Fragment {

    public DashboardBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_design_two, container, false);

        // Look up each required card; missingId is reported if one is absent
        int missingId = R.id.cardViewDictionary;
        CardView cardViewDictionary = ViewBindings.findChildViewById(view, R.id.cardViewDictionary);
        if (cardViewDictionary != null) {
            missingId = R.id.cardViewFavoriteQuestions;
            CardView cardViewFavoriteQuestions = ViewBindings.findChildViewById(view, R.id.cardViewFavoriteQuestions);
            if (cardViewFavoriteQuestions != null) {
                missingId = R.id.cardViewFavoriteWords;
                CardView cardViewFavoriteWords = ViewBindings.findChildViewById(view, R.id.cardViewFavoriteWords);
                if (cardViewFavoriteWords != null) {
                    missingId = R.id.cardViewQuestionAnswers;
                    CardView cardViewQuestionAnswers = ViewBindings.findChildViewById(view, R.id.cardViewQuestionAnswers);
                    if (cardViewQuestionAnswers != null) {
                        // The cast assumes the layout's root element is a NestedScrollView; any
                        // other root throws ClassCastException here.
                        NestedScrollView root = (NestedScrollView) view;
                        binding = new DashboardBinding(root, cardViewDictionary, cardViewFavoriteQuestions,
                                cardViewFavoriteWords, cardViewQuestionAnswers);
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the first absent card, so
        // if the dictionary card exists but the favorite questions card does not, the message
        // names cardViewFavoriteQuestions.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Uses the binding assigned in onCreateView, which the fragment lifecycle calls first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        binding.cardViewQuestionAnswers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both question cards cast the host to MainActivity after navigating, so this
                // fragment must live in that activity or the click throws ClassCastException.
                Navigation.findNavController(v).navigate(R.id.questionsCategoryFragment, null, null);
                ((MainActivity)getActivity()).onQuestionsOpened();

            }
        });

        binding.cardViewFavoriteQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigate(R.id.favoriteQuestionsFragment, null, null);
                ((MainActivity)getActivity()).onQuestionsOpened();


            }
        });

        binding.cardViewDictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty Bundle is passed, so the dictionary destination gets no arguments of
                // its own.
                Bundle arguments = new Bundle();

                Navigation.findNavController(v).navigate(R.id.dictionaryModesFragment, arguments, null);

            }
        });

        binding.cardViewFavoriteWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These options pop the back stack up to the dashboard without removing it and set
                // no custom animations (-1), so Back from favorite words returns to the dashboard.
                Navigation.findNavController(v).navigate(R.id.favoriteWordsFragment, null,
                        new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));
            }
        });

    }

}
