/*
 * Tests the editor's file features: saving with a name prompt, save-as, opening through a
 * permission request and the file chooser, new, delete, sharing, reopening the last file, and
 * loading files sent by view intents. Each test starts with mounted external storage and a fresh
 * main screen, and reads files in the app's external pseudocodigo_files folder, where saves land.
 * Menu items are picked through menu(), which grants any permission the pick requests and then
 * idles. File work can end later than the pick, so tests wait on the file-name label or on file
 * contents.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodeExample;
import pe.gardano.pseudocode.util.external.androidfilechooser.FileChooserDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;

/** J6: files in the editor, driven through the editor's options menu, its dialogs and the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * Kept so a test can destroy the screen or send it new intents.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private File folder;

    @Before
    public void start() {
        // Storage must report mounted before the screen starts, because getExternalFilesDir
        // returns null when external storage is unavailable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        startApp();
        folder = main.getExternalFilesDir("pseudocodigo_files");
    }

    @Test
    public void saveAsksNameOnceThenWritesSameFile() throws Exception {
        menu(R.id.action_save);
        // An empty name is refused with the not-valid message.
        typeName("");
        assertEquals(main.getString(R.string.main_dialog_filename_notvalid), message());

        // The first save of unnamed code asks for a name and adds .psc to it.
        menu(R.id.action_save);
        typeName("first");
        waitFor(() -> fileName().equals("first.psc"));
        assertEquals(editor().getText().toString(), read("first.psc"));

        editor().setText("Algoritmo otro\nFinAlgoritmo");
        // Once the code is named, save writes to the same file without asking again.
        menu(R.id.action_save);
        waitFor(() -> read("first.psc").equals("Algoritmo otro\nFinAlgoritmo"));

        // Save as refuses an existing name with an already-exists message. A new name gets a copy
        // of the file and becomes the label.
        menu(R.id.action_save_as);
        typeName("first");
        assertEquals("The file 'first.psc' already exist", message());
        menu(R.id.action_save_as);
        typeName("second");
        waitFor(() -> fileName().equals("second.psc"));
        assertEquals(read("first.psc"), read("second.psc"));
    }

    @Test
    public void openAsksPermissionThenChooserLoadsChosenFile() throws Exception {
        write(new File(folder, "a.psc"), "Algoritmo a\nFinAlgoritmo\n");
        write(new File(folder, "notes.txt"), "x");

        // Opening requests read-storage permission, and menu() grants it and delivers the result.
        // The chooser fragment is then looked up by type; if several match, the last one wins.
        menu(R.id.action_open);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        FileChooserDialog chooser = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileChooserDialog) {
                chooser = (FileChooserDialog) f;
            }
        }
        ListView list = (ListView) chooser.getView();
        int chosen = -1;
        // The chooser must leave out notes.txt, and the position of a.psc is kept for the click.
        for (int i = 0; i < list.getCount(); i++) {
            String name = ((File) list.getItemAtPosition(i)).getName();
            assertFalse(name.equals("notes.txt"));
            chosen = name.equals("a.psc") ? i : chosen;
        }
        list.performItemClick(null, chosen, chosen);
        waitFor(() -> fileName().equals("a.psc"));
        assertEquals("Algoritmo a\nFinAlgoritmo\n", editor().getText().toString());
    }

    @Test
    public void newClearsToTemplateAndDeleteRemovesFile() throws Exception {
        // With no file named, delete only shows a snackbar.
        menu(R.id.action_delete);
        idle();
        assertEquals(main.getString(R.string.main_dialog_filename_nocodeselected),
                ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());

        editor().setText("Algoritmo d\nFinAlgoritmo");
        menu(R.id.action_save);
        typeName("gone");
        waitFor(() -> fileName().equals("gone.psc"));
        menu(R.id.action_delete);
        assertEquals(main.getString(R.string.main_dialog_filename_ask_delete), message());
        // Confirming the delete removes the file, restores the template and clears the cached last
        // file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(folder, "gone.psc").exists());
        assertEquals(CodeExample.getCodeTemplate(), editor().getText().toString());
        assertNull(CacheManager.getLastFile());

        editor().setText("Algoritmo n\nFinAlgoritmo");
        // New replaces the edited code with the template at once, with no dialog, and resets the
        // label to the default file-name text.
        menu(R.id.action_new);
        assertEquals(CodeExample.getCodeTemplate(), editor().getText().toString());
        assertEquals(main.getString(R.string.main_section_filename), fileName());
    }

    @Test
    public void lastFileReopensOnNextStart() throws Exception {
        editor().setText("Algoritmo last\nFinAlgoritmo");
        menu(R.id.action_save);
        typeName("last");
        waitFor(() -> fileName().equals("last.psc"));
        // Destroying the screen and starting a new one must show the last file's name and contents
        // again. A later save then writes to that same file.
        controller.pause().stop().destroy();

        startApp();
        assertEquals("last.psc", fileName());
        assertEquals("Algoritmo last\nFinAlgoritmo", editor().getText().toString());
        editor().setText("Algoritmo later\nFinAlgoritmo");
        menu(R.id.action_save);
        waitFor(() -> read("last.psc").equals("Algoritmo later\nFinAlgoritmo"));
    }

    @Test
    public void shareSendsTheCode() {
        menu(R.id.action_share_code);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must start with the code and a line break; anything after that is not
        // checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(editor().getText().toString() + "\n"));
    }

    @Test
    public void viewIntentLoadsFileAndContentUri() throws Exception {
        File file = new File(main.getFilesDir(), "shared.psc");
        write(file, "Algoritmo f\nFinAlgoritmo\n");
        // A file uri loads its text into the editor but leaves the label at the default file-name
        // text.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        waitFor(() -> editor().getText().toString().equals("Algoritmo f\nFinAlgoritmo\n"));
        assertEquals(main.getString(R.string.main_section_filename), fileName());

        // Robolectric serves the registered stream for this content uri through the content
        // resolver. The editor shows the text with a line break added at the end.
        Uri content = Uri.parse("content://other.app.files/doc/mail.psc");
        shadowOf(main.getContentResolver()).registerInputStream(content,
                new ByteArrayInputStream("Algoritmo c\nFinAlgoritmo".getBytes(StandardCharsets.UTF_8)));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, content));
        waitFor(() -> editor().getText().toString().equals("Algoritmo c\nFinAlgoritmo\n"));
    }

    // ---- helpers ----

    private void startApp() {
        controller = open(MainActivity.class, null);
        main = controller.get();
    }

    /** Picks the editor's menu item; a permission request it makes is accepted as the user would. */
    private void menu(int id) {
        ShadowActivity shadow = shadowOf(main);
        // The shadow keeps only the latest permission request, so the one seen before the click
        // tells a new request apart from an old one.
        ShadowActivity.PermissionsRequest before = shadow.getLastRequestedPermission();
        assertTrue(shadow.clickMenuItem(id));
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        if (asked != null && asked != before) {
            shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
            // Granting in the shadow application makes later permission checks pass. The callback
            // is then invoked directly with one granted result, which covers only a
            // single-permission request.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        idle();
    }

    private void typeName(String name) {
        // Works on the latest dialog, which must be the file-name prompt.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etFilename)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private EditText editor() {
        return main.findViewById(R.id.etCodeString);
    }

    private String fileName() {
        return ((TextView) main.findViewById(R.id.tvFileName)).getText().toString();
    }

    private String read(String name) throws IOException {
        // Reads as UTF-8, the same charset write uses.
        return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
