/*
 * Shows and edits the stored editor preferences: language, editor font size and shortcut-bar
 * visibility. onCreateView binds the views, attaches the click listeners, loads the CodePreference
 * from NOSQLManager and fills the labels from it. The language and size listeners open option
 * dialogs, map the chosen index to a stored value, save the whole preference and refresh the
 * matching label. The preference field is shared state that onCreateView must set before any
 * choice is handled.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.model.CodePreference.LanguageType;
import pe.gardano.pseudocode.ui.annotation.OnSingleClickListener;
import pe.gardano.pseudocode.ui.presenter.MainActivityPresenter;
import pe.gardano.pseudocode.util.DialogHelper;
import pe.gardano.pseudocode.util.NOSQLManager;

public class CodeSettingsFragment  extends ParentFragment{

    ImageView ivBack;
    TextView tvLanguage;
    Switch swShortcuts;
    TextView tvEditorSize;

    String spanishName;
    String englishName;
    String portugueseName;
    String cancelText;


    String smallSizeName;
    String mediumSizeName;
    String largeSizeName;

    CodePreference preference;

    /**
     * The presenter argument is not kept, and the listeners use only the activity inherited from
     * ParentFragment.
     */
    public static CodeSettingsFragment newInstance(MainActivityPresenter presenter) {
        CodeSettingsFragment fragment = new CodeSettingsFragment();
        return fragment;
    }

    private OnSingleClickListener backClickListener = new OnSingleClickListener() {
        @Override
        public final void onSingleClick(View v) {
            activity.onBackPressed();
        }
    };

    private OnSingleClickListener languageClickListener = new OnSingleClickListener() {
        @Override
        public final void onSingleClick(View v) {

            // The order here fixes the meaning of which in the click handler: 0 is Spanish, 1 is
            // English and 2 is Portuguese.
            List<String> strings = Arrays.asList(spanishName, englishName, portugueseName);
            CharSequence[] char_strings = strings.toArray(new CharSequence[strings.size()]);
            /*
             * Shows the language options in a dialog; the chosen one is saved and displayed
             */
            DialogHelper.showOptionsDialog(activity, char_strings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Skips the change if a click arrives before onCreateView has loaded the
                    // preference.
                    if (preference != null) {
                            // Portuguese is the default, so index 2, or any index other than 0 and
                            // 1, selects it.
                            long languageChosen = LanguageType.LANGUAGE_PORTUGUESE.getValue();
                            if (which == 0) {
                                languageChosen = LanguageType.LANGUAGE_SPANISH.getValue();
                            } else if (which == 1) {
                                languageChosen = LanguageType.LANGUAGE_ENGLISH.getValue();
                            }
                            preference.setLanguageTypeSelected(languageChosen);
                            NOSQLManager.savePreference(preference);
                            // The label is refreshed from the saved value, not from the clicked
                            // text, so the label and storage agree.
                            updateLanguageText(languageChosen);

                    }
                }
            }, cancelText);

        }
    };

    /**
     * Maps a stored language value to its display name. Any value that is neither Spanish nor
     * Portuguese, including unknown ones, shows English.
     */
    private void updateLanguageText(long type){
        if (type == LanguageType.LANGUAGE_SPANISH.getValue()) {
            tvLanguage.setText(spanishName);
        } else if (type == LanguageType.LANGUAGE_PORTUGUESE.getValue()) {
            tvLanguage.setText(portugueseName);
        } else {
            tvLanguage.setText(englishName);
        }
    }

    private OnSingleClickListener editorSizeClickListener = new OnSingleClickListener() {
        @Override
        public final void onSingleClick(View v) {

            List<String> strings = Arrays.asList(smallSizeName, mediumSizeName, largeSizeName);
            // The sizes match the names by position: 14 is small, 20 is medium and 25 is large.
            // The handler below repeats these numbers, so both places must change together.
            int[] sizes = new int[]{14,20,25};
            String[] char_strings = strings.toArray(new String[strings.size()]);
            DialogHelper.showSizeOptionsDialog(activity, char_strings, sizes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (preference != null) {
                        // Index 0, or any index other than 1 and 2, saves 14.
                        long fontSize = 14l;
                        if (which == 1) {
                            fontSize = 20l;
                        } else if (which == 2) {
                            fontSize = 25l;
                        }

                        preference.setEditorSizeText(fontSize);
                        NOSQLManager.savePreference(preference);
                        updateEditorSizeText(fontSize);
                    }
                }
            }, cancelText);

        }


    };

    void updateEditorSizeText(long size){
        // A stored 0 is treated like 14 and shown as small. Any value other than 0, 14, 20 or 25
        // leaves the label as it was.
        if (size == 0l || size == 14l) {
            tvEditorSize.setText(smallSizeName);
        } else if (size == 20l) {
            tvEditorSize.setText(mediumSizeName);
        } else if(size == 25l){
            tvEditorSize.setText(largeSizeName);
        }
    }

    /**
     * Its first call when the fragment is starting.
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the fragment UI
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_code_settings, container, false);
        ButterKnife.bind(this, view);
        ivBack.setOnClickListener(backClickListener);
        tvLanguage.setOnClickListener(languageClickListener);
        tvEditorSize.setOnClickListener(editorSizeClickListener);
        // The preference is loaded after the listeners are attached but before the labels are
        // filled, and the three lines below read it directly.
        preference = NOSQLManager.getPreference();

        // If this changes the switch's state, the switch listener fires and saves the same
        // preference again.
        swShortcuts.setChecked(preference.isShortCutBarVisible());
        updateLanguageText(preference.getLanguageTypeSelected());
        updateEditorSizeText(preference.getEditorSizeText());
        return view;
    }

}
