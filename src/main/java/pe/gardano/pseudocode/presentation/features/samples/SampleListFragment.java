/*
 * Lists code examples in the language chosen in the cached configuration and passes a tapped
 * example's code to the host activity. On attach it requires a SampleListActivityListener host. On
 * init it picks the example set and builds a SampleListAdapter with itself as listener. On a
 * selection it calls the host's onLoadSample with the example's code.
 */
package pe.gardano.pseudocode.presentation.features.samples;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodeExample;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.presentation.base.BaseFragment;

public class SampleListFragment extends BaseFragment implements SampleListAdapter.RecyclerViewListener {

    @BindView(R.id.rvExamples) RecyclerView rvExamples;

    SampleListActivityListener mListener;

    public static SampleListFragment newInstance() {
        return new SampleListFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_sample_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SampleListActivityListener is rejected at attach with a
        // RuntimeException.
        if (context instanceof SampleListActivityListener){
            mListener = (SampleListActivityListener) context;
        } else{
            throw new RuntimeException(context.toString()
                    + " must implement SampleListActivityListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, after which the host can no longer be reached through it.
        mListener = null;
    }

    @Override
    protected void onFragmentCreated() {
    }

    @Override
    protected void onFragmentInit() {
        setTitle(getString(R.string.main_sample_title));

        rvExamples.setLayoutManager(new LinearLayoutManager(getContext()));
        CodePreference codePreference = CacheManager.getConfiguration();
        List<CodeExample> examples;
        // The Spanish and Portuguese settings each get their own example set. Any other language
        // value falls back to the English examples.
        if (codePreference.getLanguageTypeSelected()
                == CodePreference.LanguageType.LANGUAGE_SPANISH.getValue()) {
            examples = CodeExample.getExamples();
        } else if (codePreference.getLanguageTypeSelected()
                == CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue()) {
            examples = CodeExample.getExamplesPortuguese();
        } else {
            examples = CodeExample.getExamplesEnglish();
        }
        // The adapter reports taps back to this fragment through onItemSelected.
        rvExamples.setAdapter(new SampleListAdapter(examples, this));
    }

    @Override
    public void onItemSelected(CodeExample codeExample) {
        // Only the example's code is passed on, and the host returns it as the activity result.
        mListener.onLoadSample(codeExample.getCode());
    }
}
