/*
 * Shared string values: the levels offered in the upload spinner and sent to the server, date
 * patterns, language ids, list filters and an email pattern.
 */
package pe.gardano.pseudocode.util;

public class Constants {

    // Levels
    public static final String LEVEL_ADVANCED = "ADVANCED";
    public static final String LEVEL_BASIC = "BASIC";
    public static final String LEVEL_INTERMEDIATE = "INTERMEDIATE";

    // Date format
    public static final String DATE_FORMAT_HUMAN = "dd/MM/yyyy";
    /**
     * The quoted 'T' and 'Z' are matched as literal letters, so SimpleDateFormat reads no time
     * zone from this pattern.
     */
    public static final String DATE_FORMAT_ORIGINAL = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    // Language
    public static final String LANGUAGE_PSEINT_ENGLISH = "PSEINT_ENGLISH";
    public static final String LANGUAGE_PSEINT_SPANISH = "PSEINT_SPANISH";
    public static final String LANGUAGE_VISUALG = "VISUALG";

    // Filters
    public static final String FILTER_ALL = "ALL";
    public static final String FILTER_ORDER_BY_VOTES = "voted";
    public static final String FILTER_ORDER_BY_RECENT = "recently";

    // Common regex
    public static final String IS_EMAIL = "[\\w_\\-\\.]+@[\\w_]+\\.[\\w_]+";
}
