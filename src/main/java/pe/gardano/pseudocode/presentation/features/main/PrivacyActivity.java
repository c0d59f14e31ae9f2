/*
 * Opens a screen with the activity_privacy layout and, once it is created, loads the bundled
 * privacy page into its web view.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity;

/**
 * Shows the privacy policy, a page of the app's assets.
 */
public class PrivacyActivity extends BaseActivity {

    private static final String PRIVACY_URL = "file:///android_asset/privacy.html";

    /**
     * This must hold the layout's WebView before onActivityCreated runs, because that method calls
     * it directly.
     */
    WebView webView;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    public void onActivityCreated() {
        webView.loadUrl(PRIVACY_URL);
    }
}
