/*
 * Shows the tutorials screen as a full-width window of content height, and plays the growing
 * animation pair both when it opens and when it closes.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity;

/**
 * Points the user at the video tutorials, sized like a dialog. The button or the image closes it.
 */
public class YoutubeActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, YoutubeActivity.class);
        activity.startActivity(intent);
        // This call must follow startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_youtube;
    }

    @Override
    public void onActivityCreated() {
        // Set after creation so the window spans the full width but only wraps its content's
        // height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition uses the same pair as the opening
        // one.
        overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);
    }

    public void onClickDone(View view) {
        finish();
    }
}
