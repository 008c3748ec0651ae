/*
 * Hosts the A-Z glossary screen: a ViewPager of glossary pages with tabs linked to it, and a
 * button that opens the favourite words destination. The layout is bound by hand; each required
 * child is checked, and if one is absent the method throws with that child's resource name. The
 * selected tab lives in tabPosition. onPause records it, onSaveInstanceState stores it,
 * onCreateView reads it back from a restored Bundle, and onResume applies it to the pager. The
 * activity-scoped QuestionState fetched in onCreate supplies the toolbar.
 */
package com.garnero.clinical_medicine.glossary;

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
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garnero.clinical_medicine.R;

import databinding.FragmentGlossaryBinding;

import dictionary.GlossaryPagerAdapter;

import viewmodel.QuestionState;

public class GlossaryFragment extends Fragment {


    public FragmentGlossaryBinding          binding;
    public QuestionState                viewModel;
    /**
     * Set to true in onPause and back to false in onDestroyView. onResume moves the pager back to
     * tabPosition only while this is true.
     */
    public boolean                      resumedFromPause;
    public int                          tabPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_glossary, container, false);
        // missingId is moved to the next id before each lookup, so if the chain falls through it
        // names the first child that was not found.
        int missingId = R.id.fabFavoriteWords;
        FloatingActionButton fabFavoriteWords = ViewBindings.findChildViewById(view, R.id.fabFavoriteWords);
        if (fabFavoriteWords != null) {
            missingId = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(view, R.id.tabs);
            if (tabs != null) {
                missingId = R.id.view_pager;
                ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
                if (viewPager != null) {
                    binding = new FragmentGlossaryBinding((FrameLayout) view, fabFavoriteWords, tabs, viewPager);


                    // viewModel is set in onCreate. It must be set before this line runs, or this
                    // dereference throws.
                    viewModel.toolbar.setTitle("A-Z Mode");

                    binding.fabFavoriteWords.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Navigates by destination id from whichever NavController owns the
                            // clicked view.
                            Navigation.findNavController(v).navigate(R.id.favoriteWordsFragment, null, null);
                        }
                    });

                    //tab layout
                    binding.tabs.setupWithViewPager(binding.viewPager);

                    // The saved tab is only read here. It is applied to the pager in onResume, and only
                    // when resumedFromPause is set.
                    if (savedInstanceState != null) {
                        tabPosition = savedInstanceState.getInt("current_tab_position");
                    }

                    // pager adapter
                    binding.viewPager.setOffscreenPageLimit(0);
                    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the
                    // resumed state; other pages held by the pager stay at started.
                    GlossaryPagerAdapter glossaryPagerAdapter = new GlossaryPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                    binding.viewPager.setAdapter(glossaryPagerAdapter);
                    return binding.rootView;
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
   public void onDestroy() {
       super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later resume on a rebuilt view does not move the new pager until a
        // pause has been recorded on it.
        resumedFromPause = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedFromPause) {
            binding.viewPager.setCurrentItem(tabPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded here so that onResume can put the pager back on the same tab.
        tabPosition = binding.viewPager.getCurrentItem();
        resumedFromPause = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the activity, so every fragment here that asks the same way
        // shares one QuestionState instance.
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionState.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores tabPosition as last set by onPause or by the restore in onCreateView; the pager
        // itself is not read here.
        outState.putInt("current_tab_position", tabPosition);
    }
}
