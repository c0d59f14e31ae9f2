/*
 * A callback through which the problem list hands the chosen sample code to its host activity.
 */
package pe.gardano.pseudocode.presentation.features.problems;

import pe.gardano.pseudocode.presentation.base.BaseActivityListener;

public interface ProblemListActivityListener extends BaseActivityListener {
    void onLoadSample(String sampleCode);
}
