package pe.gardano.pseudocode.core.events;

/**
 * A text the running program writes: normal output, or an error message when error is true.
 */
public class PseudocodeOutputEvent {

    private boolean error;
    private String message;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
