/*
 * Runs pseudocode on a background thread and shows what the interpreter reports in an output view.
 * actionProcessCode clears the output, takes the interpreter from the cached configuration, warns
 * when the loaded code's language differs from the configured one, then starts parsing with
 * interpreterListener. The listener's callbacks come from the run, off the UI thread, and post
 * each view change through runOnUiThread, guarded by runningCode. Input requests open a dialog
 * whose buttons either feed a value back with setInputValue or end the run with cancel. stopCode
 * clears the flag and asks the interpreter to stop, and both onDestroyView and onDetach call it.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.InterpreterListener;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.presentation.custom.codeEditor.ColorTextView;
import pe.gardano.pseudocode.util.DialogHelper;
import pe.gardano.pseudocode.util.Helper;

public class PseudocodeDetailsOutputFragment extends BaseFragment {

  /**
   * Filled by the view binding and set back to null on unbind, which is why every posted callback
   * checks it before writing.
   */
  @BindView(R.id.tvOutput) ColorTextView tvOutput;

  @BindString(R.string.main_message_cancel) String messageCancel;
  @BindString(R.string.main_message_accept) String messageAccept;
  @BindString(R.string.main_section_output_textview) String hintOutput;
  @BindString(R.string.main_dialog_input_wait_key) String messageWaitKey;

  /**
   * Replaced with a fresh instance at the start of each run and whenever the interpreter clears
   * the screen.
   */
  StringBuilder builder;
  PseudocodeListActivityListener mListener;
  /**
   * The interpreter of the latest run; stopCode and the input dialogs act on this field, not on
   * the copy the worker thread holds.
   */
  Interpreter interpreter;
  /**
   * Set when a run starts and cleared by stopCode. While it is false, the listener callbacks drop
   * output, dialogs and progress updates.
   */
  volatile boolean runningCode = false;

  public static PseudocodeDetailsOutputFragment newInstance() {
    return new PseudocodeDetailsOutputFragment();
  }

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_pseudocode_details_output;
  }

  @Override protected void onFragmentCreated() {

  }

  @Override protected void onFragmentInit() {

  }

  /**
   * The host must implement PseudocodeListActivityListener, since actionProcessCode reads the
   * loaded pseudocode through it; any other host fails here with a RuntimeException.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof PseudocodeListActivityListener) {
      mListener = (PseudocodeListActivityListener) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement PseudocodeListActivityListener");
    }
  }

  @Override public void onDetach() {
    // Stopping before the listener is dropped means callbacks arriving after detach find
    // runningCode false and post nothing.
    stopCode();
    super.onDetach();
    mListener = null;
  }

  /**
   * Hides the progress indicator and keyboard and stops the run when the view goes away; work
   * already posted to the UI thread still guards against a null tvOutput.
   */
  @Override public void onDestroyView() {
    hideProgressIndicator();
    super.onDestroyView();
    stopCode();
    Helper.hideKeyboard(getActivity());
  }

  /**
   * Precondition: the host has a loaded pseudocode, because its language type is read here. A
   * language mismatch only shows a snackbar and the run still starts.
   */
  public void actionProcessCode(final String code) {
    showProgressIndicator();

    tvOutput.clear(hintOutput);
    builder = new StringBuilder();

    // The configuration is read on every call, so a changed interpreter choice takes effect from
    // the next run.
    CodePreference codePreference = CacheManager.getConfiguration();

    interpreter = codePreference.getCurrentInterpreter();

    String codeFetched = mListener.getPseudocodeLoaded().getLanguageType();
    String codeSelected = codePreference.getLanguageDescription();

    // Compared ignoring case, so "abc" and "ABC" count as the same language and no warning is
    // shown.
    if (!codeFetched.equalsIgnoreCase(codeSelected)) {
      String messageCodeType = "Your configuration language is \"" + codeSelected +
          "\" but the language of this code is :" + "\"" + codeFetched + "\"";
      Helper.showSnackMessageLong(messageCodeType, tvOutput);
    }

    // The flag is set before the thread starts, so a stopCode that comes first clears it for good.
    runningCode = true;
    // A final local copy lets the thread keep the interpreter it started with even if a later run
    // reassigns the field.
    final Interpreter runInterpreter = interpreter;
    new Thread(new Runnable() {
      @Override public void run() {
        // Parsing runs on the worker thread so the UI thread stays free; its output comes back
        // only through interpreterListener.
        runInterpreter.startParsing(code, interpreterListener, true);
      }
    }).start();
  }

  /**
   * The flag is cleared first so any callback from now on is dropped, then interpreter.stop is
   * posted to the UI thread; when no run was ever started only the flag changes.
   */
  public void stopCode() {
    runningCode = false;
    if (interpreter != null) {
      getActivity().runOnUiThread(new Runnable() {
        @Override public void run() {
          interpreter.stop();
        }
      });
    }
  }

  /**
   * Each callback checks runningCode on the calling thread before posting, so a stopped run adds
   * no further UI work.
   */
  InterpreterListener interpreterListener = new InterpreterListener() {

    @Override public void onMessage(final String message) {
      if (runningCode) {
        getActivity().runOnUiThread(new Runnable() {
          @Override public void run() {
            if (tvOutput != null) {
              // Normal output is black; onErrorMessage writes red.
              tvOutput.addTextColor(message, Color.BLACK);
              tvOutput.apply();
            }
          }
        });
      }
    }

    @Override public void onClearScreen() {
      if (runningCode) {
        getActivity().runOnUiThread(new Runnable() {
          @Override public void run() {
            if (tvOutput != null) {
              tvOutput.clearWithHint();
              builder = new StringBuilder();
            }
          }
        });
      }
    }

    // Success and failure end the same way, with progress hidden and keyboard closed; the text of
    // onFinishFail is not shown, error lines reach the view through onErrorMessage.
    @Override public void onFinishSuccessful() {
      if (runningCode) {
        getActivity().runOnUiThread(new Runnable() {
          @Override public void run() {
            hideProgressIndicator();
            Helper.hideKeyboard(getActivity());
          }
        });
      }
    }

    @Override public void onFinishFail(String error) {
      if (runningCode) {
        getActivity().runOnUiThread(new Runnable() {
          @Override public void run() {
            hideProgressIndicator();
            Helper.hideKeyboard(getActivity());
          }
        });
      }
    }

    @Override public void onErrorMessage(final String errorMessage) {
      if (runningCode) {
        getActivity().runOnUiThread(new Runnable() {
          @Override public void run() {
            if (tvOutput != null) {
              tvOutput.addTextColor(errorMessage, Color.RED);
              tvOutput.apply();
            }
          }
        });
      }
    }

    // runningCode is checked twice, before posting and again on the UI thread, so a stop landing
    // between the two opens no dialog. A non-null variableName asks for a value for that variable;
    // null only waits for a key press.
    @Override public void onInputEvent(final String variableName) {
      if (!runningCode) return;
      getActivity().runOnUiThread(new Runnable() {
        @Override public void run() {
            if (runningCode) {
              if (variableName != null) {
                DialogHelper.showReadVariableDialogWithAction(getActivity(), messageAccept,
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        AlertDialog alertDialog = (AlertDialog) dialog;
                        EditText editText = (EditText) alertDialog.findViewById(R.id.etVariable);
                        String value = editText.getText().toString();
                        // The value goes to the interpreter first, then is echoed into the output
                        // with a newline so the typed input stays in the transcript.
                        interpreter.setInputValue(value);
                        value += "\n";
                        tvOutput.addTextColor(value, Color.BLACK);
                        tvOutput.apply();

                        Helper.hideKeyboard(getActivity(), editText);
                        dialog.cancel();
                      }
                    }, messageCancel, new DialogInterface.OnClickListener() {
                      @Override public void onClick(DialogInterface dialog, int which) {
                        AlertDialog alertDialog = (AlertDialog) dialog;
                        EditText editText = (EditText) alertDialog.findViewById(R.id.etVariable);
                        Helper.hideKeyboard(getActivity(), editText);
                        dialog.cancel();
                        // Cancel hides the keyboard and closes the dialog before ending the run.
                        interpreter.cancel();
                      }
                    }, variableName);
              } else {
                DialogHelper.showAlertDialogWithAction(getActivity(), messageWaitKey, messageAccept,
                    new DialogInterface.OnClickListener() {
                      @Override public void onClick(DialogInterface dialog, int which) {
                        // Accepting passes null, since there is no variable to fill.
                        interpreter.setInputValue(null);
                        dialog.cancel();
                        Helper.hideKeyboard(getActivity());
                      }
                    }, messageCancel, new DialogInterface.OnClickListener() {
                      @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        interpreter.cancel();
                        Helper.hideKeyboard(getActivity());
                      }
                    });
              }
            }
          }
      });

    }
  };
}
