/*
 * Checks in the background whether the Play Store page lists a newer app version, then reports a
 * message to the listener on the main thread. doInBackground scrapes the version text and returns
 * null on any failure. onPostExecute turns null into an error message, a higher online version
 * into an update message, and an equal or lower one into null. An empty scraped string leads to no
 * listener call at all.
 */
package pe.gardano.pseudocode.async;

import android.os.AsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.jsoup.select.Selector;

import pe.gardano.pseudocode.PseudocodeApp;
import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.util.Helper;

public class GetVersionCodeTask extends AsyncTask {
    private GetVersionListener listener;

    public GetVersionCodeTask(GetVersionListener listener) {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchOnlineVersion();
    }

    @Override
    protected void onPostExecute(Object result) {
        String onLineStringVersion = (String) result;
        super.onPostExecute(onLineStringVersion);

        // A null result means the fetch failed. An empty string passes this check but fails the
        // next one, so the listener is not called in that case.
        if (onLineStringVersion != null) {
            int versionCode = Helper.parseVersion(Helper.getAppVersionName());
            if (onLineStringVersion != null
                    && !onLineStringVersion.isEmpty()) {
                int onlineVersion = Helper.parseVersion(onLineStringVersion);
                Helper.log("onlineVersion : " + onlineVersion);
                // The two parsed versions are compared as numbers. Only a strictly larger online
                // value produces the update message, which embeds the raw online string.
                if (Float.valueOf(versionCode) < Float.valueOf(onlineVersion)) {
                    String message = PseudocodeApp.getInstance()
                            .getResources().getString(R.string.message_new_version,
                                    onLineStringVersion);
                    listener.onVersionResult(message);
                } else {
                    listener.onVersionResult(null);
                }
            }
        } else {
            String message = PseudocodeApp.getInstance()
                    .getResources().getString(R.string.message_error_updating_version);
            listener.onVersionResult(message);
        }
    }

    /**
     * Returns the online version of your app
     */
    private static String fetchOnlineVersion() {
        String appVersion = null;
        try {
            // The page is requested with a browser user agent and a 10000 ms timeout; a timeout
            // throws and ends in a null result.
            Document doc = Jsoup
                    .connect("https://play.google.com/store/apps/details?id="
                            + Helper.getAppPackageName() + ("&hl=it"))
                    .timeout(10000)
                    .userAgent(
                            "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com").get();

            Elements versionElement = Selector.select(
                    "div[itemprop=softwareVersion]", doc);
            // If no element matches, first() returns null and ownText throws, which the catch
            // below turns into a null version.
            appVersion = versionElement.first().ownText();
        } catch (Exception e) {
        }
        return appVersion;

    }

    public interface GetVersionListener {
        void onVersionResult(String versionUpdate);
    }
}
