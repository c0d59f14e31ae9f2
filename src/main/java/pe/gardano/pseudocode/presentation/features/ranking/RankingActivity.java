/*
 * Opens a toolbar screen with a banner ad and places a new RankingFragment into its content
 * container. It slides in from the left when it opens and out the opposite way when it closes.
 */
package pe.gardano.pseudocode.presentation.features.ranking;

import android.app.Activity;
import android.content.Intent;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseAdsActivity;
import pe.gardano.pseudocode.util.Helper;

/**
 * Hosts RankingFragment, with the banner below it.
 */
public class RankingActivity extends BaseAdsActivity implements RankingActivityListener {

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, RankingActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected String getAdUnitId() {
        // The ad unit comes from a string resource, so changing it needs no code edit.
        return getString(R.string.ads_banner_unit_pseudocode);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_toolbar_ads_container;
    }

    @Override
    public void onActivityCreated() {
        setNavigationToolbar();
        RankingFragment fragment = RankingFragment.newInstance();
        // This runs on every creation, so a new fragment replaces whatever the container held.
        Helper.replaceFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content, fragment, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Reverses the opening slide animation pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
