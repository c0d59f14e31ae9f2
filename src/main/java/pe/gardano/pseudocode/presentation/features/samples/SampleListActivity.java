/*
 * Hosts the sample-list fragment and returns the chosen sample's code to its caller as an activity
 * result. Callers open it through startActivity, which starts it for a result under
 * REQUEST_CODE_SAMPLE. When the fragment reports a choice, onLoadSample stores the code under
 * SAMPLE_CODE, sets RESULT_OK and finishes.
 */
package pe.gardano.pseudocode.presentation.features.samples;

import android.app.Activity;
import android.content.Intent;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity;
import pe.gardano.pseudocode.util.Helper;

public class SampleListActivity extends BaseActivity implements SampleListActivityListener {

    public static final int REQUEST_CODE_SAMPLE = 111;
    public static final String SAMPLE_CODE = "param_sample_code";

    /** Show Sample List */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SampleListActivity.class);
        // The caller's onActivityResult can match this request code and read SAMPLE_CODE from the
        // returned intent.
        activity.startActivityForResult(intent, REQUEST_CODE_SAMPLE);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is overridden after super.finish so that it applies to the closing
        // animation; its slide directions are the reverse of those used on open.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_toolbar_container;
    }

    @Override
    public void onActivityCreated() {
        setNavigationToolbar();
        SampleListFragment sampleListFragment = SampleListFragment.newInstance();
        // Places the list fragment into the activity_main_content container of the toolbar layout.
        Helper.replaceFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content, sampleListFragment, false);
    }

    @Override
    public void onLoadSample(String sampleCode) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(SAMPLE_CODE, sampleCode);
        // setResult must come before finish for the result to reach the caller.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
