/*
 * Shows a welcome screen as a full-screen dialog with no title, which can be closed only with its
 * done button. onCreateDialog builds the bare white window. onCreateView inflates and binds the
 * content and turns off cancelling. The done listener records in NOSQLManager that the welcome has
 * been seen, then dismisses the dialog.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.ui.annotation.OnSingleClickListener;
import pe.gardano.pseudocode.ui.presenter.MainActivityPresenter;
import pe.gardano.pseudocode.util.NOSQLManager;

public class CodeWelcomeDialogFragment extends DialogFragment {

    Button btWelcomeDone;

    /**
     * The presenter argument is ignored, and the dialog takes no arguments.
     */
    public static CodeWelcomeDialogFragment newInstance(MainActivityPresenter presenter) {
        CodeWelcomeDialogFragment fragment = new CodeWelcomeDialogFragment();
        return fragment;
    }

    public CodeWelcomeDialogFragment() {
    }

    private OnSingleClickListener doneClickListener = new OnSingleClickListener() {
        @Override
        public final void onSingleClick(View v) {
            // The flag is stored first, so the same click that closes the dialog also saves it.
            NOSQLManager.setNotFirstTime();
            dismiss();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Creates a full-screen dialog without a title
     * @param savedInstanceState
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This empty layout that fills its parent is only initial content, because DialogFragment
        // replaces it with the view returned by onCreateView.
        RelativeLayout containerLayout = new RelativeLayout(getActivity());
        containerLayout.setLayoutParams(params);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(containerLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFFFF")));
        // The window size is set after the content so the dialog fills the screen instead of
        // wrapping its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Inflates the fragment UI
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_code_dialog_welcome, container, false);
        ButterKnife.bind(this, view);
        // With cancelling off, the back key and taps outside do not close the dialog, so the done
        // button is the only way out.
        setCancelable(false);
        btWelcomeDone.setOnClickListener(doneClickListener);
        return view;
    }

}
