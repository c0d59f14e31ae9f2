/*
 * Pager adapter with two fixed tabs: the pseudocode code page at position 0 and the output page at
 * position 1. It keeps references to both fragments so the host can reach them through the
 * getters.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class PseudocodeSectionsPagerAdapter extends FragmentPagerAdapter {

    String title1;
    String title2;

    /**
     * The getters return null until the matching position has been instantiated.
     */
    PseudocodeDetailsCodeFragment codeEditorFragment;
    PseudocodeDetailsOutputFragment codeOutputFragment;

    public PseudocodeSectionsPagerAdapter(FragmentManager fm, String title1, String title2) {
        super(fm);
        this.title1 = title1;
        this.title2 = title2;
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public Fragment getItem(int position) {

        // Any position other than 0 yields the output fragment.
        if(position == 0){
            codeEditorFragment = PseudocodeDetailsCodeFragment.newInstance();
            return codeEditorFragment;
        } else{
            codeOutputFragment = PseudocodeDetailsOutputFragment.newInstance();
            return codeOutputFragment;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return title1;
            case 1:
                return title2;
        }
        // Positions other than 0 and 1 have no title.
        return null;
    }

    public PseudocodeDetailsCodeFragment getPseudocodeCodeFragment() {
        return codeEditorFragment;
    }

    public PseudocodeDetailsOutputFragment getPseudocodeOutputFragment() {
        return codeOutputFragment;
    }

    /**
     * FragmentPagerAdapter can return a fragment that already exists in the FragmentManager
     * without calling getItem, for example after recreation. Caching the result here keeps the
     * fields pointing at the fragments actually displayed.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment createdFragment = (Fragment) super.instantiateItem(container, position);

        switch (position) {
            case 0:
                codeEditorFragment = (PseudocodeDetailsCodeFragment) createdFragment;
                break;

            case 1:
                codeOutputFragment = (PseudocodeDetailsOutputFragment) createdFragment;
                break;
        }

        return createdFragment;
    }
}
