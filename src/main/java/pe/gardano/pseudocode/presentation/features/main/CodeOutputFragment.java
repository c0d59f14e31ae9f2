/*
 * Shows the output of running pseudocode. actionProcessCode counts the run for ad and video
 * prompts, clears the output, takes the interpreter from the cached configuration and starts it on
 * a new thread. interpreterListener turns the interpreter's callbacks into coloured text, input
 * dialogs and hiding the progress indicator. The host activity must implement
 * MainActivityListener, which supplies the current code and the interstitial ad. stopCode and the
 * input dialogs act on the interpreter stored by the most recent run.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.LinkedList;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.InterpreterListener;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.presentation.custom.codeEditor.ColorTextView;
import pe.gardano.pseudocode.util.AnalyticsManager;
import pe.gardano.pseudocode.util.DialogHelper;
import pe.gardano.pseudocode.util.Helper;

public class CodeOutputFragment extends BaseFragment {

    @BindView(R.id.tvOutput)
    ColorTextView tvOutput;

    @BindView(R.id.adView)
    AdView mAdView;

    @BindString(R.string.main_section_output_textview)
    String hintOutput;

    @BindString(R.string.main_message_cancel)
    String messageCancel;

    @BindString(R.string.main_message_accept)
    String messageAccept;

    @BindString(R.string.main_dialog_input_wait_key)
    String messageWaitKey;

    /**
     * Replaced on every run and read by stopCode and the input dialogs; it is null until the first
     * run, and stopCode does nothing then.
     */
    Interpreter interpreter;
    /**
     * Set in onAttach and cleared in onDetach; showCompilerAds and the run menu item dereference
     * it, so they need the fragment attached.
     */
    MainActivityListener mListener;
    StringBuilder builder;
    /**
     * An interstitial is offered when the stored run count is a multiple of this value.
     */
    private final long COMPILE_TIMES = 15;

    /**
     * These callbacks arrive on the interpreter's worker thread, so every view change is posted
     * with runOnUiThread. Once the fragment is detached (getActivity() is null), e.g. after a
     * rotation, or once its views are unbound, a run that goes on has nowhere to show its output
     * and its callbacks do nothing.
     */
    InterpreterListener interpreterListener = new InterpreterListener() {
        @Override
            public void onClearScreen() {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // tvOutput becomes null once the bindings are cleared, and a posted
                        // runnable may execute after that.
                        if (tvOutput == null) return;
                        tvOutput.clearWithHint();
                        builder = new StringBuilder();
                    }
                });
            }

            @Override
            public void onErrorMessage(final String message) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvOutput == null) return;
                        // Errors are shown in red, while ordinary output from onMessage is shown
                        // in black.
                        tvOutput.addTextColor(message, Color.RED);
                        tvOutput.apply();
                    }
                });
            }

            @Override
            public void onFinishFail(String message) {
                if (getActivity() == null) return;
                Helper.hideKeyboard(getActivity());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the activity can go away between posting the
                        // runnable and running it.
                        if (getActivity() == null) return;
                        hideProgressIndicator();
                    }
                });
            }

            @Override
            public void onFinishSuccessful() {
                if (getActivity() == null) return;
                Helper.hideKeyboard(getActivity());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        hideProgressIndicator();
                    }
                });
            }

            @Override
            public void onInputEvent(final String readOnlyVariable) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // A variable name means the program reads a value, and the dialog offers a
                        // text field for it. Null means the program only waits for a key, and a
                        // plain confirm dialog is shown instead.
                        if (readOnlyVariable != null) {
                            DialogInterface.OnClickListener onClickListenerOK = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialog alertDialog = (AlertDialog) dialog;
                                    EditText etVariable = (EditText) alertDialog.findViewById(R.id.etVariable);
                                    final String inputVariable = etVariable.getText().toString();
                                    // Hands the typed text to the interpreter as the value that
                                    // was read.
                                    interpreter.setInputValue(inputVariable);
                                    // The value is echoed with a newline, so the output reads like
                                    // a console transcript.
                                    tvOutput.addTextColor(inputVariable + "\n", Color.BLACK);
                                    tvOutput.apply();
                                    Helper.hideKeyboard(getActivity(), etVariable);
                                }
                            };
                            DialogInterface.OnClickListener onClickListenerCancel = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialog alertDialog = (AlertDialog) dialog;
                                    EditText etVariable = (EditText) alertDialog.findViewById(R.id.etVariable);
                                    Helper.hideKeyboard(getActivity(), etVariable);
                                    // Cancelling the dialog cancels the run instead of supplying a
                                    // value.
                                    interpreter.cancel();
                                }
                            };
                            DialogHelper.showReadVariableDialogWithAction(getActivity(),
                                    messageAccept,
                                    onClickListenerOK,
                                    messageCancel,
                                    onClickListenerCancel,
                                    readOnlyVariable);
                        } else {
                            DialogInterface.OnClickListener onClickListenerOK = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Null is passed as the input, since this dialog only
                                    // acknowledges the wait and collects no value.
                                    interpreter.setInputValue(null);
                                    Helper.hideKeyboard(getActivity());
                                }
                            };

                            DialogInterface.OnClickListener onClickListenerCancel = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    interpreter.cancel();
                                    Helper.hideKeyboard(getActivity());
                                }
                            };

                            DialogHelper.showAlertDialogWithAction(getActivity(),
                                    messageWaitKey,
                                    messageAccept,
                                    onClickListenerOK,
                                    messageCancel,
                                    onClickListenerCancel);
                        }
                    }
                });
            }

            @Override
            public void onMessage(final String message) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvOutput == null) return;
                        tvOutput.addTextColor(message, Color.BLACK);
                        tvOutput.apply();
                    }
                });
            }
        };

    public CodeOutputFragment() {
    }

    private void actionClearOutput() {
        tvOutput.clear(hintOutput);
    }

    private void loadBannerAd() {
        // Request a regular ad
        mAdView.loadAd(Helper.getAdRequest());
    }

    public static CodeOutputFragment newInstance() {
        return new CodeOutputFragment();
    }

    /**
     * Reads the count before incrementing it. For example, a stored 30 gives 30 % 15 == 0, so an
     * ad is shown and 31 is saved; runs 31 to 44 show none, and 45 shows the next one.
     */
    private void showCompilerAds() {
        final long compileTimes = CacheManager.getCompileTimes();
        final InterstitialAd interstitialAd = mListener.getInterstitialAd();

        if (compileTimes % COMPILE_TIMES == 0) {
            AnalyticsManager.logEvent("ADS_COMPILE");

            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Helper.log("The interstitial wasn't loaded yet.");
            }
        }

        // A fresh ad is requested whenever none is loaded, including right after one was shown, so
        // the next multiple has one ready.
        if (interstitialAd != null && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(Helper.getAdRequest());
        }

        CacheManager.saveCompileTimes(compileTimes + 1);

        long youtubeCompiles = CacheManager.getYoutubeCompiles();
        boolean isFirstTime = CacheManager.isFirstTimeYoutube();

        // The video screen opens on the first run where the counter exceeds 10 while the
        // first-time flag holds; in that run the counter is not incremented. For example, a
        // counter of 10 is saved as 11, and the next run opens the screen.
        if (youtubeCompiles > 10 && isFirstTime) {
            YoutubeActivity.startActivity(getActivity());
            CacheManager.setFirstTimeYoutube();
        } else {
            CacheManager.saveYoutubeCompiles(youtubeCompiles + 1);
        }
    }

    /**
     * Steps run in this order: ad bookkeeping, show progress, clear output, then start the
     * interpreter off the UI thread. Progress is hidden again only by the onFinishSuccessful and
     * onFinishFail callbacks.
     */
    public void actionProcessCode(final String code) {
        showCompilerAds();
        showProgressIndicator();
        tvOutput.clear(hintOutput);
        builder = new StringBuilder();
        interpreter = CacheManager.getConfiguration().getCurrentInterpreter();
        // The thread keeps its own interpreter, even if a second run replaces the field meanwhile.
        final Interpreter runInterpreter = interpreter;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Input lines and the check flag are read on the worker thread at the start of the
                // run, as last saved by CodeEditorViewModel.actionSaveInputData. The overload that
                // takes inputData is used only when cached lines exist.
                LinkedList<String> inputData = CacheManager.getInputData();
                boolean checkInput = CacheManager.getCheckInput();
                if (inputData != null) {
                    runInterpreter.startParsing(code, inputData, interpreterListener, checkInput);
                } else {
                    runInterpreter.startParsing(code, interpreterListener, checkInput);
                }
            }
        }).start();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_code_output;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time rather than at the
        // first run.
        if (context instanceof MainActivityListener) {
            mListener = (MainActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement MainActivityListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_output, menu);
    }

    @Override
    public void onDestroy() {
        // mAdView is null once the bindings are cleared, so each ad lifecycle call checks for null
        // first.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps a detached fragment from holding on to the activity.
        mListener = null;
    }

    @Override
    protected void onFragmentCreated() {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected void onFragmentInit() {
        loadBannerAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_clear) {
            actionClearOutput();
            AnalyticsManager.logEvent("OPTION_CLEAR_OUTPUT");
            return true;
        }

        if (id == R.id.action_run) {
            // Running from the output screen takes the code from the activity, not from a field of
            // this fragment.
            actionProcessCode(mListener.getCurrentCode());
            AnalyticsManager.logEvent("COMPILE_OUTPUT");
            return true;
        }

        // Returning false leaves items this fragment does not handle to other handlers.
        return false;
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    public void stopCode() {
        if (interpreter != null) {
            // getActivity() is dereferenced without a check, so this needs the fragment attached.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The field is read when the runnable executes, so it stops whichever
                    // interpreter the latest run stored.
                    interpreter.stop();
                }
            });
        }
    }
}
