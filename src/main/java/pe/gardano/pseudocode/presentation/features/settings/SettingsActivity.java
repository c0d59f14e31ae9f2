/*
 * Runs the settings screen. The static launcher starts this activity for a result and slides it
 * in. When the base activity calls onActivityCreated, it sets up the toolbar and puts a new
 * SettingsFragment into the content container.
 */
package pe.gardano.pseudocode.presentation.features.settings;

import android.app.Activity;
import android.content.Intent;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity;
import pe.gardano.pseudocode.util.Helper;

public class SettingsActivity extends BaseActivity {

    /**
     * Request code the caller gets back in onActivityResult when this screen closes.
     */
    public static final int REQUEST_CODE_SETTINGS = 114;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so this slide pair replaces the default exit animation,
        // reversing the entry slide set in startActivity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_toolbar_container;
    }

    @Override
    public void onActivityCreated() {
        setNavigationToolbar();
        SettingsFragment fragment = SettingsFragment.newInstance();
        Helper.replaceFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content, fragment, false);
    }
}
