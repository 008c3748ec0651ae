package com.garnero.clinical_medicine.questions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.clinical_medicine.R;

import questions.ChapterQuestionAdapter;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import crypto.DesKeyProvider;

import viewmodel.QuestionState;

/**
 * Lists the questions of one chapter file, decrypted from the app's assets, with a search field in
 * the toolbar that filters them as the user types.
 */
public class QuestionsDetailFragment extends Fragment {

    public ChapterQuestionAdapter adapter;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public List<Question> questionsList;

    public QuestionState viewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        viewModel = new ViewModelProvider(requireActivity()).get(QuestionState.class);

        // The toolbar title is kept under the Integer.MAX_VALUE key
        Bundle arguments = this.getArguments();
        if (arguments != null && arguments.containsKey("toolbar_title")) {
            String toolbarTitle = this.getArguments().getString("toolbar_title");
            // The title is only written when the arguments carry one; otherwise the value already
            // in the shared map is kept and is what onCreateView publishes.
            viewModel.titles.put(Integer.MAX_VALUE, toolbarTitle);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question_detail, container, false);

        // Publish the stored toolbar title
        String toolbarTitle = viewModel.titles.get(Integer.MAX_VALUE);
        viewModel.toolbarTitle.setValue(toolbarTitle);

        // Initialize RecyclerView
        recyclerView = v.findViewById(R.id.recycler_questions_detail);

        int chapterNumber = getArguments().getInt("useful_questions_chapter_number", 0);
        // If this argument is missing the path below ends in "null", so opening the asset fails
        // and the list stays empty.
        String fileName = getArguments().getString("useful_questions_file_name");

        // Starting with an empty list means any failure below still leaves a non-null list for the
        // adapter.
        questionsList = new ArrayList<>();

        String fileNameWithPrefix = "medicine_questions_2/" + fileName;

        try {
            InputStream is = getContext().getAssets().open(fileNameWithPrefix);
            ObjectInputStream objectInputStream = new ObjectInputStream(is);

            // Read the data as a list of SealedObject
            List<SealedObject> encryptedQuestions = (List<SealedObject>) objectInputStream.readObject();

            // Create a Cipher instance for decryption
            Cipher cipher = Cipher.getInstance("DES");
            // The cipher is initialised once and reused for every entry in the loop.
            cipher.init(Cipher.DECRYPT_MODE, DesKeyProvider.getKey());

            // Decrypt each SealedObject and convert it back to the original object type (Question)
            ArrayList<Question> decryptedQuestions = new ArrayList<>();
            for (SealedObject sealedObject : encryptedQuestions) {
                final Question question = (Question) sealedObject.getObject(cipher);
                decryptedQuestions.add(question);
            }

            // Assigned only after every entry has decrypted, so a single failing entry leaves the
            // list empty rather than partly filled.
            questionsList = decryptedQuestions;

            objectInputStream.close();
            is.close();

        } catch (Exception e) {
            // A missing asset, an unexpected class or a decryption failure is only logged, and the
            // screen shows an empty list.
            e.printStackTrace();
        }

        if (questionsList == null) {
            Log.i("QuestionsDetailFragment", "onCreateView: questionsList is null");
        } else {
            adapter = new ChapterQuestionAdapter(questionsList, fileName, getContext(), viewModel);
        }

        // Set up LayoutManager and Adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Hide the soft keyboard and detach the focus listener from the SearchView
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            // Without this, a later focus loss would still run the reset-and-hide branch on this
            // SearchView.
            searchView.setOnQueryTextFocusChangeListener(null); // Clear the focus change listener
        }
    }




    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchItem.setVisible(true); // Make the search item visible
        // Kept in a field so the keyboard can be hidden and the listener removed when onDestroyView() runs.
        searchView = (SearchView) searchItem.getActionView();

        // Keep the search field expanded and focused
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        // Together with setIconifiedByDefault(false), this opens the field at once instead of
        // showing only the search icon.
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search..."); // Set a hint for the search field
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE); // Set IME options to action done

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // When SearchView gains focus, show the soft keyboard
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(searchView, 0);
                    }
                } else {
                    // When SearchView loses focus, reset the query text and hide the soft keyboard
                    searchView.setQuery("", false); // Reset the text
                    searchView.clearFocus(); // Clear focus from the SearchView
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself; filtering
                // already happens on every change.
                return false;
            }

            // Called on every keystroke, including when the text is cleared, so the filter must
            // accept an empty string.
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter the questions by the typed text
                adapter.filter.filter(newText);

                return false;
            }
        });

    }

}
