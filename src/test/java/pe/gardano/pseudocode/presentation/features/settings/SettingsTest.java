/*
 * Changes three settings and checks each one in CacheManager as soon as it is picked, then goes
 * back to the main screen to see the editor apply them. The settings screen is built from the
 * intent the drawer recorded; pressing back closes it and hands control back to the main screen.
 */
package pe.gardano.pseudocode.presentation.features.settings;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.model.CodePreference.LanguageType;
import pe.gardano.pseudocode.presentation.features.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;

/** J10: each setting is saved when changed; back on the main screen the editor follows them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void changesAreSavedAndEditorFollows() throws Exception {
        dialect(2);
        MainActivity main = main();
        Intent started = pick(main, R.id.nav_settings);
        SettingsActivity settings = open(SettingsActivity.class, started).get();

        TextView language = settings.findViewById(R.id.tvLanguage);
        tap(language);
        // The first language entry stores LANGUAGE_SPANISH and labels the row with its name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(LanguageType.LANGUAGE_SPANISH.getValue(), CacheManager.getConfiguration().getLanguageTypeSelected());
        assertEquals(settings.getString(R.string.main_settings_language_spanish), language.getText().toString());

        TextView size = settings.findViewById(R.id.tvEditorSize);
        tap(size);
        // The third size entry, index 2, stores 25 and shows the size_3 label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(25, CacheManager.getConfiguration().getEditorSizeText());
        assertEquals(settings.getString(R.string.main_settings_size_3), size.getText().toString());

        Switch shortcuts = settings.findViewById(R.id.swShortcuts);
        // Toggling the switch from its starting state saves the shortcut bar as hidden.
        tap(shortcuts);
        CodePreference saved = CacheManager.getConfiguration();
        assertFalse(saved.isShortCutBarVisible());

        settings.onBackPressed();
        back(main, started, settings);
        EditText editor = main.findViewById(R.id.etCodeString);
        // The saved size is in sp, while getTextSize reports pixels, so 25 sp is scaled by the
        // display metrics first; at a scaled density of 2 that would be 50 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25, main.getResources().getDisplayMetrics());
        assertEquals(px, editor.getTextSize(), 0.01f);
        // The shortcut row must be GONE, not just invisible.
        assertEquals(View.GONE, main.findViewById(R.id.rlShortcuts).getVisibility());
    }
}
