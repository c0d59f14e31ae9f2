package pe.gardano.pseudocode.presentation.custom.codeEditor;

/**
 * The span of a keyword found in the editor text: start inclusive, end exclusive. The older
 * editor kept the same span in util.IndexWrapper's column (start) and row (end).
 */
public class IndexWrapper extends pe.gardano.pseudocode.util.IndexWrapper {

    public IndexWrapper(int start, int end) {
        super(start, end);
    }

    public int getStart() {
        return column;
    }

    public int getEnd() {
        return row;
    }
}
