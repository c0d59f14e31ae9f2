/*
 * Hosts the profile screen: it opens with slide animations, places a ProfileFragment in the
 * toolbar container layout and acts as that fragment's ProfileActivityListener. When the fragment
 * reports a finished update, goToLogin clears the cached session, opens the login screen and
 * closes this one.
 */
package pe.gardano.pseudocode.presentation.features.profile;

import android.app.Activity;
import android.content.Intent;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.presentation.base.BaseActivity;
import pe.gardano.pseudocode.presentation.features.login.LoginActivity;
import pe.gardano.pseudocode.util.Helper;

public class ProfileActivity extends BaseActivity implements ProfileActivityListener {

    /**
     * Overrides the caller's transition right after starting, so the profile screen slides in from
     * the left.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that leaving plays the reverse slide.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_toolbar_container;
    }

    @Override
    public void goToLogin() {
        // The cached user and skip flag are cleared before login opens, so the login screen starts
        // with no session.
        CacheManager.removeUser();
        CacheManager.saveSkip(false);
        LoginActivity.startActivity(this);
        finish();
    }

    @Override
    public void onActivityCreated() {
        setNavigationToolbar();
        ProfileFragment profileFragment = ProfileFragment.newInstance();
        Helper.replaceFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content, profileFragment, false);
    }

}
