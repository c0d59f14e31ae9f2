/*
 * Drives the login, registration, privacy, main and profile screens under Robolectric against the
 * server that TestServer.get starts on first use. The first test registers through the form, is
 * refused with a wrong password, logs in by email and leaves through the drawer's exit item. The
 * second signs up through RestServiceImpl, logs in by user name, changes the profile data and
 * password, and logs in again. Network replies arrive asynchronously, so both tests wait on
 * dialogs or on the login screen finishing before asserting.
 */
package pe.gardano.pseudocode.presentation.features.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mukesh.countrypicker.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.TestServer;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.data.services.RestServiceImpl;
import pe.gardano.pseudocode.model.request.SignUpRequest;
import pe.gardano.pseudocode.model.response.User;
import pe.gardano.pseudocode.presentation.features.main.MainActivity;
import pe.gardano.pseudocode.presentation.features.main.PrivacyActivity;
import pe.gardano.pseudocode.presentation.features.profile.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;

/** J13 (registration, login, drawer user, exit) and J14 (profile update, then a new login) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String WRONG_LOGIN = "Wrong username, email or password.";

    @Before
    public void server() {
        // Starting the server before any screen exists means the first request already finds it
        // listening.
        TestServer.get();
    }

    @Test
    public void registerLogInByEmailShowsUserInDrawerAndExitLogsOut() {
        // A nanoTime suffix gives each run a new user name and email, so signing up does not meet
        // an account that is already registered.
        String name = "reg" + System.nanoTime();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        idle();
        Fragment registration = login.getSupportFragmentManager().findFragmentByTag("RegistrationFragment");
        View form = registration.getView();
        opaque(form);
        type(form, R.id.firstName, "Rosa");
        type(form, R.id.lastName, "Quispe");
        type(form, R.id.userName, name);
        type(form, R.id.email, name + "@mail.pe");
        type(form, R.id.password, "secret1");
        type(form, R.id.confirm_password, "secret1");
        pickCountry(registration, "Peru");
        // The picker lists country names, while the form keeps the two-letter code.
        assertEquals("PE", ((TextView) form.findViewById(R.id.country)).getText().toString());

        form.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        WebView page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get().findViewById(R.id.web_view);
        // The privacy screen shows a page bundled in the app's assets.
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());

        form.findViewById(R.id.sign_up).performClick();
        // The success dialog's positive button closes the registration form, so the fragment is no
        // longer added.
        dialog(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(registration.isAdded());

        logIn(login, name + "@mail.pe", "wrong");
        assertEquals(WRONG_LOGIN, shadowOf(dialog(null)).getMessage().toString());
        assertNull(CacheManager.getUser());

        logIn(login, name + "@mail.pe", "secret1");
        // The reply comes asynchronously, and the login screen finishes only after a successful
        // login.
        waitFor(login::isFinishing);
        assertEquals("PE", CacheManager.getUser().getUser().getCountry());
        // The main screen is built from the intent the login screen started, and its drawer
        // reflects the cached user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(name, ((TextView) nav.getHeaderView(0).findViewById(R.id.userName)).getText().toString());
        assertTrue(nav.getMenu().findItem(R.id.nav_exit).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.nav_login).isVisible());

        nav.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        assertNull(CacheManager.getUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileChangesNameCountryAndPasswordThenAsksForNewLogin() {
        String name = "pro" + System.nanoTime();
        // Signing up through the service, waited on with blockingGet, skips the registration form,
        // which the first test already covers.
        assertTrue(RestServiceImpl.getInstance(RuntimeEnvironment.getApplication()).signUp(
                new SignUpRequest(name, "Ana", "Diaz", name + "@mail.pe", "old1", "PE")).blockingGet().isSuccess());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Logs in with the user name this time, not the email.
        logIn(login, name, "old1");
        waitFor(login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.header).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling lets the profile form fill from the cached user before its fields are read.
        idle();
        Fragment fragment = profile.getSupportFragmentManager().findFragmentById(R.id.activity_main_content);
        View form = fragment.getView();
        assertEquals("Ana", ((TextView) form.findViewById(R.id.firstName)).getText().toString());

        type(form, R.id.firstName, "Eva");
        pickCountry(fragment, "Chile");
        // The password fields are typed after check_password is clicked. The new password goes in
        // with the name and country changes in one submit.
        form.findViewById(R.id.check_password).performClick();
        type(form, R.id.password, "new2");
        type(form, R.id.confirm_password, "new2");
        form.findViewById(R.id.sign_up).performClick();
        AlertDialog done = dialog(null);
        assertTrue(shadowOf(done).getMessage().toString().endsWith("Please Login again"));
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(CacheManager.getUser());
        Intent again = shadowOf(profile).getNextStartedActivity();
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0); // so CLEAR_TASK closes the main screen too
        login = Robolectric.buildActivity(LoginActivity.class, again).setup().get();

        logIn(login, name, "old1");
        // The old password is refused and the new one accepted, which shows the change reached the
        // server. The cached user then carries the new first name and country code.
        assertEquals(WRONG_LOGIN, shadowOf(dialog(null)).getMessage().toString());
        logIn(login, name, "new2");
        waitFor(login::isFinishing);
        User user = CacheManager.getUser().getUser();
        assertEquals("Eva", user.getFirstName());
        assertEquals("CL", user.getCountry());
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * Clicking the country field opens a child picker fragment tagged COUNTRY_PICKER whose view is
     * a ListView of Country items. Each item named countryName is clicked, by position. With no
     * match nothing is clicked and the country stays as it was, so the caller's later check on it
     * fails.
     */
    private static void pickCountry(Fragment host, String countryName) {
        host.getView().findViewById(R.id.country).performClick();
        idle();
        ListView list = (ListView) host.getChildFragmentManager().findFragmentByTag("COUNTRY_PICKER").getView();
        for (int i = 0; i < list.getCount(); i++) {
            if (((Country) list.getItemAtPosition(i)).getName().equals(countryName)) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
    }

    private static void logIn(LoginActivity login, String userOrEmail, String password) {
        type(login.getWindow().getDecorView(), R.id.userName, userOrEmail);
        type(login.getWindow().getDecorView(), R.id.password, password);
        // Clearing Robolectric's dialog record first makes dialog(null) wait for a dialog from
        // this attempt, not one that an earlier login or the registration left showing.
        ShadowAlertDialog.reset();
        login.findViewById(R.id.login).performClick();
    }
}
