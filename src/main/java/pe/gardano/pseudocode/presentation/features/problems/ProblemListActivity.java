/*
 * Hosts ProblemListFragment in a toolbar container with an ad banner and returns a chosen sample
 * to the activity that opened it. startActivity launches it for a result under
 * REQUEST_CODE_PROBLEM. When a sample is chosen, onLoadSample sends it back in the SAMPLE_CODE
 * extra with RESULT_OK and then closes the screen. Slide animations are used on both entry and
 * exit.
 */
package pe.gardano.pseudocode.presentation.features.problems;

import android.app.Activity;
import android.content.Intent;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseAdsActivity;
import pe.gardano.pseudocode.util.Helper;

public class ProblemListActivity extends BaseAdsActivity implements ProblemListActivityListener {

    /**
     * The opening activity gets this request code back in onActivityResult, which tells the sample
     * result apart from its other results.
     */
    public static final int REQUEST_CODE_PROBLEM = 112;
    public static final String SAMPLE_CODE = "param_sample_code";

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ProblemListActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_PROBLEM);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected String getAdUnitId() {
        return getString(R.string.ads_banner_unit_problems);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_toolbar_ads_container;
    }

    @Override
    public void onActivityCreated() {
        setNavigationToolbar();
        ProblemListFragment fragment = ProblemListFragment.newInstance();
        Helper.replaceFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content, fragment, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the exit uses the reverse slide pair of the one used on
        // entry.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onLoadSample(String sample) {
        Intent intent = new Intent();
        intent.putExtra(SAMPLE_CODE, sample);
        // The result is set before finish so that it is delivered to the activity that started
        // this one.
        setResult(RESULT_OK, intent);
        finish();
    }
}
