/*
 * Loads BaseFragment's cancel and OK strings from resources; there are no views to bind, so unbind
 * has nothing to clear.
 */
package pe.gardano.pseudocode.presentation.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import pe.gardano.pseudocode.R;

public class BaseFragment_ViewBinding implements Unbinder {
  @UiThread
  @Deprecated
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    // Deprecated entry point that only takes the Context from the given view.
    this(target, source.getContext());
  }

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, Context context) {
    Resources res = context.getResources();
    target.stringCancel = res.getString(R.string.default_text_cancel);
    target.stringOK = res.getString(R.string.default_text_ok);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
