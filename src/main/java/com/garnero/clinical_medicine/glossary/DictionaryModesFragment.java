/*
 * Offers the two ways into the dictionary and sets the shared toolbar's title whenever its view is
 * made.
 */
package com.garnero.clinical_medicine.glossary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.garnero.clinical_medicine.R;

import viewmodel.QuestionState;

/**
 * The two ways into the dictionary: A-Z tabs, or search.
 */
public class DictionaryModesFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dictionary_modes, container, false);
        // Reads the toolbar from the activity-scoped QuestionState, which MainActivity fills in
        // onCreate. The title is set on every view creation, so it comes back when the user
        // returns to this screen.
        new ViewModelProvider(requireActivity()).get(QuestionState.class).toolbar.setTitle("Dictionary");
        // Each button finds the nav controller from itself, so navigation runs in the graph that
        // hosts this fragment.
        v.findViewById(R.id.buttonAlphabeticalMode).setOnClickListener(
                b -> Navigation.findNavController(b).navigate(R.id.glossaryFragment));
        v.findViewById(R.id.buttonSearchMode).setOnClickListener(
                b -> Navigation.findNavController(b).navigate(R.id.dictionarySearchModeFragment));
        return v;
    }
}
