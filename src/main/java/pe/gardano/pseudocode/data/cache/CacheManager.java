/*
 * Stores app state in one private SharedPreferences file: flags and counters as plain values, and
 * the configuration, user, last file and input list as Gson JSON strings. Every write goes through
 * commit, which writes synchronously on the calling thread. The user is kept in a static field
 * after its first load or any save, and removeUser clears both copies. The configuration is kept
 * in memory only after saveConfiguration, which getConfiguration also calls when it builds a
 * first-run default. The preferences handle is created when the class loads, so the application
 * context must already exist by then.
 */
package pe.gardano.pseudocode.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import pe.gardano.pseudocode.PseudocodeApp;
import pe.gardano.pseudocode.model.CodeFile;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.util.ParamHelper;

public class CacheManager {

    /**
     * Changing the file name or any key below makes values saved under the old name unreachable.
     */
    private final static String CACHE_PREF_NAME = "pseudocode_cache_pref";

    private final static String CACHE_CONFIGURATION = "cache_configuration";
    private final static String CACHE_USER = "cache_user";
    private static final String CACHE_DISPLAY_YOUTUBE = "cache_display_youtube";
    private static final String CACHE_YOUTUBE = "cache_youtube";
    private static final String CACHE_INPUT = "cache_input";
    private final static String CACHE_COMPILE_TIMES = "cache_compile_times";
    private final static String CACHE_LAST_FILE = "cache_last_file";
    private final static String CACHE_FIRST_TIME = "cache_first_time";
    private final static String CACHE_SKIP = "cache_skip";
    private final static String CACHE_CHECK_INPUT = "cache_check_input";

    private static Gson gson = new Gson();
    /**
     * Set only by saveConfiguration; when it is non-null, getConfiguration returns this object
     * without reading preferences.
     */
    private static CodePreference codePreference;
    /**
     * Set by saveUser and by the first successful getUser, and cleared by removeUser.
     */
    private static LoginResponse cacheUser;

    private static SharedPreferences preferences = PseudocodeApp.getAppContext()
            .getSharedPreferences(CACHE_PREF_NAME, Context.MODE_PRIVATE);

    private CacheManager() {
    }

    public static void clearCodeFile() {
        preferences.edit().remove(CACHE_LAST_FILE).commit();
    }

    public static void clearInputData() {
        preferences.edit().remove(CACHE_INPUT).commit();
    }

    public static boolean getCheckInput() {
        return preferences.getBoolean(CACHE_CHECK_INPUT, true);
    }

    public static long getCompileTimes() {
        // Defaults to 1 before any count has been saved.
        return preferences.getLong(CACHE_COMPILE_TIMES, 1);
    }

    /**
     * Tries the in-memory copy, then the stored JSON, and otherwise builds and saves a default. A
     * stored JSON is parsed again on every call, because that branch does not fill the static
     * field.
     */
    public static CodePreference getConfiguration() {

        if (codePreference != null) {
            return codePreference;
        }

        String configurationJson = preferences.getString(CACHE_CONFIGURATION, null);

        if (configurationJson == null) {

            CodePreference preference = new CodePreference();

            String langCode = Locale.getDefault().getLanguage();

            // The device locale's language prefix picks the language: "es" gives Spanish, "pt"
            // gives Portuguese, and anything else, such as "fr", gives English.
            if (langCode != null && langCode.startsWith("es")) {
                preference.setLanguageTypeSelected(CodePreference.LanguageType.LANGUAGE_SPANISH.getValue());
            } else if (langCode != null && langCode.startsWith("pt")) {
                preference.setLanguageTypeSelected(CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue());
            } else {
                preference.setLanguageTypeSelected(CodePreference.LanguageType.LANGUAGE_ENGLISH.getValue());
            }

            preference.setEditorSizeText(ParamHelper.TEXT_SIZE_1);
            preference.setShortCutBarVisible(true);


            // Saving the default also puts it in memory, so the next call returns it without
            // rebuilding it.
            saveConfiguration(preference);

            return preference;
        }
        else {
            return gson.fromJson(configurationJson, CodePreference.class);
        }
    }

    /**
     * Returns null, not an empty list, when nothing is stored; the parsed list is copied into a
     * LinkedList to match the return type.
     */
    public static LinkedList<String> getInputData() {

        String inputDataJson = preferences.getString(CACHE_INPUT, null);

        if (inputDataJson != null) {
            ArrayList<String> stringCollection = gson.fromJson(inputDataJson, new TypeToken<List<String>>() {
            }.getType());

            return new LinkedList<>(stringCollection);
        }

        return null;
    }

    public static CodeFile getLastFile() {
        String lastFileJson = preferences.getString(CACHE_LAST_FILE, null);

        if (lastFileJson != null) {
            return gson.fromJson(lastFileJson, CodeFile.class);
        }

        return null;
    }

    /**
     * After the first load, later calls return that same object without reading preferences again.
     */
    public static LoginResponse getUser() {

        if (cacheUser != null) {
            return cacheUser;
        }

        String userJson = preferences.getString(CACHE_USER, null);

        if (userJson != null) {

            cacheUser = gson.fromJson(userJson, LoginResponse.class);
            return cacheUser;
        }

        return null;
    }

    public static long getYoutubeCompiles() {
        return preferences.getLong(CACHE_YOUTUBE, 1);
    }

    public static boolean isFirstTime() {
        return preferences.getBoolean(CACHE_FIRST_TIME, true);
    }

    public static boolean isFirstTimeYoutube() {
        return preferences.getBoolean(CACHE_DISPLAY_YOUTUBE, true);
    }

    public static boolean isSkipped() {
        return preferences.getBoolean(CACHE_SKIP, false);
    }

    public static void removeUser() {
        preferences.edit().remove(CACHE_USER).commit();
        // Clearing the memory copy as well makes getUser return null, so the request interceptor
        // stops sending a token.
        cacheUser = null;
    }

    public static void saveCompileTimes(long compiles) {

        // Counts wrap: anything above 99999 is stored as 1, so 100000 becomes 1 while 99999 is
        // kept.
        if (compiles > 99999) {
            compiles = 1;
        }

        preferences.edit().putLong(CACHE_COMPILE_TIMES, compiles).commit();
    }

    public static void saveConfiguration(CodePreference codePreference) {

        String configurationJson = gson.toJson(codePreference);

        preferences.edit().putString(CACHE_CONFIGURATION, configurationJson).commit();
        // Keeps the caller's object itself, so later changes to it show up in getConfiguration but
        // reach preferences only on the next save.
        CacheManager.codePreference = codePreference;
    }

    public static void saveInputData(LinkedList<String> inputData) {

        String inputJson = gson.toJson(inputData);

        preferences.edit().putString(CACHE_INPUT, inputJson).commit();
    }

    public static void saveLastFile(CodeFile codeFile) {
        String lastFileJson = gson.toJson(codeFile);

        preferences.edit().putString(CACHE_LAST_FILE, lastFileJson).commit();
    }

    public static void saveSkip(boolean skip) {
        preferences.edit().putBoolean(CACHE_SKIP, skip).commit();
    }

    /**
     * Also replaces the in-memory copy, so the next getUser returns the saved user.
     */
    public static void saveUser(LoginResponse loginResponse) {

        String userJson = gson.toJson(loginResponse);

        preferences.edit().putString(CACHE_USER, userJson).commit();
        cacheUser = loginResponse;
    }

    public static void saveYoutubeCompiles(long compiles) {
        // Stored as given, without the wrap that saveCompileTimes applies.
        preferences.edit().putLong(CACHE_YOUTUBE, compiles).commit();
    }

    public static void setCheckInput(boolean checkInput) {
        preferences.edit().putBoolean(CACHE_CHECK_INPUT, checkInput).commit();
    }

    public static void setFirstTimeUsed() {
        // Nothing here sets this flag back to true; only removing the key restores its default of
        // true.
        preferences.edit().putBoolean(CACHE_FIRST_TIME, false).commit();
    }

    public static void setFirstTimeYoutube() {
        preferences.edit().putBoolean(CACHE_DISPLAY_YOUTUBE, false).commit();
    }
}
