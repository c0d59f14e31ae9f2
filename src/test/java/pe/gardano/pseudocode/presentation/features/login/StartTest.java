/*
 * Drives the app from its launcher entry through the skip button to the main screen under
 * Robolectric. It checks that the launcher intent targets the login activity, and that skipping
 * starts the main activity and finishes login. It then checks that the main screen comes up with
 * its drawer, an editor tab and an output tab, and with the code template in the editor.
 */
package pe.gardano.pseudocode.presentation.features.login;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.CodeExample;
import pe.gardano.pseudocode.presentation.features.main.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: the launcher shows the login; "skip" leads to the main screen with the template in the editor. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void skipOpensMainScreenWithTemplate() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the login layout exists
        // before its views are looked up. Passing the launch intent gives the activity the same
        // intent the launcher would send.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        login.findViewById(R.id.already_have_acct).performClick();
        // Idling the main looper runs any work the click posted, so the start is recorded before
        // it is read.
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Robolectric records started intents without launching them, so the recorded intent is
        // replayed into a new main activity by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.nav_view));
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.main_section_editor_title), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.main_section_output_title), tabs.getTabAt(1).getText().toString());
        EditText editor = main.findViewById(R.id.etCodeString);
        assertEquals(CodeExample.getCodeTemplate(), editor.getText().toString());
    }
}
