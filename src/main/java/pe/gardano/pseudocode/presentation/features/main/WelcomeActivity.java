/*
 * Shows a welcome screen that is full width but only as tall as its content, opening and closing
 * with the same growing animations. Its done button records first use through CacheManager and
 * closes the screen, while the back button does nothing.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.presentation.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
        // Applied right after startActivity so that this launch uses the growing animations
        // instead of the default transition.
        activity.overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onActivityCreated() {
        // Keeps the window at full width but limits its height to the content rather than filling
        // the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);

    }

    @OnClick(R.id.btWelcomeDone)
    public void onClickDone(View view) {
        // Called before finish, so the first-use state is stored by the time the screen closes.
        CacheManager.setFirstTimeUsed();
        finish();
    }

    @Override
    public void onBackPressed() {
        //back is disabled, the screen is closed only through the done button
    }
}
