/*
 * Checks the store page for a newer app version and holds the pseudocode the main screen is
 * editing. The check scrapes the page with Jsoup inside a Single, so the caller picks the threads;
 * the activity subscribes on an IO scheduler.
 */
package pe.gardano.pseudocode.presentation.features.main;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import org.jsoup.Jsoup;

import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.util.Helper;

public class MainViewModel {

  //check new update from google play store
  private final static String GPS_URL = pe.gardano.pseudocode.BuildConfig.STORE_PAGE_URL;

  /**
   * CSS selector for the element whose own text is the published version.
   */
  private final static String VERSION_VALUE = "div[itemprop=softwareVersion]";

  /**
   * Set by MainActivity, and null when the editor content is not tied to a stored pseudocode of
   * the user.
   */
  Pseudocode pseudocode;

  /**
   * Emits the online version when it is newer, and "" when it is not newer or when fetching fails
   * or yields nothing (RxJava 2 emits no null).
   */
  public Single<String> actionVerifyLastVersion() {
    return Single.fromCallable(new Callable<String>() {
      @Override public String call() {
        String newVersion = null;
        try {
          // The request times out after 10000 ms; if the selector matches nothing, first() gives
          // null and ownText throws, which the catch turns into a null version.
          newVersion = Jsoup.connect(GPS_URL + Helper.getPackageName() + "&hl=it")
              .timeout(10000)
              .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
              .referrer("http://www.google.com")
              .get()
              .select(VERSION_VALUE)
              .first()
              .ownText();
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (newVersion != null) {
          // Both versions go through Helper.parseVersionToInteger and are compared; the online
          // text itself, not the parsed number, is what gets emitted.
          int currentVersion = Helper.parseVersionToInteger(Helper.getRealVersionApp());
          if (newVersion != null && !newVersion.isEmpty()) {
            int onlineVersion = Helper.parseVersionToInteger(newVersion);
            Helper.log("onlineVersion : " + onlineVersion);
            if (Float.valueOf(currentVersion) < Float.valueOf(onlineVersion)) {
              return newVersion;
            } else {
              return "";
            }
          }
        }
        return "";
      }
    });
  }

  public Pseudocode getPseudocode() {
    return pseudocode;
  }

  public void setPseudocode(Pseudocode pseudocode) {
    this.pseudocode = pseudocode;
  }
}
