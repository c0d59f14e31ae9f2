/*
 * Covers both uses of the upload screen: sending the editor's code as a new pseudocode, and
 * updating one's own pseudocode after loading it from the community list. Each test picks dialect
 * 2 and logs in, builds screens from the intents the main screen records, and reads the server's
 * copy through RestService to check level, language, code, author and description.
 */
package pe.gardano.pseudocode.presentation.features.upload;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.CodeExample;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.presentation.features.main.MainActivity;
import pe.gardano.pseudocode.presentation.features.pseudocodes.PseudocodeListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;
import static pe.gardano.pseudocode.presentation.features.pseudocodes.Community.*;

/** J16: upload from the editor, and update of one's own pseudocode opened from the list. */
@RunWith(RobolectricTestRunner.class)
public class UploadCodeTest {

    /** Fills the upload screen started by the editor and sends it; returns the screen. */
    private static UploadCodeActivity send(Intent intent, String description, int level, String message) {
        // send accepts only an intent aimed at UploadCodeActivity and builds a fresh screen from
        // it, so one intent can serve an earlier, separate screen too.
        assertEquals(UploadCodeActivity.class.getName(), intent.getComponent().getClassName());
        UploadCodeActivity upload = Robolectric.buildActivity(UploadCodeActivity.class, intent).setup().get();
        EditText text = upload.findViewById(R.id.description);
        text.setText(description);
        ((Spinner) upload.findViewById(R.id.spinner_levels)).setSelection(level);
        upload.findViewById(R.id.button_upload).performClick();
        // A message dialog follows the send; confirm waits for the given text and presses the
        // positive button, and only after that should the screen be finishing.
        confirm(message);
        assertTrue(upload.isFinishing());
        return upload;
    }

    @Test
    public void uploadsEditorCodeWithLevelAndDescription() {
        dialect(2);
        LoginResponse me = login("up", "PE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.action_upload_code);
        Intent intent = shadowOf(main).getNextStartedActivity();

        // An empty description is refused before any request is sent: the field gets an error and
        // no dialog has appeared in this test.
        UploadCodeActivity empty = Robolectric.buildActivity(UploadCodeActivity.class, intent).setup().get();
        empty.findViewById(R.id.button_upload).performClick();
        assertNotNull(((EditText) empty.findViewById(R.id.description)).getError());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        String description = "upload " + System.nanoTime();
        // Level index 1 is stored as INTERMEDIATE, and dialect 2 makes the language
        // PSEINT_ENGLISH.
        send(intent, description, 1, main.getString(R.string.upload_code_message_success));
        List<Pseudocode> found = rest().pseudocodes(null, description, 0).blockingGet().getData();
        assertEquals(1, found.size());
        assertEquals("INTERMEDIATE", found.get(0).getLevel());
        assertEquals("PSEINT_ENGLISH", found.get(0).getLanguageType());
        // The stored code equals the editor template with its surrounding whitespace trimmed.
        assertEquals(CodeExample.getCodeTemplate().trim(), found.get(0).getPseudocode());
        // The author is the user who logged in at the start.
        assertEquals(me.getUser().getId(), found.get(0).getAuthor().getId());
    }

    @Test
    public void updatesOwnPseudocodeOpenedFromTheList() {
        dialect(2);
        login("own", "AR");
        String description = "mine " + System.nanoTime();
        upload("PSEINT_ENGLISH", "BASIC", description, CodeExample.getCodeTemplate());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Update stays hidden until a pseudocode has been loaded into the editor.
        assertFalse(menu(main, R.id.action_update_code).isVisible());
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_pseudocodes, 0);
        // The drawer starts the list for a result, with request code 115, so the list's answer has
        // to be delivered back by hand further down.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(115, started.requestCode);
        PseudocodeListActivity list = list(started.intent);
        openFirst(list, description);
        list.findViewById(R.id.edit).performClick();
        // Editing asks for confirmation; once it is accepted, the list finishes with a result.
        confirm(list.getString(R.string.pseudocodes_text_edit));
        assertTrue(list.isFinishing());
        // Robolectric does not route results between activities, so the list's result intent is
        // passed to the main screen with RESULT_OK.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        assertEquals(CodeExample.getCodeTemplate(), ((EditText) main.findViewById(R.id.etCodeString)).getText().toString());
        // Once the code is loaded, the update action appears.
        assertTrue(menu(main, R.id.action_update_code).isVisible());
        tap(main, R.id.action_update_code);
        Intent intent = shadowOf(main).getNextStartedActivity();
        UploadCodeActivity update = Robolectric.buildActivity(UploadCodeActivity.class, intent).setup().get();
        assertEquals(main.getString(R.string.upload_code_text_update),
                ((TextView) update.findViewById(R.id.button_upload)).getText().toString());
        // In update mode the button reads as an update, and the description is filled in from the
        // loaded pseudocode.
        assertEquals(description, ((EditText) update.findViewById(R.id.description)).getText().toString());
        // Resending with level index 2 stores ADVANCED; the server copy is fetched by the id the
        // list still holds.
        send(intent, description + " v2", 2, main.getString(R.string.upload_code_update_message_success));
        Pseudocode updated = rest().pseudocodeDetails(list.getPseudocodeLoaded().getId()).blockingGet().getData();
        assertEquals(description + " v2", updated.getDescription());
        assertEquals("ADVANCED", updated.getLevel());
    }
}
