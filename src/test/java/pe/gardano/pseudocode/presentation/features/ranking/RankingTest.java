/*
 * Checks the ranking screen under dialect 3 against likes placed through RestService. Two authors
 * upload under one tag, a third user likes every pseudocode that a tag search returns on page 0,
 * and the screen must then list both authors with positions and points that match those likes.
 */
package pe.gardano.pseudocode.presentation.features.ranking;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.request.VoteRequest;
import pe.gardano.pseudocode.model.response.Pseudocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;
import static pe.gardano.pseudocode.presentation.features.pseudocodes.Community.*;

/** J17: the TOP 20 users of the current language by likes, with their flags. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Test
    public void ranksUsersOfTheLanguageByLikes() {
        dialect(3);
        String tag = "rank" + System.nanoTime();
        String one = login("one", "BR").getUser().getUsername();
        upload("VISUALG", "BASIC", tag, "x");
        String two = login("two", "PT").getUser().getUsername();
        upload("VISUALG", "BASIC", tag, "x");
        upload("VISUALG", "BASIC", tag, "x");
        upload("PSEINT_ENGLISH", "BASIC", tag, "x");
        login("voter", "PE");
        // Likes go straight through RestService as the voter, since only the resulting totals are
        // under test.
        for (Pseudocode code : rest().pseudocodes(null, tag, 0).blockingGet().getData()) {
            rest().like(new VoteRequest(code.getId())).blockingGet();
        }

        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, pick(main(), R.id.nav_ranking)).setup().get();
        assertEquals(ranking.getString(R.string.ranking_title) + " TOP 20",
                ((Toolbar) ranking.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView rows = ranking.findViewById(R.id.rvRanking);
        List<String> names = new ArrayList<>();
        // Rows may be rebound between polls, so the names are cleared and collected again on every
        // check until both authors appear.
        waitFor(() -> {
            names.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                names.add(((TextView) rows.getChildAt(i).findViewById(R.id.username)).getText().toString());
            }
            return names.contains(one) && names.contains(two);
        });
        // A row's position label is its child index plus one, so the author with more likes must
        // sit higher in the list.
        int first = names.indexOf(two);
        assertTrue(first < names.indexOf(one));
        // two is expected at 2 pts for its two VISUALG uploads, and one at 1 pts for its single
        // upload.
        assertRow(rows.getChildAt(first), first + 1, "2 pts");
        assertRow(rows.getChildAt(names.indexOf(one)), names.indexOf(one) + 1, "1 pts");
    }

    private static void assertRow(android.view.View row, int position, String likes) {
        assertEquals(position + "", ((TextView) row.findViewById(R.id.position)).getText().toString());
        assertEquals(likes, ((TextView) row.findViewById(R.id.likes)).getText().toString());
        // The country image must be created from the placeholder flag resource.
        assertEquals(R.drawable.flag_placeholder,
                shadowOf(((ImageView) row.findViewById(R.id.country)).getDrawable()).getCreatedFromResId());
    }
}
