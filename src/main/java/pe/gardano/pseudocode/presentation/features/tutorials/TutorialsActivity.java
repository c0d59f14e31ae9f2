/*
 * Shows the how-to-use tutorial on a screen with a banner ad. The static launcher starts it with a
 * slide-in animation, and onActivityCreated sets up the toolbar and puts a TutorialsFragment into
 * the content container.
 */
package pe.gardano.pseudocode.presentation.features.tutorials;

import android.app.Activity;
import android.content.Intent;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseAdsActivity;
import pe.gardano.pseudocode.util.Helper;

public class TutorialsActivity extends BaseAdsActivity {

  public static void startActivity(Activity activity) {
    Intent intent = new Intent(activity, TutorialsActivity.class);
    // Started without a request code, unlike the settings screen, so no result is returned to the
    // caller.
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override public void finish() {
    super.finish();
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  @Override public int getActivityLayout() {
    return R.layout.activity_toolbar_ads_container;
  }

  /**
   * The ad unit id comes from string resources and is passed to the ads base class for this
   * screen's banner.
   */
  @Override protected String getAdUnitId() {
    return getString(R.string.ads_banner_unit_id_2);
  }

  @Override public void onActivityCreated() {
    setNavigationToolbar();
    TutorialsFragment fragment = TutorialsFragment.newInstance();
    Helper.replaceFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content,
        fragment, false);
  }
}
