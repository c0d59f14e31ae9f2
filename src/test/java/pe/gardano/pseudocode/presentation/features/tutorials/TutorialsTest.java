/*
 * Opens the tutorials from the main drawer under dialect 3 and checks that the WebView loaded the
 * Portuguese asset page with JavaScript enabled. It then reads that asset as UTF-8 to confirm its
 * html tag declares lang pt.
 */
package pe.gardano.pseudocode.presentation.features.tutorials;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.features.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;

/** J9: the drawer's tutorials show the bundled page of the current language. */
@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {

    @Test
    public void showsPageOfCurrentLanguage() throws Exception {
        dialect(3);
        MainActivity main = main();
        TutorialsActivity tutorials = open(TutorialsActivity.class, pick(main, R.id.nav_help)).get();
        WebView page = tutorials.findViewById(R.id.wvPSeInt);
        // The Robolectric shadow records the last URL handed to the WebView; the page is not
        // rendered.
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/tutorial_pt.html", url);
        assertTrue(page.getSettings().getJavaScriptEnabled());
        String html = new String(tutorials.getAssets().open("tutorial_pt.html").readAllBytes(), "UTF-8");
        assertTrue(html.contains("<html lang=\"pt\">"));
    }
}
