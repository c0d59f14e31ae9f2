/*
 * Shows a form pinned to the top of the screen that sends a code text to the server, either as a
 * new upload or as an update of an existing pseudocode, together with a chosen level and a typed
 * description. The static starters put the code, and optionally the pseudocode, into the intent.
 * onActivityCreated copies them into an UploadCodeViewModel, which later picks upload or update by
 * whether a pseudocode was set. onClickUpload checks the description, runs the view model's
 * request off the main thread and reports the result in a dialog whose confirm button closes the
 * screen.
 */
package pe.gardano.pseudocode.presentation.features.upload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.data.services.CustomErrorService;
import pe.gardano.pseudocode.data.services.RestServiceImpl;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.model.base.BaseResponse;
import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.presentation.base.BaseActivity;
import pe.gardano.pseudocode.util.Constants;
import pe.gardano.pseudocode.util.DialogHelper;
import pe.gardano.pseudocode.util.Helper;

public class UploadCodeActivity extends BaseActivity {

    /**
     * Intent extra keys. The presence of the pseudocode extra is the only thing that puts the
     * screen into update mode.
     */
    private static final String PARAM_CODE = "param_code";
    private static final String PARAM_PSEUDOCODE = "param_pseudocode";

    @BindString(R.string.upload_code_text_update) String stringUpdate;
    @BindString(R.string.default_error_required) String stringErrorRequired;
    @BindView(R.id.button_upload) Button buttonUpload;
    @BindView(R.id.spinner_levels) Spinner spinnerLevels;
    @BindView(R.id.description) EditText description;
    UploadCodeViewModel uploadCodeViewModel;

    /**
     * Spinner items in display order. The text of the selected item is sent unchanged as the
     * level.
     */
    CharSequence[] levelArray = {Constants.LEVEL_BASIC, Constants.LEVEL_INTERMEDIATE,
                                    Constants.LEVEL_ADVANCED};

    /**
     * Opens the screen for a new upload. Because no pseudocode extra is added, the view model
     * later calls the upload endpoint.
     */
    public static void startActivity(Activity activity, String code) {
        Intent intent = new Intent(activity, UploadCodeActivity.class);
        intent.putExtra(PARAM_CODE, code);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);

    }

    /**
     * Opens the screen to edit an existing pseudocode. The pseudocode travels as a Serializable
     * extra, and the code text is sent along with its id.
     */
    public static void startActivity(Activity activity, Pseudocode pseudocode, String code) {
        Intent intent = new Intent(activity, UploadCodeActivity.class);
        intent.putExtra(PARAM_PSEUDOCODE, pseudocode);
        intent.putExtra(PARAM_CODE, code);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);
    }

    /**
     * Returns the error text for the description field, or null when the input is acceptable.
     * Whitespace-only text such as "   " counts as empty.
     */
    private String validation() {

        if (description.getText().toString().trim().isEmpty()) {
            return stringErrorRequired;
        }
        return null;
    }

    @Override
    public void finish() {
        // Hides the keyboard before the activity finishes. The transition override placed after
        // super.finish applies the growing animations to the exit.
        Helper.hideKeyboard(this);
        super.finish();
        overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_upload_code;
    }

    @Override
    public void onActivityCreated() {
        // The view model is created on each call and holds the code and the optional pseudocode
        // that actionUploadCode reads later.
        uploadCodeViewModel = new UploadCodeViewModel(RestServiceImpl.getInstance(this));
        // In update mode the button is relabelled and the description is prefilled from the stored
        // pseudocode.
        if(getIntent().hasExtra(PARAM_PSEUDOCODE)) {
            uploadCodeViewModel.setPseudocode((Pseudocode) getIntent().getSerializableExtra(PARAM_PSEUDOCODE));
            buttonUpload.setText(stringUpdate);
            description.setText(uploadCodeViewModel.getPseudocode().getDescription());
        }
        // getStringExtra gives null when no code extra was passed, and that null is what the
        // request would carry.
        uploadCodeViewModel.setCode(getIntent().getStringExtra(PARAM_CODE));
        // Makes the window full width, only as tall as its content and anchored to the top. The
        // gravity change takes effect once the attributes are written back with setAttributes.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP;
        getWindow().setAttributes(wmlp);
        // Each level uses the item_filter_spinner row layout. With no prior selection the spinner
        // starts on the first item, the basic level.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout
                .item_filter_spinner, levelArray);
        spinnerLevels.setAdapter(adapter);
    }

    @OnClick(R.id.button_close)
    public void onClickCancel(View view) {
        finish();
    }

    @OnClick(R.id.button_upload)
    public void onClickUpload(View view) {
        String validationError = validation();

        // When validation returns a message, it is shown on the field and nothing is sent.
        // Otherwise the old error is cleared before the request starts.
        if (validationError != null) {
            description.setError(validationError);
        } else {
            description.setError(null);
            showProgressIndicator();
            // The language sent is the description from the cached configuration, not a value
            // picked on this screen.
            CodePreference configuration = CacheManager.getConfiguration();
            // Appending "" turns the selected CharSequence into a String. The request runs on the
            // io scheduler and its result is delivered on the main thread, where dialogs and views
            // may be touched. The subscription goes into the base activity's mDisposable. Errors
            // emitted by the Single go to CustomErrorService rather than to this consumer.
            mDisposable.add(uploadCodeViewModel
                    .actionUploadCode(spinnerLevels.getSelectedItem() + "", configuration
                                    .getLanguageDescription(),
                            description.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(@NonNull BaseResponse response) {
                            // The progress indicator and keyboard are cleared before any dialog
                            // appears, whether or not the server reported success.
                            hideProgressIndicator();
                            Helper.hideKeyboard(UploadCodeActivity.this);
                            // On success the update message is chosen when a pseudocode was
                            // loaded, and the upload message otherwise. Confirming the dialog
                            // closes the screen.
                            if (response.isSuccess()) {
                                String baseMessage = getString(R.string.upload_code_message_success);
                                String messageToShow;
                                if(uploadCodeViewModel.getPseudocode() != null) {
                                    messageToShow = getString(R.string.upload_code_update_message_success);
                                } else {
                                    messageToShow = baseMessage;
                                }
                                DialogHelper.showAlertDialogWithAction(UploadCodeActivity.this,
                                        messageToShow, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                finish();
                                            }
                                        });
                            } else {
                                // A refusal from the server shows the response message and leaves
                                // the screen open, so the form can be sent again.
                                DialogHelper.showAlertDialog(UploadCodeActivity.this, response
                                        .getMessage());
                            }
                        }
                    }, new CustomErrorService(this)));

        }
    }

}
