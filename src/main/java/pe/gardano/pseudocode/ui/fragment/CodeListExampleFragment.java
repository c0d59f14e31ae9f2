/*
 * Shows the built-in code examples in a vertical list and hands the code of a tapped example to
 * the main presenter. The example set is chosen once, when the view is created, from the session's
 * language setting. Spanish and Portuguese each get their own list, and any other value falls back
 * to English. newInstance is the only place that sets the presenter, so onExampleSelected depends
 * on the fragment being built through it.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pe.gardano.pseudocode.model.CodeExample;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.model.CodeSession;
import pe.gardano.pseudocode.ui.adapter.MyCodeExampleRecyclerViewAdapter;
import pe.gardano.pseudocode.ui.annotation.OnSingleClickListener;
import pe.gardano.pseudocode.ui.presenter.MainActivityPresenter;

public class CodeListExampleFragment extends ParentFragment implements MyCodeExampleRecyclerViewAdapter.CodeExampleListener {

    /**
     * Filled by the generated view binder in onCreateView, and null until binding has run.
     */
    RecyclerView examplesRecyclerView;
    ImageView backButton;
    /**
     * Set only by newInstance, and read when an example is tapped.
     */
    private MainActivityPresenter mainPresenter;

    public static CodeListExampleFragment newInstance(MainActivityPresenter presenter) {
        CodeListExampleFragment fragment = new CodeListExampleFragment();
        fragment.mainPresenter = presenter;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903090, container, false);
        // Binding has to come before the recycler view and back button are used, because both
        // fields stay null until then.
        ButterKnife.bind(this, view);
        examplesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<CodeExample> examples = new ArrayList<>();
        // For example, a Portuguese session fails the first test, matches the second and loads the
        // Portuguese list. An unrecognised value ends in the English branch.
        if( CodeSession.getInstance().getLanguageType() == CodePreference.LanguageType.LANGUAGE_SPANISH.getValue() ) {
            examples = CodeExample.getExamples();
        } else if( CodeSession.getInstance().getLanguageType() == CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue() ) {
            examples = CodeExample.getExamplesPortuguese();
        } else {
            examples = CodeExample.getExamplesEnglish();
        }
        MyCodeExampleRecyclerViewAdapter myCodeExampleRecyclerViewAdapter = new MyCodeExampleRecyclerViewAdapter(
                examples, this);
        examplesRecyclerView.setAdapter(myCodeExampleRecyclerViewAdapter);
        backButton.setOnClickListener(backClickListener);
        return view;
    }

    /**
     * The back arrow uses the activity's own back handling, so leaving this list behaves like
     * pressing the system back key.
     */
    private OnSingleClickListener backClickListener = new OnSingleClickListener() {
        @Override
        public final void onSingleClick(View v) {
            activity.onBackPressed();
        }
    };
    @Override
    public final void onExampleSelected(CodeExample codeExample) {
        mainPresenter.showFileContent(codeExample.getCode());
    }
}
