/*
 * Checks under Robolectric that a practice problem picked from the main screen's drawer reaches
 * the editor only after its confirmation dialog is accepted. The drawer hands over an intent, the
 * test builds the list from it, answers the dialog through ShadowAlertDialog, then returns to the
 * main screen and reads its editor.
 */
package pe.gardano.pseudocode.presentation.features.problems;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.features.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;

/** J8: the drawer's practice problems come from the language's asset; a confirmed one goes to the editor. */
@RunWith(RobolectricTestRunner.class)
public class ProblemListTest {

    @Test
    public void confirmedProblemLoadsCommentedIntoEditor() throws Exception {
        dialect(1);
        MainActivity main = main();
        Intent started = pick(main, R.id.nav_practice);
        final ProblemListActivity problems = open(ProblemListActivity.class, started).get();
        final RecyclerView list = problems.findViewById(R.id.rvPracticeList);
        // Rows bind after the adapter is set, so the test polls until the holder for position 1
        // exists before reading it.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(list.getAdapter().getItemCount() >= 3);

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // The index column is one-based: adapter position 1 shows "2", and that same "2" fills the
        // confirmation message and the editor prefix.
        assertEquals("2", ((TextView) row.itemView.findViewById(R.id.tvPracticeIndex)).getText().toString());
        String shown = ((TextView) row.itemView.findViewById(R.id.tvPracticeDescription)).getText().toString();
        // Only the description's first line is kept, because the editor check at the end compares
        // text up to the first line break.
        String first = shown.split("\n")[0];
        row.itemView.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(String.format(problems.getString(R.string.main_practice_message_confirmation), "2"),
                shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining keeps the list open, so the same row can be clicked again.
        assertFalse(problems.isFinishing());

        row.itemView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        back(main, started, problems);
        String code = ((EditText) main.findViewById(R.id.etCodeString)).getText().toString();
        // Accepting writes the problem as comments: for row "2" the editor starts with "//2- ",
        // then the first description line, then a new line that again begins with "//".
        assertTrue(code, code.startsWith("//2- " + first + "\n//"));
    }
}
