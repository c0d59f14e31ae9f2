/*
 * Contract that the host activity of the ranking screen must implement; it adds no methods of its
 * own.
 */
package pe.gardano.pseudocode.presentation.features.ranking;

import pe.gardano.pseudocode.presentation.base.BaseActivityListener;

public interface RankingActivityListener extends BaseActivityListener {
}
