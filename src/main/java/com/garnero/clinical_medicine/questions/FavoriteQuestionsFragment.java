/*
 * Shows the bookmarks menu with two buttons. One opens the all-bookmarks destination and the other
 * opens the per-chapter categories destination. Each click navigates and then notifies the hosting
 * activity through onBookmarksOpened. The toolbar title is set through the activity-scoped
 * QuestionState fetched in onCreate.
 */
package com.garnero.clinical_medicine.questions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.garnero.clinical_medicine.MainActivity;
import com.garnero.clinical_medicine.R;

import viewmodel.QuestionState;

public class FavoriteQuestionsFragment extends Fragment {

    public QuestionState viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite_questions, container, false);
        // viewModel is set in onCreate and must be set before this view is built.
        viewModel.toolbar.setTitle("Question Bookmarks");
        // Both ids must exist in fragment_favorite_questions; findViewById returns null otherwise,
        // and setting the listener would then throw.
        Button allFavoriteMcqs             = v.findViewById(R.id.buttonAllFavoriteQuestions);
        Button categoryWiseFavoriteMcqs    = v.findViewById(R.id.buttonCategoryWiseFavoriteQuestions);

        allFavoriteMcqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates first, then calls onBookmarksOpened. The cast throws if getActivity() does not return a
                // MainActivity.
                Navigation.findNavController(v).navigate(R.id.allFavoriteQuestionsFragment, null, null);
                ((MainActivity)getActivity()).onBookmarksOpened();
            }
        });


        categoryWiseFavoriteMcqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as above: navigate first, then call onBookmarksOpened on the
                // MainActivity.
                Navigation.findNavController(v).navigate(R.id.favoriteQuestionCategoriesFragment, null, null);
                ((MainActivity)getActivity()).onBookmarksOpened();
            }
        });


        return v;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same activity-scoped instance that the screens opened by these buttons
        // fetch.
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionState.class);
    }
}
