/*
 * Shows the questions of one category in a ViewPager, one page per question, starting from the
 * page recorded in the shared QuestionState. onCreate copies position and prefsName from the view
 * model. onCreateView then builds the pager adapter with that category name and the view model,
 * and moves to the copied position. onSaveInstanceState writes the current page back so the next
 * onCreate resumes there.
 */
package com.garnero.clinical_medicine.questions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.garnero.clinical_medicine.R;

import questions.QuestionPagerAdapter;

import detailbinding.FragmentQuestionFullDetailBinding;

import viewmodel.QuestionState;

public class QuestionFullDetailFragment extends Fragment {
    public FragmentQuestionFullDetailBinding binding;
    public String                                   categoryName;
    public int                                      currentPosition;
    public QuestionState                         viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionState.class);
        // Position and category are copied from viewModel only here. Changes made to viewModel
        // later are not seen by this fragment until onCreate runs again.
        currentPosition = viewModel.position;
        categoryName = viewModel.prefsName;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_full_detail, container, false);
        // This is the only required child, so it is checked on its own without the missingId
        // chain.
        ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.view_pager_question_full_detail);
        if (viewPager == null) {
            String resourceName = view.getResources().getResourceName(R.id.view_pager_question_full_detail);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FragmentQuestionFullDetailBinding((FrameLayout) view, viewPager);
        String title = viewModel.titles.get(Integer.MAX_VALUE);
        viewModel.toolbar.setTitle(title);
        // The adapter receives the category name copied in onCreate and the same view model
        // instance this fragment holds.
        QuestionPagerAdapter adapter = new QuestionPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getContext(), categoryName, viewModel);
        binding.viewPager.setAdapter(adapter);
        // Called after setAdapter because ViewPager ignores setCurrentItem while it has no
        // adapter.
        binding.viewPager.setCurrentItem(currentPosition);
        return binding.rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The current page is written back to viewModel rather than to outState, so it survives
        // only as long as the view model does. onCreate reads it back.
        viewModel.position = binding.viewPager.getCurrentItem();
    }
}
