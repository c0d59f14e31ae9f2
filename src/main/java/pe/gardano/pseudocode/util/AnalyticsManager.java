/*
 * Wraps the Flurry SDK. init builds the agent from a context, the constants name the events the
 * app reports, and both logEvent overloads forward those names to FlurryAgent. Events are sent
 * under their string values, so renaming a constant does not change what is recorded, but editing
 * a value does.
 */
package pe.gardano.pseudocode.util;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

import java.util.Map;

public class AnalyticsManager {

    // Configuration =================
    public static void init(Context context) {
        // Builds the agent with SDK logging on and uncaught exceptions captured. The session-start
        // callback does nothing.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withListener(new FlurryAgentListener() {
                    @Override
                    public void onSessionStarted() {

                    }
                })
                .withCaptureUncaughtExceptions(true)
                .build(context, "FLURRY_API_KEY");
    }
    // Navigation =================
    public static final String EVENT_NAV_HELP = "NAV_HELP";
    /**
     * The logged name is the string value, not the constant's name; for example,
     * EVENT_NAV_CONTACT_ME is logged as "NAV_CONTACT".
     */
    public static final String EVENT_NAV_LOGIN = "NAV_LOGIN";
    public static final String EVENT_NAV_PSEUDOCODES = "NAV_PSEUDOCODES";
    public static final String EVENT_NAV_SAMPLES = "NAV_SAMPLES";
    public static final String EVENT_NAV_PRACTICE = "NAV_PRACTICE";
    public static final String EVENT_NAV_RANKING = "NAV_RANKING";
    public static final String EVENT_NAV_SETTINGS = "NAV_SETTINGS";
    public static final String EVENT_NAV_CONTACT_ME = "NAV_CONTACT";
    public static final String EVENT_NAV_UPDATE = "NAV_UPDATE";
    public static final String EVENT_NAV_EXIT = "NAV_EXIT";
    public static final String EVENT_NAV_SHARE = "NAV_SHARE";

    // Functionality =================
    public static final String EVENT_NEW_FILE = "OPTION_NEW_FILE";
    public static final String EVENT_OPEN_FILE = "OPTION_OPEN_FILE";
    public static final String EVENT_SAVE = "OPTION_SAVE";
    public static final String EVENT_SAVE_AS = "OPTION_SAVE_AS";
    public static final String EVENT_INPUT_DATA = "OPTION_INPUT_DATA";
    public static final String EVENT_DELETE_FILE = "OPTION_DELETE_FILE";
    public static final String EVENT_SHARE_CODE = "OPTION_SHARE_CODE";
    public static final String EVENT_CLEAR_OUTPUT = "OPTION_CLEAR_OUTPUT";
    /**
     * This one is logged without the OPTION_ prefix used by the rest of its group.
     */
    public static final String EVENT_ADS_COMPILER = "ADS_COMPILE";

    // Compile =================
    public static final String EVENT_COMPILE_FROM_TOOLBAR = "COMPILE_TOOLBAR";
    public static final String EVENT_COMPILE_FROM_SHORTCUT = "COMPILE_SHORTCUT";
    public static final String EVENT_COMPILE_FROM_OUTPUT = "COMPILE_OUTPUT";

    // Rate =================
    public static final String EVENT_RATE_YES = "RATE_YES";
    public static final String EVENT_RATE_NO = "RATE_NO";
    public static final String EVENT_RATE_CANCEL = "RATE_CANCEL";

    // Pseudocode =================
    public static final String EVENT_PSEUDOCODE_DELETE = "PSEUDO_DELETE";
    public static final String EVENT_PSEUDOCODE_REPORT = "PSEUDO_REPORT";
    public static final String EVENT_PSEUDOCODE_VOTE = "PSEUDO_VOTE";
    public static final String EVENT_PSEUDOCODE_RUN = "PSEUDO_RUN";
    public static final String EVENT_PSEUDOCODE_EDIT = "PSEUDO_EDIT";

    // Samples =================
    public static final String EVENT_SAMPLES_LOAD = "SAMPLES_LOAD";


    /**
     * Logs a bare event name with no parameters.
     */
    public static void logEvent(String event) {
        FlurryAgent.logEvent(event);
    }

    /**
     * A null map falls back to the bare event, so callers may pass null instead of an empty map.
     */
    public static void logEvent(Map<String, String> params, String event) {
        if(params != null){
            FlurryAgent.logEvent(event, params);
        } else {
            logEvent(event);
        }
    }
}
