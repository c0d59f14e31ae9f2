/*
 * Callbacks that the main screen's fragments use to drive the activity: toolbar and file name
 * display, page switching to run code, upload and login navigation, the shared pseudocode and the
 * interstitial ad.
 */
package pe.gardano.pseudocode.presentation.features.main;

import com.google.android.gms.ads.InterstitialAd;

import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.presentation.base.BaseActivityListener;

public interface MainActivityListener extends BaseActivityListener {
  void actionDisplayToolbar(boolean show);
  void actionLoadFileName(String fileName);
  void goToUpdate(String currentCode);
  void goToUploadCode(String currentCode);
  void actionProcessCode(String code);
  String getCurrentCode();
  Pseudocode getCurrentPseudocode();
  InterstitialAd getInterstitialAd();
  void goToLogin();
  void clearPseudocode();
}
