/*
 * Shows the tutorial as a bundled HTML page in a WebView, choosing the page from the language
 * stored in the cached CodePreference.
 */
package pe.gardano.pseudocode.presentation.features.tutorials;

import android.webkit.WebView;

import butterknife.BindView;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.presentation.base.BaseFragment;

public class TutorialsFragment extends BaseFragment {

  @BindView(R.id.wvPSeInt)
  WebView wvPSeInt;

  public static TutorialsFragment newInstance() {
    return new TutorialsFragment();
  }

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_tutorials;
  }

  @Override protected void onFragmentCreated() {

  }

  @Override protected void onFragmentInit() {
    setTitle(getString(R.string.main_howtouse_title));

    // JavaScript is turned on before any page loads, so the tutorial's scripts can run.
    wvPSeInt.getSettings().setJavaScriptEnabled(true);
    CodePreference codePreference = CacheManager.getConfiguration();
    // Same mapping as the settings language label: Spanish and Portuguese have their own asset
    // pages, and any other value falls back to the English file.
    if (codePreference.getLanguageTypeSelected() ==
        CodePreference.LanguageType.LANGUAGE_SPANISH.getValue())
      wvPSeInt.loadUrl("file:///android_asset/tutorial_es.html");
    else if (codePreference.getLanguageTypeSelected() ==
        CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue())
      wvPSeInt.loadUrl("file:///android_asset/tutorial_pt.html");
    else
      wvPSeInt.loadUrl("file:///android_asset/tutorial_en.html");
  }
}
