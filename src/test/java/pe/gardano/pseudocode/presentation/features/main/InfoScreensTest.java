/*
 * Checks the info screens reached from the main screen. The welcome screen starts on a first run
 * and ignores back, but its done button closes it. The about screen links to a channel, the video
 * screen starts once enough runs have been made, and the privacy page loads from assets. Started
 * intents are read off the screen that started them and replayed into new activities.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;

/** J11: About, Welcome, Youtube and Privacy open and close as their code says. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void welcomeOnFirstRunClosesOnlyByDone() throws Exception {
        MainActivity main = main();
        Intent started = started(main);
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        WelcomeActivity welcome = open(WelcomeActivity.class, started).get();
        // Back is ignored; only done finishes the welcome screen, and after that a new main screen
        // starts nothing.
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());
        tap(welcome.findViewById(R.id.btWelcomeDone));
        assertTrue(welcome.isFinishing());
        assertNull(started(main()));
    }

    @Test
    public void aboutOpensChannelAndClosesOnDone() throws Exception {
        MainActivity main = main();
        AboutActivity about = open(AboutActivity.class, pick(main, R.id.nav_contact)).get();
        tap(about.findViewById(R.id.youtubeImage));
        Intent link = started(about);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("http://www.youtube.com/samplechannel"), link.getData());
        assertFalse(about.isFinishing());
        tap(about.findViewById(R.id.btWelcomeDone));
        assertTrue(about.isFinishing());
        // Closing about also leaves the first-time flag false.
        assertFalse(CacheManager.isFirstTime());
    }

    @Test
    public void youtubeOpensOnRunAfterTenAndClosesOnDone() throws Exception {
        // With the counter at 10, the first run starts nothing. The second run starts the video
        // screen and clears its first-time flag.
        CacheManager.saveYoutubeCompiles(10);
        final MainActivity main = main();
        started(main);
        shadowOf(main).clickMenuItem(R.id.action_run);
        waitFor(() -> !main.isLoadingVisible());
        assertNull(started(main));
        shadowOf(main).clickMenuItem(R.id.action_run);
        Intent started = started(main);
        waitFor(() -> !main.isLoadingVisible());
        assertEquals(YoutubeActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(CacheManager.isFirstTimeYoutube());

        YoutubeActivity youtube = open(YoutubeActivity.class, started).get();
        tap(youtube.findViewById(R.id.btWelcomeDone));
        assertTrue(youtube.isFinishing());
    }

    @Test
    public void privacyShowsBundledPage() throws Exception {
        MainActivity main = main();
        PrivacyActivity privacy = open(PrivacyActivity.class, pick(main, R.id.nav_privacy)).get();
        WebView page = privacy.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
        // Reading one byte shows the asset opens and that its first byte is non-zero.
        assertTrue(privacy.getAssets().open("privacy.html").read() > 0);
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }
}
