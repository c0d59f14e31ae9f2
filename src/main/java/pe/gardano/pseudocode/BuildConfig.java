package pe.gardano.pseudocode;

/**
 * Build settings. The addresses of the outside things can be pointed elsewhere (e.g. at a local
 * stand-in) by system properties; the defaults are the addresses the code was written with.
 */
public final class BuildConfig {

    /** Turns on logcat output and full HTTP logging. */
    public static final boolean DEBUG_MODE = false;

    /** Base URL of the community REST server (Retrofit needs it to end in "/"). */
    public static final String API_BASE_URL = System.getProperty("pseudocode.api", "https://api.example/");

    /** The store page the version check reads; the package name follows. */
    public static final String STORE_PAGE_URL =
            System.getProperty("pseudocode.store", "https://play.google.com/store/apps/details?id=");

    private BuildConfig() {
    }
}
