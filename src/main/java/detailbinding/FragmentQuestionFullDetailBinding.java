/*
 * Holds the question-detail layout's root and its ViewPager.
 */
package detailbinding;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of fragment_question_full_detail.
 */
public final class FragmentQuestionFullDetailBinding {

    public final FrameLayout rootView;
    public final ViewPager viewPager;

    public FragmentQuestionFullDetailBinding(FrameLayout rootView, ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }
}
