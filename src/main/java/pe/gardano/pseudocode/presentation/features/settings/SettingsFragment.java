package pe.gardano.pseudocode.presentation.features.settings;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;

import java.util.Arrays;
import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.presentation.custom.listener.OnSingleClickListener;
import pe.gardano.pseudocode.util.DialogHelper;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.swShortcuts)
    Switch swShortcuts;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvEditorSize)
    TextView tvEditorSize;

    /**
     * Single in-memory copy of the cached settings. Each handler edits it and saves the whole
     * object again, not just the changed value.
     */
    CodePreference codePreference;

    @BindString(R.string.main_settings_language_spanish)
    String languageSpanish;
    @BindString(R.string.main_settings_language_english)
    String languageEnglish;
    @BindString(R.string.main_settings_language_portuguese)
    String languagePortuguese;
    @BindString(R.string.main_message_cancel)
    String textCancel;
    @BindString(R.string.main_settings_size_1)
    String textSize1;
    @BindString(R.string.main_settings_size_2)
    String textSize2;
    @BindString(R.string.main_settings_size_3)
    String textSize3;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void onFragmentCreated() {

    }

    @Override
    protected void onFragmentInit() {
        setTitle(getString(R.string.main_settings_title));

        tvLanguage.setOnClickListener(onClickLanguage);
        tvEditorSize.setOnClickListener(onClickEditorSize);

        // Loaded before setChecked on the next line because changing the switch's state fires
        // onShortcutsChange, which writes to codePreference.
        codePreference = CacheManager.getConfiguration();
        swShortcuts.setChecked(codePreference.isShortCutBarVisible());
        refreshLanguage(codePreference.getLanguageTypeSelected());
        refreshEditorSize(codePreference.getEditorSizeText());
    }

    /**
     * Saves on every toggle. This includes the one setChecked triggers during init when the stored
     * value differs from the switch's current state.
     */
    @OnCheckedChanged(R.id.swShortcuts)
    public void onShortcutsChange(boolean checked) {
        codePreference.setShortCutBarVisible(checked);
        CacheManager.saveConfiguration(codePreference);
    }

    /**
     * Dialog entries are listed as Spanish, English, Portuguese, and the click index i maps back
     * to a LanguageType in that same order.
     */
    private OnSingleClickListener onClickLanguage = new OnSingleClickListener() {
        @Override
        public void doClick(View v) {
            List<String> list = Arrays.asList(languageSpanish, languageEnglish, languagePortuguese);
            CharSequence[] cs = list.toArray(new CharSequence[list.size()]);
            DialogHelper.showListSelectionDialog(getActivity(), cs,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // A choice is ignored when no preference has been loaded.
                            if (codePreference != null) {
                                // Portuguese is the fallback, so index 2, or any index other than
                                // 0 or 1, stores LANGUAGE_PORTUGUESE.
                                long languageType = CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue();
                                if (i == 0) languageType = CodePreference.LanguageType.LANGUAGE_SPANISH.getValue();
                                else if (i == 1)
                                    languageType = CodePreference.LanguageType.LANGUAGE_ENGLISH.getValue();
                                codePreference.setLanguageTypeSelected(languageType);
                                CacheManager.saveConfiguration(codePreference);
                                refreshLanguage(languageType);
                            }
                        }
                    }, textCancel);
        }
    };

    private OnSingleClickListener onClickEditorSize = new OnSingleClickListener() {
        @Override
        public void doClick(View v) {
            List<String> list = Arrays.asList(textSize1, textSize2, textSize3);
            // Point sizes listed in the same order as the three labels and passed to the dialog
            // with them. The click handler below repeats the same values by index.
            int[] numbers = {14, 20, 25};
            String[] stringArray = list.toArray(new String[list.size()]);
            DialogHelper.showListEditorSizeDialog(getActivity(), stringArray, numbers,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (codePreference != null) {
                                // 14 is the default for any index outside 0 to 2. For example, the
                                // second entry (i == 1) stores 20, and refreshEditorSize then
                                // shows textSize2.
                                long editorSize = 14;
                                if (i == 0) editorSize = 14;
                                else if (i == 1) editorSize = 20;
                                else if (i == 2) editorSize = 25;

                                codePreference.setEditorSizeText(editorSize);
                                CacheManager.saveConfiguration(codePreference);
                                refreshEditorSize(editorSize);
                            }
                        }
                    }, textCancel);
        }
    };

    /**
     * Maps a stored size back to its label. 0 is treated like 14, so an unset size still shows
     * textSize1; any other value leaves the label text as it was.
     */
    private void refreshEditorSize(long editorSize) {
        if (editorSize == 0 || editorSize == 14)
            tvEditorSize.setText(textSize1);
        else if (editorSize == 20)
            tvEditorSize.setText(textSize2);
        else if (editorSize == 25)
            tvEditorSize.setText(textSize3);
    }

    /**
     * Only the Spanish and Portuguese values match exactly. Every other value, including an
     * unknown one, shows English.
     */
    private void refreshLanguage(long languageType) {
        if (languageType == CodePreference.LanguageType.LANGUAGE_SPANISH.getValue())
            tvLanguage.setText(languageSpanish);
        else if (languageType == CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue())
            tvLanguage.setText(languagePortuguese);
        else
            tvLanguage.setText(languageEnglish);
    }
}
