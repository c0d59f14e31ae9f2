/*
 * Opens the samples list from the main drawer under dialect 3 and checks it against CodeExample's
 * Portuguese examples. It then returns to the main screen and reads the editor, using the row at
 * position 1 for both the displayed title and the loaded code.
 */
package pe.gardano.pseudocode.presentation.features.samples;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.CodeExample;
import pe.gardano.pseudocode.presentation.features.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static pe.gardano.pseudocode.Screens.*;

/** J7: the drawer's samples list the current language's samples; a chosen one goes to the editor. */
@RunWith(RobolectricTestRunner.class)
public class SampleListTest {

    @Test
    public void chosenSampleLoadsIntoEditor() throws Exception {
        dialect(3);
        MainActivity main = main();
        Intent started = pick(main, R.id.nav_samples);
        SampleListActivity samples = open(SampleListActivity.class, started).get();

        RecyclerView list = samples.findViewById(R.id.rvExamples);
        List<CodeExample> expected = CodeExample.getExamplesPortuguese();
        // The row count must equal the size of the Portuguese list, so dialect 3 is expected to
        // select those examples.
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(expected.get(1).getTitle(),
                ((TextView) row.itemView.findViewById(R.id.tvExampleTitle)).getText().toString());
        row.itemView.findViewById(R.id.viewCodeExample).performClick();

        back(main, started, samples);
        EditText editor = main.findViewById(R.id.etCodeString);
        // The editor must hold exactly the sample's code, with nothing added.
        assertEquals(expected.get(1).getCode(), editor.getText().toString());
    }
}
