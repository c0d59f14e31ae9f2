package pe.gardano.pseudocode.billing;

/**
 * Exception thrown when something goes wrong with in-app billing.
 * An IabException has an associated IabResult (an error).
 */
public class IabException extends Exception {
    IabResult result;

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    private IabException(IabResult r) {
        this(r, null);
    }

    /**
     * Every public constructor ends here, so result is always set and getMessage() returns the
     * result's message.
     */
    private IabException(IabResult r, Exception cause) {
        super(r.message, cause);
        this.result = r;
    }

}
