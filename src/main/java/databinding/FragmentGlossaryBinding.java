/*
 * Holds the glossary layout's root, its tab strip, and the ViewPager for the lettered pages, plus
 * the button for favourite words.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_glossary.
 */
public final class FragmentGlossaryBinding {

    public final FrameLayout rootView;
    public final FloatingActionButton fabFavoriteWords;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    public FragmentGlossaryBinding(FrameLayout rootView, FloatingActionButton fabFavoriteWords, TabLayout tabs,
                                   ViewPager viewPager) {
        this.rootView = rootView;
        this.fabFavoriteWords = fabFavoriteWords;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
