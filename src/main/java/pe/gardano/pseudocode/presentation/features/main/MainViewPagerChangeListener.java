package pe.gardano.pseudocode.presentation.features.main;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import pe.gardano.pseudocode.util.Helper;

/**
 * Tracks the selected page so it can detect a scroll on the last page, and shows the toolbar when
 * page 1 is selected.
 */
public class MainViewPagerChangeListener implements ViewPager.OnPageChangeListener {
    MainActivityListener mListener;
    FragmentPagerAdapter mAdapter;
    int selectedIndex;
    boolean mPageEnd;
    boolean callHappened;
    Activity mActivity;

    public MainViewPagerChangeListener(Activity activity, MainActivityListener listener, FragmentPagerAdapter adapter) {
        mListener = listener;
        mAdapter = adapter;
        this.mActivity = activity;
    }

    // marks the page end when the scroll state changes while on the last page
    @Override
    public void onPageScrollStateChanged(int state) {
        // With 3 pages the last index is 2. mPageEnd stays set only until the next onPageScrolled.
        if (selectedIndex == mAdapter.getCount() - 1) {
            mPageEnd = true;
        }
    }

    // if the last page is being scrolled for the first time, assign call happened true
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (mPageEnd && position == selectedIndex && !callHappened) {
            mPageEnd = false;
            // This flag is never reset here, so this branch runs at most once per listener.
            callHappened = true;

        } else {
            mPageEnd = false;
        }
    }

    // on paging listener
    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;

        if (position == 1 && mListener != null) {
            mListener.actionDisplayToolbar(true);
            Helper.hideKeyboard(mActivity);
        }
    }
}
