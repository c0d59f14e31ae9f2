/*
 * Wires a CodeEditorFragment to its inflated layout. The constructor looks up three required views
 * and stores them in the fragment's fields, hooks the run button to onClickRun through a
 * debouncing listener, and copies fourteen string resources into fields. unbind undoes the view
 * and listener part and may run only once, because a second call finds target null and throws.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;
import pe.gardano.pseudocode.presentation.custom.codeEditor.MyCodeEditorText;
import pe.gardano.pseudocode.presentation.custom.codeEditor.ShortcutsLinearView;

public class CodeEditorFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Kept only so that unbind can tell whether it already ran; unbind nulls it, so the binding no
     * longer references the fragment.
     */
    private CodeEditorFragment target;

    /**
     * The run button is not stored on the fragment, so it is kept here for unbind to detach its
     * click listener.
     */
    private View btRun;

    @UiThread
    public CodeEditorFragment_ViewBinding(final CodeEditorFragment target, View source) {
        super(target, source.getContext());

        this.target = target;

        // findRequiredView throws if source has no view with this id, and the quoted text names
        // the missing field or method in that error.
        target.rlShortcuts = Utils.findRequiredView(source, R.id.rlShortcuts, "field 'rlShortcuts'");
        target.shortcutView = Utils.findRequiredViewAsType(source, R.id.shortcutView, "field 'shortcutView'", ShortcutsLinearView.class);
        target.etCodeString = Utils.findRequiredViewAsType(source, R.id.etCodeString, "field 'etCodeString'", MyCodeEditorText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btRun, "method 'onClickRun'");
        btRun = view;
        // The debouncing listener ignores clicks that arrive right after one it has just handled,
        // so a double tap calls onClickRun only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRun(v);
            }
        });
        // Strings are resolved once at bind time, from the resources of the view's context, so
        // they match the configuration the view had then.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.stringErrorRequired = res.getString(R.string.default_error_required);
        target.noFilename = res.getString(R.string.main_section_filename);
        target.messageCancel = res.getString(R.string.main_message_cancel);
        target.messageFilenameSaved = res.getString(R.string.main_dialog_filename_saved);
        target.stringErrorCodeValidation = res.getString(R.string.upload_code_error_validation);
        target.messageDeletedOk = res.getString(R.string.main_dialog_filename_deleted_ok);
        target.messageDeletedError = res.getString(R.string.main_dialog_filename_deleted_error);
        target.messageAccept = res.getString(R.string.main_message_accept);
        target.messageFilenameNotValid = res.getString(R.string.main_dialog_filename_notvalid);
        target.messageSureDelete = res.getString(R.string.main_dialog_filename_ask_delete);
        target.messageFilenameExist = res.getString(R.string.main_dialog_filename_exist);
        target.messageNo = res.getString(R.string.main_message_no);
        target.messageNoCodeSelected = res.getString(R.string.main_dialog_filename_nocodeselected);
        target.messageYes = res.getString(R.string.main_message_yes);
    }

    @Override
    public void unbind() {
        CodeEditorFragment target = this.target;
        // A second unbind fails loudly here instead of calling null.setOnClickListener on the
        // button further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the old view tree be collected while the fragment instance
        // itself lives on.
        target.rlShortcuts = null;
        target.shortcutView = null;
        target.etCodeString = null;

        // The anonymous listener captures target, so it is removed before the button reference is
        // dropped.
        btRun.setOnClickListener(null);
        btRun = null;

        // The base binding clears its own part last, after this subclass has released everything
        // it set.
        super.unbind();
    }
}
