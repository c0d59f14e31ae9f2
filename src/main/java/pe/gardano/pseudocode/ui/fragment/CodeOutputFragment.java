/*
 * Shows what the interpreter prints for the editor's code, and runs that code on request. A run
 * resets the output view, picks an interpreter from the session language, and starts it on a
 * background thread with any input stored by NOSQLManager. Everything the interpreter reports
 * passes through a single OutputInterpreterListener. The interpreter field is shared with the
 * dialog click listeners, which feed user input to whichever interpreter is stored there at click
 * time. An ad banner is loaded with the view, and it is paused, resumed and destroyed along with
 * the fragment.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;

import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.InterpreterListener;
import pe.gardano.pseudocode.core.logic.english.InterpreterEnglish;
import pe.gardano.pseudocode.core.logic.portuguese.InterpreterPortuguese;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.model.CodeSession;
import pe.gardano.pseudocode.ui.custom.ColorTextView;
import pe.gardano.pseudocode.ui.presenter.MainActivityPresenter;
import pe.gardano.pseudocode.util.AnalyticsManager;
import pe.gardano.pseudocode.util.NOSQLManager;

public class CodeOutputFragment extends ParentFragment   {

    /**
     * Bound by the generated view binder. Printed text, errors and echoed user input are all
     * appended here.
     */
    ColorTextView outputView;
    AdView adView;

    /**
     * Filled from string resources by the view binder, then read by the prompt and error dialogs.
     */
    String inputTitle;
    String okLabel;
    String errorTitle;
    String emptyOutputHint;

    /**
     * Replaced with an empty builder each time the interpreter asks for the output to be cleared.
     */
    StringBuilder outputBuffer;
    /**
     * Holds the most recent interpreter created by executeCode, and is null before the first run.
     */
    public Interpreter interpreter;
    /**
     * Created with the fragment and reused for every run, so all runs report to this same
     * fragment.
     */
    InterpreterListener interpreterListener = new OutputInterpreterListener(this);

    public static CodeOutputFragment newInstance(MainActivityPresenter presenter) {
        CodeOutputFragment fragment = new CodeOutputFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's menu is never inflated, and its items never reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131558402, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903092, container, false);
        ButterKnife.bind(this, view);
        // Requests from the emulator and the listed devices are served test ads instead of live
        // ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("F88CB7AEAFA854BD8FCB8199B83E5770")
                .addTestDevice("2D0E54DCED6293B476090A3928251A8B")
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);

        return view;
    }

    @Override
    public void onPause() {
        // The banner field can be null if binding has not run or unbind has cleared it, so each
        // lifecycle call checks for null first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown items return false, so the host can still handle them.
        boolean handled = true;
        switch (item.getItemId()) {
            case 2131493088:
                executeCode(presenter.editor.getCode());
                AnalyticsManager.trackEvent("COMPILE_OUTPUT");
                break;
            case 2131493096:
                // Only the view is reset here, and no interpreter state is touched.
                outputView.resetWithHint(emptyOutputHint);
                AnalyticsManager.trackEvent("OPTION_CLEAR_OUTPUT");
                break;
            default:
                handled = false;
        }
        return handled;
    }

    public final void executeCode(final String code) {
        presenter.onBackPressed();
        // Earlier output is wiped before the new run can print anything.
        this.outputView.resetWithHint(emptyOutputHint);

        // Uses the same language rule as the example list: Spanish uses the base Interpreter,
        // Portuguese uses its own subclass, and any other value gets the English one.
        if( CodeSession.getInstance().getLanguageType() == CodePreference.LanguageType.LANGUAGE_SPANISH.getValue() ) {
            interpreter = new Interpreter();
        } else if( CodeSession.getInstance().getLanguageType() == CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue() ) {
            interpreter = new InterpreterPortuguese();
        } else {
            interpreter = new InterpreterEnglish();
        }
        // Interpretation runs off the UI thread. All output comes back through
        // interpreterListener, which reposts it to the UI thread. The thread keeps its own
        // interpreter, even if a second run replaces the field meanwhile.
        final Interpreter runInterpreter = interpreter;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stored input is read on the worker thread. When it is null, an empty list is
                // passed instead, so the interpreter always receives a non-null list.
                LinkedList<String> input = NOSQLManager.getInput();
                boolean checkInput = NOSQLManager.isCheckInput();
                if (input != null) {
                    runInterpreter.interpret(code, input, interpreterListener, checkInput);
                } else {
                    runInterpreter.interpret(code, new LinkedList<String>(), interpreterListener, checkInput);
                }
            }
        }).start();
    }
}
