/*
 * Callback the profile fragment uses to send its host activity back to login.
 */
package pe.gardano.pseudocode.presentation.features.profile;

import pe.gardano.pseudocode.presentation.base.BaseActivityListener;

 public interface ProfileActivityListener extends BaseActivityListener {
     void goToLogin();
}
