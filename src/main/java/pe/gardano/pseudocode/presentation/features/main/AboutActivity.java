/*
 * Shows the about and welcome screen as a window that fills the screen width but only grows as
 * tall as its content. It opens and closes with the same pair of growing animations. The done
 * button records in CacheManager that the app has been used before, then closes the screen.
 * Tapping either of two images opens a fixed web address in whatever app handles ACTION_VIEW.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.presentation.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    /**
     * Call from the opening activity: the transition override must follow its startActivity call
     * to replace the default open animation.
     */
    public static void startActivity(Activity activity) {
        Intent myIntent = new Intent(activity, AboutActivity.class);
        activity.startActivity(myIntent);
        activity.overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override has to come right after super.finish() to take effect on the
        // closing animation.
        overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);
    }


    @Override
    public int getActivityLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void onActivityCreated() {
        // The window is resized after the layout is set, so its height follows the about layout
        // instead of filling the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.btWelcomeDone)
    public void onClickDone(View view) {
        CacheManager.setFirstTimeUsed();
        finish();
    }

    @OnClick(R.id.youtubeImage)
    public void onClickYoutube(View view) {
        openLink();
    }

    @OnClick(R.id.welcomeImage)
    public void onClickImage(View view) {
        openLink();
    }

    void openLink() {
        String url = "http://www.youtube.com/samplechannel";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
