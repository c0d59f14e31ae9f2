/*
 * Exercises four drawer actions of the main screen. The share item wraps a text send intent
 * holding a store link in a chooser. The version label in the drawer header compares the app
 * version with the one the test server reports, and offers the store page when the served one is
 * newer. A rating dialog appears once enough starts have built up after an install date a week
 * back. The exit item clears the cached user and returns to login.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.TestServer;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.presentation.features.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;

/** J12: the drawer's share, version check, rating prompt and exit. */
@RunWith(RobolectricTestRunner.class)
public class DrawerExtrasTest {

    @Test
    public void shareSendsStoreLink() throws Exception {
        MainActivity main = main();
        Intent chooser = pick(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.main_share_message)
                        + " https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void versionLabelChecksStorePage() throws Exception {
        MainActivity main = main();
        // A first run starts the welcome screen, as InfoScreensTest shows, so that start is read
        // off here. This keeps it from being taken for the store intent later.
        started(main);
        TextView label = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.tvVersionApp);
        assertEquals("v1.0", label.getText().toString());

        TestServer.get().setStoreVersion("1.0");
        // A served version equal to the label's 1.0 makes the check report no update.
        assertEquals(main.getString(R.string.main_checkupdate_ok), check(label));

        TestServer.get().setStoreVersion("1.1");
        // A served 1.1 is newer, so the message is the needs-update string formatted with 1.1. Its
        // positive button then starts a view intent on the store page.
        assertEquals(String.format(main.getString(R.string.main_checkupdate_needupdate), "1.1"), check(label));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = started(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + main.getPackageName(),
                store.getDataString());
    }

    /** Taps the label and returns the message of the dialog the check ends with. */
    private static String check(TextView label) throws Exception {
        // The dialog shown before the tap is kept so the wait can tell when a new one appears. The
        // check's dialog arrives after the tap returns, so the message is read only once the
        // latest dialog has changed.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(label);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void rateDialogAfterTenStartsOverAWeek() throws Exception {
        // Installed eight days ago, as the rating stand-in records it on the first start.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_this_app", 0).edit()
                .putLong("install_date", System.currentTimeMillis() - Duration.ofDays(8).toMillis()).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() above counts as start one, and each loop turn cycles pause, stop, restart and
        // resume for starts two to ten. The check at the top of each turn proves that no dialog
        // showed after starts one to nine, and the prompt is read only after the tenth.
        for (int start = 2; start <= 10; start++) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            controller.pause().stop().restart().resume();
            idle();
        }
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this app", shadowOf(rate).getTitle().toString());
        assertTrue(rate.isShowing());
    }

    @Test
    public void exitLogsOut() throws Exception {
        // Gson parses a logged-in LoginResponse with a token into the cache, which makes the
        // drawer show exit and hide login.
        CacheManager.saveUser(new Gson().fromJson(
                "{\"success\":true,\"token\":\"t\",\"user\":{\"id\":\"7\",\"username\":\"exit\"}}", LoginResponse.class));
        MainActivity main = main();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.nav_exit).isVisible());
        assertFalse(menu.findItem(R.id.nav_login).isVisible());

        Intent login = pick(main, R.id.nav_exit);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Exiting finishes the main screen, drops the cached user and clears the skip flag.
        assertTrue(main.isFinishing());
        assertNull(CacheManager.getUser());
        assertFalse(CacheManager.isSkipped());
    }
}
