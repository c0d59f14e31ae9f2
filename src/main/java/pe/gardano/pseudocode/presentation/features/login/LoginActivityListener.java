/*
 * Navigation callbacks that the login and registration fragments invoke on their host activity.
 */
package pe.gardano.pseudocode.presentation.features.login;

import pe.gardano.pseudocode.presentation.base.BaseActivityListener;

public interface LoginActivityListener extends BaseActivityListener {

    void goToRegister();
    void goToLogin();
    void goToMain();
}
