/*
 * Base contract shared by the screen views: one-time view setup and hiding a progress indicator.
 */
package pe.gardano.pseudocode.ui.view;

public interface ParentView {
    void initViews();
    void hideProgress();
}
