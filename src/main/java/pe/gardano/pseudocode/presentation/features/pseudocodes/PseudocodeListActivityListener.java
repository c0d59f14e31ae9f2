/*
 * Callbacks the fragments of the pseudocode screens use to navigate, to share the currently loaded
 * pseudocode, and to mark that the list must reload when the detail screens are left.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.presentation.base.BaseActivityListener;

public interface PseudocodeListActivityListener extends BaseActivityListener {
  void goToPseudocodeDetails(Pseudocode pseudocode);

  void onPseudocodeLoaded(Pseudocode pseudocode);

    Pseudocode getPseudocodeLoaded();

  void goToEditPseudocode(Pseudocode pseudocode);

  void goToFilter();

  void refreshRequired(boolean value);
}
