/*
 * Shows a loaded pseudocode's text in a read-only code editor. The host activity must implement
 * PseudocodeListActivityListener. refreshCode asks the host for the loaded pseudocode, puts its
 * text in the editor and reruns syntax colouring.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.content.Context;

import butterknife.BindView;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.presentation.custom.codeEditor.MyCodeEditorText;

public class PseudocodeDetailsCodeFragment extends BaseFragment {

    @BindView(R.id.etCodeString) MyCodeEditorText codeEditorText;
    /**
     * Set in onAttach and null after onDetach; refreshCode depends on it.
     */
    PseudocodeListActivityListener mListener;

    public static PseudocodeDetailsCodeFragment newInstance() {
        return new PseudocodeDetailsCodeFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pseudocode_details_code;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PseudocodeListActivityListener) {
            mListener = (PseudocodeListActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement PseudocodeListActivityListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected void onFragmentCreated() {

    }

    @Override
    protected void onFragmentInit() {
        // Together these make the editor display-only: no focus, no cursor, no key input.
        codeEditorText.setFocusable(false);
        codeEditorText.setCursorVisible(false);
        codeEditorText.setKeyListener(null);
    }

    /**
     * Needs the view bound and the host attached. Colouring reads the editable text, so it must
     * follow setText.
     */
    public void refreshCode() {
        Pseudocode pseudocode = mListener.getPseudocodeLoaded();
        codeEditorText.setText(pseudocode.getPseudocode());
        codeEditorText.checkSyntaxColor(codeEditorText.getEditableText());
    }

}
