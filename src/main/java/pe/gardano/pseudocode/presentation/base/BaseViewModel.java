/*
 * Marker interface with no members, for view-model types.
 */
package pe.gardano.pseudocode.presentation.base;

public interface BaseViewModel {

}
