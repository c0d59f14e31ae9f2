package pe.gardano.pseudocode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.presentation.features.main.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the screen tests share: waits on the main looper, the dialect, the main screen, its menus. */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Waits up to about 10 s for the condition, running the main looper with its clock 20 ms on each turn. */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 1000 && !condition.call(); i++) {
                Thread.sleep(10);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertTrue("timed out", condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The latest dialog, once it is another than the previous one and shows. */
    public static AlertDialog dialog(AlertDialog previous) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** 1 Spanish, 2 English, 3 Portuguese. */
    public static void dialect(int languageType) {
        CodePreference preference = CacheManager.getConfiguration();
        preference.setLanguageTypeSelected(languageType);
        CacheManager.saveConfiguration(preference);
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    public static MainActivity main() {
        return open(MainActivity.class, null).get();
    }

    /** Picks a drawer item; returns the intent of the screen it starts. */
    public static Intent pick(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        return started(main);
    }

    /** The screen started last, forgetting those started before it (e.g. the welcome screen). */
    public static Intent started(Activity activity) {
        idle();
        Intent last = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clearNextStartedActivities();
        return last;
    }

    public static MenuItem menu(Activity activity, int id) {
        idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** Picks a toolbar menu item. */
    public static void tap(Activity activity, int id) {
        idle();
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0));
    }

    /** A tap as the user makes it, some time after the last one. */
    public static void tap(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** A screen added over another: drawn opaque, so nothing below shows through. */
    public static void opaque(View screen) {
        assertTrue(screen.getBackground() != null && screen.getBackground().getOpacity() == PixelFormat.OPAQUE);
    }

    /** A finger's tap on the window at the view's centre, reaching whatever is on top there. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Hands a finished screen's result back to the main screen, as the system does. */
    public static void back(MainActivity main, Intent started, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }
}
