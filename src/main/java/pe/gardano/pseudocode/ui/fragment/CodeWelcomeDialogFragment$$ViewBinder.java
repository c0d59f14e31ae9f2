/*
 * Binds the welcome dialog's done button by id, failing if the view is absent, and clears that
 * single field on unbind.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

public class CodeWelcomeDialogFragment$$ViewBinder<T extends CodeWelcomeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, 2131493040, "field 'btWelcomeDone'"), 2131493040, "field 'btWelcomeDone'");
    target.btWelcomeDone = (Button) view;
  }

  @Override public void unbind(T target) {
    target.btWelcomeDone = null;
  }
}
