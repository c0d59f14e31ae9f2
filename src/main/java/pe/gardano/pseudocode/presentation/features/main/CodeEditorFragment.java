/*
 * Hosts the pseudocode text editor and carries out the options-menu actions: run, new, open, save,
 * save as, delete, input data, share, upload and update. The code text lives in etCodeString,
 * while currentCodeFile tracks the stored file being edited, null meaning an unsaved template or
 * example; each loading path sets or clears it before replacing the editor text. Storage work goes
 * through CodeEditorViewModel as RxJava Singles that run on the io scheduler and deliver on the
 * main thread, each subscription added to mDisposable. Navigation and toolbar changes go to the
 * hosting activity through mListener, set in onAttach and cleared in onDetach.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.core.logic.InterpreterValidatorListener;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodeExample;
import pe.gardano.pseudocode.model.CodeFile;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.presentation.custom.codeEditor.MyCodeEditorText;
import pe.gardano.pseudocode.presentation.custom.codeEditor.ShortcutsLinearView;
import pe.gardano.pseudocode.util.AnalyticsManager;
import pe.gardano.pseudocode.util.DialogHelper;
import pe.gardano.pseudocode.util.FileHelper;
import pe.gardano.pseudocode.util.Helper;
import pe.gardano.pseudocode.util.external.androidfilechooser.FileChooserDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements ChooserListener so the file chooser opened by optionOpenFile reports the picked path
 * back to onSelect.
 */
public class CodeEditorFragment extends BaseFragment implements FileChooserDialog.ChooserListener {

    @BindView(R.id.etCodeString)
    MyCodeEditorText etCodeString;
    @BindView(R.id.shortcutView)
    ShortcutsLinearView shortcutView;
    @BindView(R.id.rlShortcuts)
    View rlShortcuts;
    /**
     * Name shown for the editor whenever currentCodeFile is cleared by onLoadCodeTemplate or
     * onLoadCodeExample.
     */
    @BindString(R.string.main_section_filename)
    String noFilename;

    @BindString(R.string.main_dialog_filename_ask_delete)
    String messageSureDelete;
    @BindString(R.string.main_dialog_filename_deleted_ok)
    String messageDeletedOk;
    @BindString(R.string.main_dialog_filename_deleted_error)
    String messageDeletedError;
    @BindString(R.string.main_dialog_filename_nocodeselected)
    String messageNoCodeSelected;
    @BindString(R.string.main_dialog_filename_saved)
    String messageFilenameSaved;
    @BindString(R.string.main_dialog_filename_exist)
    String messageFilenameExist;
    @BindString(R.string.main_dialog_filename_notvalid)
    String messageFilenameNotValid;
    @BindString(R.string.upload_code_error_validation)
    String stringErrorCodeValidation;

    @BindString(R.string.main_message_accept)
    String messageAccept;
    @BindString(R.string.main_message_cancel)
    String messageCancel;
    @BindString(R.string.main_message_yes)
    String messageYes;
    @BindString(R.string.main_message_no)
    String messageNo;
    private static final int REQUEST_CODE_SAVE = 567;
    private static final int REQUEST_CODE_SAVE_AS = 568;
    @BindString(R.string.default_error_required)
    String stringErrorRequired;
    /**
     * Null while the editor holds text that is not tied to a stored file; optionSave and
     * optionDeleteFile branch on this.
     */
    CodeFile currentCodeFile;
    /**
     * Set in onAttach and cleared in onDetach; the callbacks below reach the activity through it.
     */
    MainActivityListener mListener;
    CodeEditorViewModel codeEditorViewModel;

    public static CodeEditorFragment newInstance() {
        return new CodeEditorFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_code_editor;
    }

    @Override
    protected void onFragmentInit() {
        // Keyboard visibility drives the toolbar, see watchKeyboard.
        watchKeyboard(getView());

        shortcutView.setShortcutListener(new ShortcutsLinearView.ShortcutListener() {
            @Override
            public void onShortcutSelected(final String value) {
                Helper.log("value : " + value);
                // Selection offsets can be -1 when there is no selection, so they are clamped to
                // 0. Start may also exceed end after a backward selection, which the min and max
                // below handle.
                final int start = Math.max(etCodeString.getSelectionStart(), 0);
                final int end = Math.max(etCodeString.getSelectionEnd(), 0);
                // Posting moves the edit onto the editor's message queue, so it runs after the
                // current click handling has finished.
                etCodeString.post(new Runnable() {
                    @Override
                    public void run() {
                        String insertion;
                        // TAB inserts three spaces rather than a tab character, the same text
                        // myOnKeyDown inserts.
                        if (value.equalsIgnoreCase("TAB")) {
                            insertion = "   ";
                        } else {
                            insertion = value;
                        }
                        try {
                            // Replaces the selected range, or inserts at the caret when start
                            // equals end, and puts the caret after the new text. Example:
                            // selection 9..4 with value "FIN" replaces chars 4..9 with FIN and
                            // puts the caret at 7.
                            etCodeString.getText().replace(Math.min(start, end), Math.max(start, end),
                                    insertion, 0, insertion.length());
                            etCodeString.setSelection(Math.min(start, end) + insertion.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        });

        // Shortcut bar visibility follows the stored configuration before any code is loaded.
        refreshShortCutBar();
        // Resumes the last cached file when there is one; otherwise the editor starts from the
        // default template with no file attached.
        CodeFile lastFile = CacheManager.getLastFile();
        if (lastFile != null) {
            onLoadCodeEditor(lastFile);
        } else {
            onLoadCodeTemplate();
        }
    }


    private void optionUploadCode() {
        // Uploading needs a logged-in user; without one, a confirmation dialog offers to open the
        // login screen instead.
        if (CacheManager.getUser() != null) {
            showProgressIndicator();
            // The code is validated through the interpreter first, and only code that passes is
            // trimmed and handed to the upload screen. The progress indicator is hidden on both
            // outcomes.
            codeEditorViewModel.actionValidateCode(etCodeString.getText().toString(), new InterpreterValidatorListener() {
                @Override
                public void onError() {
                    hideProgressIndicator();
                    DialogHelper.showAlertDialog(getActivity(), stringErrorCodeValidation);
                }

                @Override
                public void onSuccess() {
                    hideProgressIndicator();
                    mListener.goToUploadCode(etCodeString.getText().toString().trim());
                }
            });
        } else {
            DialogHelper.showAlertDialogWithAction(getActivity(), getString(R.string.main_confirmation_login), stringOK,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mListener.goToLogin();
                        }
                    }, stringCancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * There is no user check here. The update item only becomes visible in onCreateOptionsMenu
     * when the current pseudocode belongs to the logged-in user.
     */
    private void optionUpdateCode() {
        showProgressIndicator();
        codeEditorViewModel.actionValidateCode(etCodeString.getText().toString(), new InterpreterValidatorListener() {
            @Override
            public void onError() {
                hideProgressIndicator();
                DialogHelper.showAlertDialog(getActivity(), stringErrorCodeValidation);
            }

            @Override
            public void onSuccess() {
                hideProgressIndicator();
                mListener.goToUpdate(etCodeString.getText().toString().trim());
            }
        });
    }

    private void optionDeleteFile() {
        // Only a stored file can be deleted; with currentCodeFile null, a snack message reports
        // that no code is selected.
        if (currentCodeFile != null) {

            DialogHelper.showAlertDialogWithAction(getActivity(), messageSureDelete, messageYes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // A successful delete reloads the template, which also clears
                            // currentCodeFile, so a later save cannot target the removed path.
                            if (FileHelper.deleteFile(currentCodeFile.getPath()) == true) {
                                onLoadCodeTemplate();
                                Helper.showSnackMessage(messageDeletedOk, etCodeString);
                            } else {
                                Helper.showSnackMessage(messageDeletedError, etCodeString);
                            }
                        }
                    }, messageNo, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
        } else {
            Helper.showSnackMessage(messageNoCodeSelected, etCodeString);
        }
    }

    /**
     * Asks for a file name in a dialog. An empty name shows messageFilenameNotValid and saves
     * nothing; otherwise the keyboard is hidden and saveNewFile adds the extension.
     */
    private void saveAsNew() {
        DialogHelper.showFilenameDialogWithAction(getActivity(), messageAccept,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AlertDialog alertDialog = (AlertDialog) dialogInterface;
                        EditText etFilename = (EditText) alertDialog.findViewById(R.id.etFilename);
                        String filename = etFilename.getText().toString();
                        if (filename == null || filename.length() <= 0) {
                            DialogHelper.showAlertDialog(getActivity(), messageFilenameNotValid);
                        } else {
                            Helper.hideKeyboard(getActivity(), etFilename);
                            saveNewFile(filename);
                        }
                    }
                }, messageCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AlertDialog alertDialog = (AlertDialog) dialogInterface;
                        EditText etFilename = (EditText) alertDialog.findViewById(R.id.etFilename);
                        Helper.hideKeyboard(getActivity(), etFilename);
                    }
                });
    }


    /**
     * The update item is only made visible here, when a user is logged in and the activity's
     * current pseudocode reports it is from that user. refreshMenuOptions makes the menu rebuild,
     * which runs this method again.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        MenuItem itemUpdate = menu.findItem(R.id.action_update_code);
        if (CacheManager.getUser() != null) {
            if (mListener.getCurrentPseudocode() != null && mListener.getCurrentPseudocode().isFromThisUser
                    (CacheManager.getUser())) {
                itemUpdate.setVisible(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Run sends the raw editor text untrimmed, unlike upload and update, which trim it.
        if (id == R.id.action_run) {
            mListener.actionProcessCode(etCodeString.getText().toString());
            AnalyticsManager.logEvent("COMPILE_TOOLBAR");
        } else if (id == R.id.action_save) {
            optionSave();
            AnalyticsManager.logEvent("OPTION_SAVE");
        } else if (id == R.id.action_new) {
            AnalyticsManager.logEvent("OPTION_NEW_FILE");
            onLoadCodeTemplate();
        } else if (id == R.id.action_save_as) {
            AnalyticsManager.logEvent("OPTION_SAVE_AS");
            optionSaveAsNew();
        } else if (id == R.id.action_delete) {
            AnalyticsManager.logEvent("OPTION_DELETE_FILE");
            optionDeleteFile();
        } else if (id == R.id.action_open) {
            AnalyticsManager.logEvent("OPTION_OPEN_FILE");
            optionOpenFile();
        } else if (id == R.id.action_input) {
            AnalyticsManager.logEvent("OPTION_INPUT_DATA");
            showInputVariableDialog();
        } else if (id == R.id.action_share_code) {
            AnalyticsManager.logEvent("OPTION_SHARE_CODE");
            optionShareCode();
        } else if (id == R.id.action_upload_code) {
            optionUploadCode();
        } else if (id == R.id.action_update_code) {
            optionUpdateCode();
        }

        // Returns true for every item, including ids not listed above, so the menu event always
        // counts as handled.
        return true;
    }

    /**
     * Needs write permission; when it is missing, the request uses REQUEST_CODE_SAVE so
     * EasyPermissions calls this method again after a grant. A stored file gets the editor text
     * copied in and is overwritten; with no file, the save-as dialog opens instead.
     */
    @AfterPermissionGranted(REQUEST_CODE_SAVE)
    public void optionSave() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        if (EasyPermissions.hasPermissions(getActivity(), permission)) {
            if (currentCodeFile != null) {
                currentCodeFile.setCode(etCodeString.getText().toString());
                saveUpdateFile(currentCodeFile);
            } else {
                saveAsNew();
            }
        } else {
            EasyPermissions.requestPermissions(this, "You need Write File permissions",
                    REQUEST_CODE_SAVE, permission);
        }
    }

    /**
     * Always asks for a new name, even when a file is open. The permission handling follows the
     * same pattern as optionSave under its own request code.
     */
    @AfterPermissionGranted(REQUEST_CODE_SAVE_AS)
    public void optionSaveAsNew() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(getActivity(), permission)) {
            saveAsNew();
        } else {
            EasyPermissions.requestPermissions(this, "You need Write File permissions",
                    REQUEST_CODE_SAVE_AS, permission);
        }
    }


    /**
     * REQUEST_CODE_OPEN ties the permission request to this method's annotation.
     */
    @AfterPermissionGranted(FileHelper.REQUEST_CODE_OPEN)
    private void optionOpenFile() {
        // Opening only needs read permission, unlike the two save paths, which ask for write
        // permission.
        String perm = Manifest.permission.READ_EXTERNAL_STORAGE;

        if (EasyPermissions.hasPermissions(getActivity(), perm)) {
            // The chooser returns its selection through onSelect because this fragment is passed
            // as its listener.
            FileHelper.openFileManager(getActivity(), getActivity().getSupportFragmentManager(), this);
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, "You need Read File permissions",
                    FileHelper.REQUEST_CODE_OPEN, perm);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches requestCode against the @AfterPermissionGranted annotations and
        // runs the matching method when all requested permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void optionShareCode() {
        try {
            String code = etCodeString.getText().toString();
            // Appends a fixed attribution comment line below the user's code before sharing.
            code += "\n" + "//Código realizado en 'Pseudocode' App for Android";
            @SuppressWarnings("ConstantConditions") Intent myIntent = new Intent(Intent
                    .ACTION_SEND);
            myIntent.setType("text/plain");
            String shareSubject = "Te comparto mi código";
            myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            myIntent.putExtra(Intent.EXTRA_TEXT, code);
            // The chooser lists apps that accept text/plain; if anything in this block throws, a
            // long snack message with a contact address appears instead.
            startActivity(Intent.createChooser(myIntent, "Share via"));
        } catch (Exception e) {
            Helper.showSnackMessageLong("Send me an email to: author@mail.example",
                    etCodeString);
            e.printStackTrace();
        }


    }

    /**
     * Makes the activity rebuild its menu, which calls onCreateOptionsMenu again so the update
     * item reflects the current user and pseudocode.
     */
    public void refreshMenuOptions() {
        ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    /**
     * Reapplies the stored settings after they change: text size, syntax colouring over the
     * current text, and shortcut bar visibility.
     */
    public void refreshPreferences() {
        etCodeString.setCurrentTextSize();
        etCodeString.checkSyntaxColor(etCodeString.getText());
        refreshShortCutBar();
    }

    private void refreshShortCutBar() {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space and the editor can
        // use that room.
        if (CacheManager.getConfiguration().isShortCutBarVisible()) {
            rlShortcuts.setVisibility(View.VISIBLE);
        } else {
            rlShortcuts.setVisibility(View.GONE);
        }
    }

    public String getCurrentCodeEditor() {
        return etCodeString.getText().toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainActivityListener; any other host fails at attach
        // time rather than on the first callback.
        if (context instanceof MainActivityListener) {
            mListener = (MainActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement MainActivityListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected void onFragmentCreated() {
        // setHasOptionsMenu makes the framework route onCreateOptionsMenu and
        // onOptionsItemSelected to this fragment.
        codeEditorViewModel = new CodeEditorViewModel();
        setHasOptionsMenu(true);
    }

    public void watchKeyboard(final View globalElement) {
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // The toolbar is hidden while the soft keyboard is open and shown again when it
                // closes, which leaves more room for the editor.
                if (isOpen) {
                    mListener.actionDisplayToolbar(false);
                } else {
                    mListener.actionDisplayToolbar(true);
                }
            }
        });
    }

    /**
     * Inserts three spaces over the current selection, like the TAB shortcut, but edits the text
     * at once instead of posting the change.
     */
    public void myOnKeyDown() {
        final int start = Math.max(etCodeString.getSelectionStart(), 0);
        final int end = Math.max(etCodeString.getSelectionEnd(), 0);
        etCodeString.getText().replace(Math.min(start, end), Math.max(start, end),
                "   ", 0, "   ".length());
        etCodeString.setSelection(Math.min(start, end) + "   ".length());
    }


    /**
     * Sends the editor text to actionProcessCode, the same as the toolbar run item, but logs it
     * under its own analytics event.
     */
    @OnClick(R.id.btInsertCodeTemplate)
    public void onClickRun(View view) {
        AnalyticsManager.logEvent("COMPILE_SHORTCUT");
        mListener.actionProcessCode(etCodeString.getText().toString());
    }

    /**
     * currentCodeFile is set before the text is shown, so later saves overwrite this file; the
     * activity's current pseudocode is left unchanged.
     */
    public void onLoadCodeEditor(CodeFile codeFile) {
        currentCodeFile = codeFile;
        mListener.actionLoadFileName(codeFile.getFilename());
        onEditorCodeUpdate(codeFile.getCode());
    }

    /**
     * Loads a file by name but shows it as an unsaved example: onLoadCodeExample drops the file
     * reference, so saving will ask for a new name.
     */
    public void onLoadFromExternal(String filename) {
        showProgressIndicator();
        mDisposable.add(codeEditorViewModel.actionLoadFile(filename)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CodeFile>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CodeFile codeFile) {
                        hideProgressIndicator();
                        onLoadCodeExample(codeFile.getCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                        hideProgressIndicator();
                        Helper.log(throwable.getMessage());
                        Helper.showSnackMessage("There was an error opening the file: " + throwable
                                .getMessage(), etCodeString);
                    }
                }));
    }

    /**
     * Does the same reset as onLoadCodeTemplate, but with text supplied by the caller.
     */
    public void onLoadCodeExample(String code) {
        currentCodeFile = null;
        // The menu rebuild runs later on the main thread, so it already sees the pseudocode
        // cleared on the next line.
        refreshMenuOptions();
        mListener.clearPseudocode();
        mListener.actionLoadFileName(noFilename);
        onEditorCodeUpdate(code);
    }

    private void onEditorCodeUpdate(String code) {
        etCodeString.setText(code);
    }

    public void onLoadCodeTemplate() {
        currentCodeFile = null;
        refreshMenuOptions();
        mListener.clearPseudocode();
        mListener.actionLoadFileName(noFilename);
        onEditorCodeUpdate(CodeExample.getCodeTemplate());
    }

    /**
     * OK sends the typed input and the reuse checkbox to the view model; Cancel only dismisses the
     * dialog and hides the keyboard.
     */
    public void showInputVariableDialog() {

        DialogHelper.showInputDialogWithAction(getActivity(), messageAccept, new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                EditText etInput = (EditText) alertDialog.findViewById(R.id.etInput);
                CheckBox cbReuse = (CheckBox) alertDialog.findViewById(R.id.cbInput);
                String inputString = etInput.getText().toString();

                // Nothing is shown when this store finishes, and the dialog does not wait for it.
                mDisposable.add(codeEditorViewModel.actionSaveInputData(inputString, cbReuse
                        .isChecked()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe());

                Helper.hideKeyboard(getActivity(), etInput);
            }
        }, messageCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                EditText etInput = (EditText) alertDialog.findViewById(R.id.etInput);
                Helper.hideKeyboard(getActivity(), etInput);


            }
        });
    }


    /**
     * Validates newFile before subscribing. When actionValidateFileStorage returns a message, it
     * is shown and the Single is never subscribed, so nothing is written. On success, the returned
     * file becomes currentCodeFile and is reloaded, so the name and text shown match what was
     * stored.
     */
    private void saveFile(Single single, final CodeFile newFile) {
        String errorValidation = codeEditorViewModel.actionValidateFileStorage(newFile);

        if (errorValidation == null) {

            showProgressIndicator();
            mDisposable.add(single
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CodeFile>() {
                        @Override
                        public void accept(@NonNull CodeFile file) {
                            currentCodeFile = file;
                            onLoadCodeEditor(currentCodeFile);
                            Helper.showSnackMessage(messageFilenameSaved, etCodeString);
                            hideProgressIndicator();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) {
                            DialogHelper.showAlertDialog(getActivity(), "There was an error " +
                                    "saving the file : " + throwable.getMessage());
                            hideProgressIndicator();
                        }
                    }));
        } else {
            DialogHelper.showAlertDialog(getActivity(), errorValidation);
        }
    }

    /**
     * Sends the existing file, which already carries the editor text from optionSave, through the
     * shared validation and save path.
     */
    public void saveUpdateFile(CodeFile currentCodeFile) {
        saveFile(codeEditorViewModel.actionSaveFile(currentCodeFile), currentCodeFile);
    }

    /**
     * The CodeFile built here only carries the name plus FileHelper.FILE_EXTENSION and is used
     * just for validation. The view model gets the bare name and the editor text separately.
     * Example: typing "sum" validates "sum" with the extension appended but passes "sum" to
     * actionSaveNewFile.
     */
    public void saveNewFile(String filename) {
        CodeFile codeFile = new CodeFile();
        codeFile.setFilename(filename + FileHelper.FILE_EXTENSION);
        saveFile(codeEditorViewModel.actionSaveNewFile(filename, etCodeString.getText().toString
                ()), codeFile);
    }


    /**
     * Unlike onLoadFromExternal, this keeps the loaded file as currentCodeFile, so a later save
     * overwrites it in place. A load error is shown as a snack message, and the editor keeps its
     * current text.
     */
    @Override
    public void onSelect(String path) {

        showProgressIndicator();
        mDisposable.add(codeEditorViewModel.actionLoadFile(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CodeFile>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CodeFile codeFile) {
                        hideProgressIndicator();
                        onLoadCodeEditor(codeFile);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                        hideProgressIndicator();
                        Helper.showSnackMessage("There was an error opening the file: " +
                                throwable.getMessage(), etCodeString);
                    }
                }));

    }
}
