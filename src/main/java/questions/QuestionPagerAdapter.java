/*
 * Supplies the question pager with one QuestionDetailFragment per entry in the shared
 * QuestionState list, giving each page its index and the chapter's preferences file name.
 */
package questions;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import viewmodel.QuestionState;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    public final String fileName;
    public QuestionState state;

    public QuestionPagerAdapter(FragmentManager fm, int behavior, Context context, String fileName,
                                QuestionState state) {
        super(fm, behavior);
        this.fileName = fileName;
        this.state = state;
    }

    @Override
    public int getCount() {
        // The size is read on every call, so the page count follows the current shared list.
        return state.questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new QuestionDetailFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones QuestionDetailFragment.onCreate reads.
        bundle.putInt("position", position);
        bundle.putString("file_name", fileName);
        fragment.setArguments(bundle);
        return fragment;
    }
}
