/*
 * Connects CodeSettingsFragment to its view. It finds the back icon, the language and editor-size
 * labels and the shortcuts switch by id, wires the switch to save its state, and loads seven
 * display strings from resources. bind must run before the fragment touches these fields, and
 * unbind nulls only the views.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import pe.gardano.pseudocode.util.NOSQLManager;

public class CodeSettingsFragment$$ViewBinder<T extends CodeSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, 2131493013, "field 'ivBack'"), 2131493013, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, 2131493033, "field 'tvLanguage'"), 2131493033, "field 'tvLanguage'");
    target.tvLanguage = (TextView) view;
    // The raw view is kept so it can be cast for the field and also given a checked-change
    // listener below.
    view = finder.findRequiredView(source, 2131493034, "field 'swShortcuts' and method 'onShortcutsChange'");
    target.swShortcuts = finder.castView(view, 2131493034, "field 'swShortcuts'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // The listener reads target.preference, so it relies on onCreateView having loaded the
      // preference. Because it is attached before onCreateView calls setChecked, restoring a
      // checked state also fires it and saves the unchanged value.
      @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Saves whether the shortcut bar is shown
        target.preference.setShortCutBarVisible(checked);
        // Each toggle writes the whole preference to storage at once.
        NOSQLManager.savePreference(target.preference);
      }
    });
    view = finder.castView(finder.findRequiredView(source, 2131493035, "field 'tvEditorSize'"), 2131493035, "field 'tvEditorSize'");
    target.tvEditorSize = (TextView) view;
    Resources res = finder.getContext(source).getResources();
    target.spanishName = res.getString(2131034227);
    target.englishName = res.getString(2131034225);
    target.portugueseName = res.getString(2131034226);
    target.cancelText = res.getString(2131034213);
    target.smallSizeName = res.getString(2131034230);
    target.mediumSizeName = res.getString(2131034231);
    target.largeSizeName = res.getString(2131034232);
  }

  /**
   * The strings read in bind are left in place after this.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvLanguage = null;
    target.swShortcuts = null;
    target.tvEditorSize = null;
  }
}
