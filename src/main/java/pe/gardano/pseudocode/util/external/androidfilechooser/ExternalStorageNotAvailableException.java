package pe.gardano.pseudocode.util.external.androidfilechooser;

/**
 * Thrown when the chooser is built while the external storage is not mounted.
 */
public class ExternalStorageNotAvailableException extends Exception {

    public ExternalStorageNotAvailableException() {
        super("External storage is not available");
    }
}
