/*
 * Supplies the main pager with two pages, the code editor at position 0 and the code output at
 * position 1, and keeps references to both fragments so the activity can call them directly. Those
 * references stay null until the pager has created or restored each page.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class MainSectionsPagerAdapter extends FragmentPagerAdapter {

  String title1, title2;
  CodeEditorFragment codeEditorFragment;
  CodeOutputFragment codeOutputFragment;

  public MainSectionsPagerAdapter(FragmentManager fm, String title1, String title2) {
    super(fm);
    this.title1 = title1;
    this.title2 = title2;
  }

  /**
   * Called only when the FragmentManager has no fragment for the position yet; any position other
   * than 0 gets an output fragment.
   */
  @Override public Fragment getItem(int position) {
    switch (position) {
      case 0:
        codeEditorFragment = CodeEditorFragment.newInstance();
        return codeEditorFragment;
      default:
        codeOutputFragment = CodeOutputFragment.newInstance();
        return codeOutputFragment;
    }
  }

  /**
   * After recreation the FragmentManager returns existing fragments without calling getItem, so
   * the references are refreshed here to point at the fragments actually shown.
   */
  @Override public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    switch (position) {
      case 0:
        codeEditorFragment = (CodeEditorFragment) fragment;
        break;
      case 1:
        codeOutputFragment = (CodeOutputFragment) fragment;
        break;
    }
    return fragment;
  }

  @Override public int getCount() {
    return 2;
  }

  @Override public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return title1;
      case 1:
        return title2;
    }
    return null;
  }

  public CodeEditorFragment getCodeEditorFragment() {
    return codeEditorFragment;
  }

  public CodeOutputFragment getCodeOutputFragment() {
    return codeOutputFragment;
  }
}
