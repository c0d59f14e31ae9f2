/*
 * Supplies the main screen's two pages, the code editor and the output view, both built with the
 * same presenter. It keeps public references to the live fragments. getItem creates fresh
 * fragments, and instantiateItem also records whatever fragment the base class returns. This keeps
 * the fields valid when FragmentPagerAdapter reuses a fragment the FragmentManager already holds
 * instead of calling getItem.
 */
package pe.gardano.pseudocode.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import pe.gardano.pseudocode.ui.fragment.CodeEditorFragment;
import pe.gardano.pseudocode.ui.fragment.CodeOutputFragment;
import pe.gardano.pseudocode.ui.presenter.MainActivityPresenter;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private String editorTitle;
    private String outputTitle;
    private MainActivityPresenter presenter;

    public CodeEditorFragment editorFragment;
    public CodeOutputFragment outputFragment;

    public SectionsPagerAdapter(FragmentManager fm, MainActivityPresenter presenter, String editorTitle, String outputTitle) {
        super(fm);
        this.presenter = presenter;
        this.editorTitle = editorTitle;
        this.outputTitle = outputTitle;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Only position 0 gets the editor; any other position, even one past getCount,
                // yields an output fragment.
                editorFragment = CodeEditorFragment.newInstance(presenter);
                fragment = editorFragment;
                break;
            default:
                outputFragment = CodeOutputFragment.newInstance(presenter);
                fragment = outputFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get a null title.
        String title = null;
        switch (position) {
            case 0:
                title = this.editorTitle;
                break;
            case 1:
                title = this.outputTitle;
                break;
        }
        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class returns a fragment it already holds for this position, for example after
        // the activity is recreated, and calls getItem only when none is found.
        Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                editorFragment = (CodeEditorFragment) createdFragment;
                break;
            case 1:
                outputFragment = (CodeOutputFragment) createdFragment;
                break;
        }
        return createdFragment;
    }
}
