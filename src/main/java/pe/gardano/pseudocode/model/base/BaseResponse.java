package pe.gardano.pseudocode.model.base;

/**
 * The fields every server reply carries; also the shape of an error body.
 */
public class BaseResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
