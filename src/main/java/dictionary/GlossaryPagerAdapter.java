/*
 * Builds the 26 A to Z pages as DictionarySearchModeFragment instances whose letter argument is
 * the page title, so each page lists the words that begin with that letter.
 */
package dictionary;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnero.clinical_medicine.glossary.DictionarySearchModeFragment;

/**
 * One page per letter, A to Z, each listing that letter's words.
 */
public class GlossaryPagerAdapter extends FragmentStatePagerAdapter {

    public GlossaryPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return 26;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The title doubles as the argument, so a tab's label and its filter letter always agree.
        bundle.putString(DictionarySearchModeFragment.LETTER, String.valueOf(getPageTitle(position)));
        Fragment fragment = new DictionarySearchModeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gives A and position 25 gives Z, and the count of 26 keeps every position in
        // that range.
        return String.valueOf((char) ('A' + position));
    }
}
