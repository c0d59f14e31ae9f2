/*
 * Host callback that receives the code of the sample the user picked.
 */
package pe.gardano.pseudocode.presentation.features.samples;

import pe.gardano.pseudocode.presentation.base.BaseActivityListener;

public interface SampleListActivityListener extends BaseActivityListener {
    void onLoadSample(String sampleCode);
}
