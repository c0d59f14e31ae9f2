package pe.gardano.pseudocode.presentation.features.main;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePreference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the main screen's drawer for the tests of the drawer's screens. */
public final class DrawerHelp {

    private DrawerHelp() {
    }

    /** The main screen as it starts after the login. */
    public static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** A tap as the user makes it, some time after the last one. */
    public static void tap(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Picks a drawer item; returns the intent of the screen it starts. */
    public static Intent pick(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        return started(main);
    }

    /** The screen started last, forgetting those started before it (e.g. the welcome screen). */
    public static Intent started(Activity activity) {
        shadowOf(getMainLooper()).idle();
        Intent last = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clearNextStartedActivities();
        return last;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Hands a finished screen's result back to the main screen, as the system does. */
    public static void back(MainActivity main, Intent started, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** Settings as on a first run on this (English) device, or with the given language. */
    public static void settings(CodePreference.LanguageType language) {
        CodePreference preference = new CodePreference();
        preference.setLanguageTypeSelected(language.getValue());
        preference.setEditorSizeText(14);
        preference.setShortCutBarVisible(true);
        CacheManager.saveConfiguration(preference);
    }
}
