/*
 * Runs the main screen's editor and output through editing and execution in the three language
 * settings. Each test begins with start(language), which picks the dialect, calls setFirstTimeUsed
 * and keeps the new screen in the main field for the overlay and output helpers. The tests cover
 * syntax colouring, shortcuts, the keyboard-driven toolbar, runs and their errors, read and
 * key-wait dialogs, preset input lists, cancelling, recreation during a run and the compile
 * counter. Runs end later than the click that starts them, so the tests wait for the progress
 * overlay to hide before reading output.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.core.logic.spanish.ErrorHandling;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePreference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;

/** J4/J5: edit and run code in the main screen, in the Spanish (1), English (2) and Portuguese (3) settings. */
@RunWith(RobolectricTestRunner.class)
public class EditRunTest {

    /**
     * Set by start() and read by overlay() and output(), so a test must call start before using
     * those helpers.
     */
    private MainActivity main;

    @Test
    public void editorShowsTemplateColoursShortcutsAndToolbarFollowsKeyboard() throws Exception {
        // Each row holds a language code, the start of that language's template and a keyword the
        // highlighter should colour blue.
        String[][] dialects = {{"1", "algoritmo holaMundo", "Escribir"}, {"2", "process helloworld", "Write"},
                {"3", "algoritmo \"helloworld\"", "escreval"}};
        for (String[] d : dialects) {
            EditText editor = start(Integer.parseInt(d[0])).findViewById(R.id.etCodeString);
            assertTrue(editor.getText().toString().startsWith(d[1]));
            editor.getText().append("\n" + d[2] + " x");
            // Advancing the looper one second lets any delayed colouring pass run before the spans
            // are read.
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            int at = editor.getText().toString().lastIndexOf(d[2]);
            ForegroundColorSpan[] spans = editor.getText().getSpans(at, at + 1, ForegroundColorSpan.class);
            // Exactly one blue span must cover the first letter of the appended keyword.
            // lastIndexOf skips any copy of that keyword in the template.
            assertTrue(d[2], spans.length == 1 && spans[0].getForegroundColor() == Color.BLUE);
        }
        EditText editor = main.findViewById(R.id.etCodeString);
        // The selection runs from 9 back to 0, so its anchor is after its focus. The third
        // shortcut must still replace the first nine characters, the word algoritmo, with a
        // semicolon and leave the caret at 1.
        editor.setSelection(9);
        android.text.Selection.extendSelection(editor.getText(), 0); // selected from right to left
        ((android.view.ViewGroup) main.findViewById(R.id.shortcutView)).getChildAt(2).performClick();
        idle();
        assertTrue(editor.getText().toString().startsWith("; \"helloworld\""));
        assertEquals(1, editor.getSelectionStart());

        ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_settings, 0);
        // The settings screen is opened from the drawer, but the setting is changed directly in
        // the cache. An empty result is then delivered as if settings had closed, so the main
        // screen rereads the configuration and hides the shortcut bar.
        CodePreference preference = CacheManager.getConfiguration();
        preference.setShortCutBarVisible(false);
        CacheManager.saveConfiguration(preference);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 0, null);
        assertEquals(View.GONE, main.findViewById(R.id.rlShortcuts).getVisibility());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        View root = toolbar.getRootView();
        ShadowDisplay display = shadowOf(main.getWindowManager().getDefaultDisplay());
        // Halving the display height while the root view keeps its height looks like a keyboard
        // covering half the screen. A layout pass then hides the toolbar, and restoring the height
        // shows it again.
        display.setHeight(root.getHeight() / 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, toolbar.getVisibility());
        display.setHeight(root.getHeight());
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    @Test
    public void runSwitchesToOutputShowsTextErrorsInRedAndClears() throws Exception {
        // The text each language's template prints, indexed by language minus one.
        String[] expected = {"Hola Mundo 2017", "Hello World 2017", "Desenvolvido por exampledev"};
        for (int language = 1; language <= 3; language++) {
            start(language);
            // Spanish runs from the button and the others from the toolbar action, so both entry
            // points are covered.
            if (language == 1) {
                main.findViewById(R.id.btRun).performClick();
            } else {
                tap(main, R.id.action_run);
            }
            // Running moves the pager to page 1, the output tab, and shows the progress overlay
            // until the run ends.
            assertEquals(1, ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());
            assertEquals(View.VISIBLE, overlay().getVisibility());
            waitFor(() -> overlay().getVisibility() == View.GONE);
            assertTrue(output().toString().contains(expected[language - 1]));
        }
        ((EditText) main.findViewById(R.id.etCodeString)).setText("algoritmo \"e\"\ninicio\n escreval(\"ok\")\n escreval(1 +)\nfimalgoritmo");
        // The fourth line holds an incomplete sum, so the run prints ok and then ends in an error
        // whose text carries the last span, in red. Clear then empties the output.
        tap(main, R.id.action_run);
        waitFor(() -> overlay().getVisibility() == View.GONE);
        Spanned text = (Spanned) output();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertTrue(spans.length > 0 && spans[spans.length - 1].getForegroundColor() == Color.RED);
        tap(main, R.id.action_clear);
        assertEquals("", output().toString());

        ((EditText) main.findViewById(R.id.etCodeString)).setText("algoritmo \"e\"\ninicio\n escreval(\"ok\")\n escreval(\"ok\")\nfimalgoritmo");
        // The second of two identical prints must still carry its own single colour span.
        tap(main, R.id.action_run);
        waitFor(() -> overlay().getVisibility() == View.GONE);
        text = (Spanned) output();
        int second = text.toString().lastIndexOf("ok");
        assertTrue(second > 0 && text.getSpans(second, second + 1, ForegroundColorSpan.class).length == 1);
    }

    @Test
    public void aRunGoingOnAfterItsScreenIsRecreatedCrashesNothing() throws Exception {
        start(1);
        ((EditText) main.findViewById(R.id.etCodeString)).setText("Algoritmo e\n Esperar 1 Segundos;\n Escribir \"fin\";\nFinAlgoritmo");
        main.findViewById(R.id.btRun).performClick();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A default handler collects exceptions from any thread while the screen is recreated and
        // the code's one-second wait ends. The previous handler is restored in finally so later
        // tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            main.recreate();
            // Sleeping past the code's one-second wait lets the run finish against the recreated
            // screen before the looper drains what it posted.
            Thread.sleep(1500);
            idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void readAsksForTheVariableWaitKeyAsksForAKeyAndCancelEndsTheRun() throws Exception {
        start(1);
        ((EditText) main.findViewById(R.id.etCodeString)).setText("Algoritmo lectura\n Definir x Como Entero;\n Leer x;\n"
                + " Escribir \"doble \", x * 2;\n Esperar Tecla;\n Escribir \"fin\";\nFinAlgoritmo");
        main.findViewById(R.id.btRun).performClick();
        AlertDialog read = dialog(null);
        // The read prompt ends with the variable's name in quotes.
        assertTrue(((TextView) read.findViewById(R.id.textView)).getText().toString().endsWith("'x'"));
        ((EditText) read.findViewById(R.id.etVariable)).setText("21");
        read.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog key = dialog(read);
        assertEquals(main.getString(R.string.main_dialog_input_wait_key), shadowOf(key).getMessage().toString());
        // 21 doubled is 42, printed before the key wait holds the run.
        assertTrue(output().toString().contains("doble 42"));
        key.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> overlay().getVisibility() == View.GONE);
        // Once the key is given, the run goes on to print fin and ends.
        assertTrue(output().toString().endsWith("fin\n"));

        tap(main, R.id.action_run);
        // A second run reaches the read prompt again. Its negative button cancels the run, which
        // then reports the Spanish canceled-execution error.
        dialog(key).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> overlay().getVisibility() == View.GONE);
        assertTrue(output().toString().contains(ErrorHandling.ERROR_EXECUTION_CANCELED));
    }

    @Test
    public void inputListFeedsTheReadsAndARunNeedingMoreGetsMissingInput() throws Exception {
        start(2);
        tap(main, R.id.action_input);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        // Ticking the box shows the input list field. Its two lines, 3 and 4, are then taken by
        // the reads in order.
        input.findViewById(R.id.cbInput).performClick();
        assertEquals(View.VISIBLE, input.findViewById(R.id.lyInputData).getVisibility());
        ((EditText) input.findViewById(R.id.etInput)).setText("3\n4");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !CacheManager.getCheckInput());
        EditText editor = main.findViewById(R.id.etCodeString);
        editor.setText("Process sum\n Define a, b as Integer;\n Read a;\n Read b;\n Write \"sum \", a + b;\nEndProcess");
        main.findViewById(R.id.btRun).performClick();
        waitFor(() -> overlay().getVisibility() == View.GONE);
        // 3 + 4 prints sum 7. The input dialog is still the latest, so no read prompt was shown.
        assertTrue(output().toString().contains("sum 7"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == input);

        // An added third read finds the two-item list used up, so the run ends with the English
        // invalid-parameters error and prints no sum.
        editor.setText(editor.getText().toString().replace("Read b;", "Read b;\n Read a;"));
        main.findViewById(R.id.btRun).performClick();
        waitFor(() -> overlay().getVisibility() == View.GONE);
        assertTrue(output().toString().contains(pe.gardano.pseudocode.core.logic.english.ErrorHandling.ERROR_INVALID_PARAMETERS));
        assertTrue(!output().toString().contains("sum"));
    }

    @Test
    public void backStopsARunAndBackWithoutARunAsksBeforeLeaving() throws Exception {
        start(3);
        ((EditText) main.findViewById(R.id.etCodeString)).setText("algoritmo \"espera\"\ninicio\n escreval(\"a\")\n"
                + " esperar 1 segundos\n escreval(\"fim\")\nfimalgoritmo");
        main.findViewById(R.id.btRun).performClick();
        // Waiting for the first print puts the back press inside the code's one-second wait.
        waitFor(() -> output().toString().contains("a"));
        main.onBackPressed();
        waitFor(() -> overlay().getVisibility() == View.GONE);
        // Sleeping past that wait shows the cancelled run never prints fim. Back during a run
        // leaves the screen open.
        Thread.sleep(1200);
        idle();
        assertTrue(output().toString().contains(ErrorHandling.ERROR_EXECUTION_CANCELED) && !output().toString().contains("fim"));
        assertTrue(!main.isFinishing());

        // With no run going, back asks before leaving, and only the positive button finishes the
        // screen.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.main_message_ask_exit), shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void runsGoThroughTheAdStandInsAndTheCompileCounterCounts() throws Exception {
        start(2);
        // A counter preset to 15 must read 16 after one run.
        CacheManager.saveCompileTimes(15);
        main.findViewById(R.id.btRun).performClick();
        waitFor(() -> overlay().getVisibility() == View.GONE);
        assertTrue(output().toString().contains("Hello World 2017"));
        assertEquals(16, CacheManager.getCompileTimes());
        assertTrue(main.findViewById(R.id.adView) instanceof com.google.android.gms.ads.AdView);
    }

    /**
     * Returns the new main screen and also stores it in main. dialect and main come from the
     * shared Screens helpers.
     */
    private MainActivity start(int language) {
        dialect(language);
        CacheManager.setFirstTimeUsed();
        return main = main();
    }

    private View overlay() {
        return main.findViewById(R.id.progressBarContainer);
    }

    private CharSequence output() {
        return ((TextView) main.findViewById(R.id.tvOutput)).getText();
    }
}
