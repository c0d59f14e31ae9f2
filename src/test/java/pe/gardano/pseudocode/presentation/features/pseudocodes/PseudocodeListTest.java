/*
 * Checks paging, pull-to-refresh and filtering of the community list under dialect 2. The test
 * seeds the server with 21 BASIC and one ADVANCED PSEINT_ENGLISH upload plus one PSEINT_SPANISH
 * upload, all sharing a unique tag, and filters by that tag so only this run's rows appear.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.presentation.features.pseudocodes.filter.FilterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;
import static pe.gardano.pseudocode.presentation.features.pseudocodes.Community.*;

/** J15: the community list of the current language, paged, refreshed and filtered. */
@RunWith(RobolectricTestRunner.class)
public class PseudocodeListTest {

    /**
     * Robolectric does not launch the filter screen, so the helper builds it from the recorded
     * intent, fills level, only-mine and text, and passes its result back to the list by hand.
     */
    private static void filter(PseudocodeListActivity list, int level, boolean mine, String text) {
        tap(list, R.id.action_filter);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        // The only-mine box is expected to be visible here, where a user is logged in.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.only_mine).getVisibility());
        ((Spinner) filter.findViewById(R.id.spinner_levels)).setSelection(level);
        ((CheckBox) filter.findViewById(R.id.only_mine)).setChecked(mine);
        ((EditText) filter.findViewById(R.id.description)).setText(text);
        filter.findViewById(R.id.button_ok).performClick();
        shadowOf(list).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    @Test
    public void pagesNewestFirstRefreshesAndFilters() throws Exception {
        dialect(2);
        String tag = "page" + System.nanoTime();
        LoginResponse other = login("other", "CL");
        upload("PSEINT_ENGLISH", "ADVANCED", tag + " other", "x");
        login("lister", "PE");
        for (int i = 0; i < 21; i++) {
            upload("PSEINT_ENGLISH", "BASIC", tag + " " + i, "x");
        }
        upload("PSEINT_SPANISH", "BASIC", tag + " es", "x");
        PseudocodeListActivity list = list(pick(main(), R.id.nav_pseudocodes));
        RecyclerView rows = list.findViewById(R.id.rvPseudocodes);

        filter(list, 0, false, tag);
        // Pages hold 20 rows, newest first, so of the 21 BASIC uploads "tag 20" comes first.
        waitFor(() -> rows.getAdapter().getItemCount() == 20 && (tag + " 20").equals(text(rows, 0, R.id.description)));
        assertEquals("BASIC", text(rows, 0, R.id.level));
        assertTrue(text(rows, 0, R.id.date).matches("\\d\\d/\\d\\d/\\d{4}"));
        rows.scrollToPosition(19);
        // Reaching row 19 loads the next page: 20 + 2 = 22, namely "tag 0" and the ADVANCED row,
        // because the PSEINT_SPANISH upload is not listed.
        waitFor(() -> rows.getAdapter().getItemCount() == 22);
        rows.scrollToPosition(21);
        waitFor(() -> rows.findViewHolderForAdapterPosition(21) != null);
        // The ADVANCED row is the oldest upload, so it comes last and carries the other user's
        // name.
        assertEquals(tag + " other", text(rows, 21, R.id.description));
        assertEquals(other.getUser().getUsername(), text(rows, 21, R.id.username));

        upload("PSEINT_ENGLISH", "BASIC", tag + " new", "x");
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, as a swipe would call it.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(list.findViewById(R.id.swipe_refresh))).onRefresh();
        rows.scrollToPosition(0);
        // Refresh drops back to a single page of 20, now headed by the new upload.
        waitFor(() -> rows.getAdapter().getItemCount() == 20 && rows.findViewHolderForAdapterPosition(0) != null
                && (tag + " new").equals(text(rows, 0, R.id.description)));

        filter(list, 3, false, tag);
        // Level index 3 leaves only the ADVANCED row, while index 0 above applied no level filter
        // at all.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && (tag + " other").equals(text(rows, 0, R.id.description)));
        filter(list, 3, true, tag);
        // Adding only-mine removes the other user's row, so the empty view replaces the list,
        // which is set to GONE.
        waitFor(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
    }
}
