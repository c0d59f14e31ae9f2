package pe.gardano.pseudocode.presentation.custom.codeEditor;

/**
 * The span of a keyword found in the editor text: start inclusive, end exclusive.
 */
public class IndexWrapper {

    private final int start;
    private final int end;

    public IndexWrapper(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
