/*
 * Contract for the navigation, title and progress-overlay calls that fragments forward to their
 * host.
 */
package pe.gardano.pseudocode.presentation.base;

public interface BaseActivityListener {
    void goBack();

    void hideProgressIndicator();

    void setTitle(String title);

    void showProgressIndicator();
}
