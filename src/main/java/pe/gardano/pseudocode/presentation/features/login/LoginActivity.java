/*
 * Hosts the login and registration fragments in R.id.activity_main_content and acts as their
 * LoginActivityListener, switching fragments or moving to MainActivity when they call back. On
 * creation it skips the login screen when the cache already holds a user or a skip flag.
 */
package pe.gardano.pseudocode.presentation.features.login;

import android.app.Activity;
import android.content.Intent;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.presentation.base.BaseActivity;
import pe.gardano.pseudocode.presentation.features.main.MainActivity;
import pe.gardano.pseudocode.util.Helper;

public class LoginActivity extends BaseActivity implements LoginActivityListener {

    public static void startActivity(Activity context) {
        Intent activityIntent = new Intent(context, LoginActivity.class);
        // These flags clear the existing task, so the login screen starts as the only activity.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activityIntent);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_no_toolbar_container;
    }


    @Override
    public void goToLogin() {
        Helper.replaceFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content, new LoginFragment(), false);
    }

    @Override
    public void goToMain() {
        MainActivity.startActivity(this);
        // Finishing here keeps the login activity out of the stack behind MainActivity.
        finish();
    }

    @Override
    public void goToRegister() {
        // Registration is added over the login fragment rather than replacing it.
        Helper.addFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content, new RegistrationFragment(), true);
    }

    @Override
    public void onActivityCreated() {

        //login o registro
        if( CacheManager.getUser() == null && !CacheManager.isSkipped() ) {
            Helper.replaceFragmentWithAnimations(getSupportFragmentManager(), R.id.activity_main_content, new LoginFragment(), false);
        } else {

            //finish y ir al main
            goToMain();
        }
    }
}
