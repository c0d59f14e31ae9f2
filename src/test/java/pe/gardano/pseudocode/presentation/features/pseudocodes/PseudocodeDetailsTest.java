/*
 * Exercises the details of a community pseudocode against the test server, through two users'
 * sessions. Community supplies login, upload and the loaded list; each test opens its freshly
 * uploaded row, acts through the details' menu and buttons, and checks both the UI and the
 * server's record fetched through RestService. The cached user decides which actions succeed, so
 * the order of logins matters.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodeExample;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.model.response.Pseudocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pe.gardano.pseudocode.Screens.*;
import static pe.gardano.pseudocode.presentation.features.pseudocodes.Community.*;

/** Details of a shared pseudocode: code and run tabs, votes, report, delete. */
@RunWith(RobolectricTestRunner.class)
public class PseudocodeDetailsTest {

    /**
     * Reads the server's current copy of the loaded pseudocode by its id, so like counts are
     * checked where they are stored rather than in the menu.
     */
    private static Pseudocode fetch(PseudocodeListActivity list) {
        return rest().pseudocodeDetails(list.getPseudocodeLoaded().getId()).blockingGet().getData();
    }

    @Test
    public void runsLikesAndReportsAnotherUsersCode() {
        dialect(1);
        String spanish = CodeExample.getCodeTemplate();
        dialect(2);
        // The author uploads, then a second login replaces the cached user, so the viewer is not
        // the owner and delete stays hidden.
        login("author", "MX");
        String description = "other " + System.nanoTime();
        upload("PSEINT_ENGLISH", "BASIC", description, spanish);
        login("viewer", "UY");
        PseudocodeListActivity list = list(pick(main(), R.id.nav_pseudocodes));
        openFirst(list, description);
        // The text taken under dialect 1 is uploaded labelled PSEINT_ENGLISH, and the details
        // still show it unchanged.
        assertEquals(spanish, ((TextView) list.findViewById(R.id.etCodeString)).getText().toString());
        assertFalse(menu(list, R.id.action_delete).isVisible());
        android.view.View details = list.getSupportFragmentManager().findFragmentById(R.id.activity_main_content).getView();
        opaque(details);
        touch(details.findViewById(R.id.description));
        // Touching the description must leave the single back-stack entry in place, so the details
        // stay open.
        assertEquals(1, list.getSupportFragmentManager().getBackStackEntryCount());

        // Switching to dialect 1 before running makes the current language differ from the code's
        // declared one, and the snackbar then names both values.
        dialect(1);
        list.findViewById(R.id.run).performClick();
        waitFor(() -> ((TextView) list.findViewById(R.id.tvOutput)).getText().toString().contains("Hola Mundo 2017"));
        String warning = ((TextView) list.findViewById(R.id.snackbar_text)).getText().toString();
        assertTrue(warning, warning.contains("PSEINT_SPANISH") && warning.contains("PSEINT_ENGLISH"));

        assertEquals(list.getString(R.string.pseudocodes_text_like), menu(list, R.id.action_vote).getTitle().toString());
        tap(list, R.id.action_vote);
        // Each vote tap flips the title between like and unlike; the server count goes from 0 to 1
        // and back to 0.
        waitFor(() -> list.getString(R.string.pseudocodes_text_unlike).equals(menu(list, R.id.action_vote).getTitle().toString()));
        assertTrue(fetch(list).isWasLiked());
        assertEquals(1, fetch(list).getLikesCount());
        tap(list, R.id.action_vote);
        waitFor(() -> list.getString(R.string.pseudocodes_text_like).equals(menu(list, R.id.action_vote).getTitle().toString()));
        assertEquals(0, fetch(list).getLikesCount());

        tap(list, R.id.action_report);
        // Reporting takes two dialogs, a confirmation and then a success message, after which the
        // details are popped from the back stack.
        confirm(list.getString(R.string.pseudocodes_text_confirmation_report));
        confirm(list.getString(R.string.pseudocodes_report_message_success));
        waitFor(() -> list.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    @Test
    public void ownCodeIsNotVotedButDeleted() {
        dialect(2);
        LoginResponse me = login("deleter", "ES");
        String description = "own " + System.nanoTime();
        upload("PSEINT_ENGLISH", "BASIC", description, CodeExample.getCodeTemplate());
        PseudocodeListActivity list = list(pick(main(), R.id.nav_pseudocodes));
        openFirst(list, description);
        assertTrue(menu(list, R.id.action_delete).isVisible());
        tap(list, R.id.action_vote);
        // The owner cannot like their own code, and with no cached user the vote asks for login;
        // neither changes the server count.
        confirm(list.getString(R.string.pseudocodes_vote_cant_autolike));
        CacheManager.removeUser();
        tap(list, R.id.action_vote);
        confirm(list.getString(R.string.pseudocodes_vote_need_login));
        assertEquals(0, fetch(list).getLikesCount());

        // The owner is cached again, since delete acts as that user.
        CacheManager.saveUser(me);
        tap(list, R.id.action_delete);
        confirm(list.getString(R.string.pseudocodes_text_confirmation_delete));
        confirm(list.getString(R.string.pseudocodes_delete_message_success));
        RecyclerView rows = list.findViewById(R.id.rvPseudocodes);
        // After delete the details close, and the list either empties or its top row holds some
        // other description.
        waitFor(() -> list.getSupportFragmentManager().getBackStackEntryCount() == 0 && (rows.getAdapter().getItemCount() == 0
                || rows.getChildCount() > 0 && !description.equals(text(rows, 0, R.id.description))));
    }
}
