/*
 * Runs one launch test under Robolectric. start builds and fully sets up each activity from its
 * intent, then drains the main looper, so each screen is read only after its posted work has run.
 * launch may follow the skip button to the next activity, then screenshots the screen it ends on
 * and prints its visible texts. main runs the test without a build tool and sets the exit code.
 */
package pe.gardano.pseudocode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a launcher does, under Robolectric: the manifest's launcher activity.
 * Saves a screenshot (PNG) to the path of the "screenshot" system property and prints the texts
 * on screen. With -Dskip=true it then taps "skip" on the login screen and does the same for the
 * main screen it reaches (the screenshot then shows the main screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent names the manifest's launcher activity, and start loads that class
        // by name.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(intent);
        if (Boolean.getBoolean("skip")) {
            // Clicks the view with id already_have_acct; idle then lets the resulting start
            // request be recorded before it is read.
            activity.findViewById(R.id.already_have_acct).performClick();
            idle();
            // If the click started nothing, this intent is null and start throws, which fails the
            // test.
            activity = start(shadowOf(activity).getNextStartedActivity());
        }
        // Falls back to target/screenshots/launch.png when the property is unset; a relative path
        // resolves against the working directory.
        File file = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
        screenshot(activity, file);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (screenshot " + file + ")");
        printTexts(activity.getWindow().getDecorView());
        // Reports an activity that the final screen itself asked to start, for example one opened
        // on top of it during creation.
        Intent onTop = shadowOf(activity).getNextStartedActivity();
        if (onTop != null) {
            System.out.println("Opens on top: " + onTop.getComponent().getShortClassName());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create and resume and makes the window visible, so views
        // are measured and can be drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets background work post its results, then runs what is due in the next second. */
    private static void idle() {
        // Thirty rounds of 10 ms give background threads about 300 ms in all to post their
        // results, and the main looper is drained after each round.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances the paused looper's clock by one second so that delayed posts due within it
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; the configured 360x640 dp at xhdpi (2x) gives up to
        // 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare file name a parent, and mkdirs then creates any missing
        // directories.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // Skips a hidden view and its whole subtree, since isShown is false when the view or any
        // ancestor is hidden.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when every test passed, so scripts can check the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
