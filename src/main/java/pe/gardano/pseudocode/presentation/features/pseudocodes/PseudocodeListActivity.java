/*
 * Hosts the pseudocode list and its detail screens in one container, and is the
 * PseudocodeListActivityListener those fragments call back into. The list fragment is placed at
 * start without a back-stack entry and details go on top with one; when the back stack empties
 * again the list title is refreshed, and the list reloaded if refreshRequired was set. It keeps
 * the last pseudocode reported by onPseudocodeLoaded for the output screen to read, and can hand a
 * chosen pseudocode back to its caller under PSEUDOCODE_CODE.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.CodeFilter;
import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.presentation.base.BaseAdsActivity;
import pe.gardano.pseudocode.presentation.features.pseudocodes.filter.FilterActivity;
import pe.gardano.pseudocode.util.Helper;

public class PseudocodeListActivity extends BaseAdsActivity implements PseudocodeListActivityListener {

  /**
   * Set only by onPseudocodeLoaded; null until a fragment reports one.
   */
  Pseudocode pseudocode;
  /**
   * Read when the back stack empties; only refreshRequired(boolean) changes it, and nothing in
   * this class resets it.
   */
  boolean refreshRequired = false;

  public static final String PSEUDOCODE_CODE = "param_pseudocode";
  public static final int REQUEST_CODE_PSEUDOCODE = 115;

  /**
   * Started for a result under REQUEST_CODE_PSEUDOCODE, so the caller receives the pseudocode sent
   * by goToEditPseudocode in its onActivityResult.
   */
  public static void startActivity(Activity activity) {
    Intent intent = new Intent(activity, PseudocodeListActivity.class);
    activity.startActivityForResult(intent, REQUEST_CODE_PSEUDOCODE);
    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override public void finish() {
    super.finish();
    // The exit animation is set after super.finish so it replaces the default transition.
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  @Override public int getActivityLayout() {
    return R.layout.activity_toolbar_ads_container;
  }

  @Override protected String getAdUnitId() {
    return getString(R.string.ads_banner_unit_pseudocode);
  }

  public boolean isRefreshRequired() {
    return refreshRequired;
  }

  @Override public void refreshRequired(boolean value) {
    refreshRequired = value;
  }

  @Override public void onActivityCreated() {
    setNavigationToolbar();

    PseudocodeListFragment pseudocodeListFragment = PseudocodeListFragment.newInstance();
    Helper.replaceFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content,
        pseudocodeListFragment, false);

    // Fires on every back-stack change; a count of zero means all detail screens were popped and
    // the list is visible again.
    getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
          @Override public void onBackStackChanged() {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
              refreshListFragment(isRefreshRequired());
            }
          }
        });

    // Each new list screen starts with no filter in effect.
    CodeFilter.clearFilter();
  }

  @Override public Pseudocode getPseudocodeLoaded() {
    return pseudocode;
  }

  /**
   * Finds the list fragment by its simple class name used as tag.
   */
  private void refreshListFragment(boolean refresh) {
    PseudocodeListFragment fragment =
        (PseudocodeListFragment) getSupportFragmentManager().findFragmentByTag(
            PseudocodeListFragment.class.getSimpleName());
    fragment.refreshTitle();
    if (refresh) fragment.refreshList();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A successful result for REQUEST_CODE_FILTER always reloads the list, whatever refreshRequired
    // holds.
    if (requestCode == FilterActivity.REQUEST_CODE_FILTER) {
      if (resultCode == RESULT_OK) {
        refreshListFragment(true);
      }
    }
  }

  /**
   * Added with a back-stack entry, which is what lets the later pop back to zero trigger the list
   * refresh.
   */
  @Override public void goToPseudocodeDetails(Pseudocode pseudocode) {
    Helper.addFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content,
        PseudocodeDetailsContainerFragment.newInstance(pseudocode), true);
  }

  @Override public void onPseudocodeLoaded(Pseudocode pseudocode) {
    this.pseudocode = pseudocode;
  }

  /**
   * Returns the pseudocode to the starting activity as RESULT_OK and closes this screen.
   */
  @Override public void goToEditPseudocode(Pseudocode pseudocode) {
    Intent intent = new Intent();
    intent.putExtra(PSEUDOCODE_CODE, pseudocode);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public void goToFilter() {
    FilterActivity.startActivity(this);
  }
}
