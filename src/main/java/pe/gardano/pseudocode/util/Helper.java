/*
 * Static helpers for fragment transactions, soft-keyboard hiding, snackbar and toast messages,
 * debug logging, version lookups and regex matching over editor text. Version and package lookups
 * go through the application context from PseudocodeApp, so they work without an Activity. Most UI
 * helpers catch any exception and only print it, so a failed transaction, missing view or absent
 * focus never reaches the caller.
 */
package pe.gardano.pseudocode.util;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pe.gardano.pseudocode.BuildConfig;
import pe.gardano.pseudocode.PseudocodeApp;
import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.custom.codeEditor.IndexWrapper;

public class Helper {

    /**
     * Log tag under which log writes every debug message.
     */
    private static final String APP_NAME = "PSEUDOCODE";

    /**
     * The same tag names both the fragment and its back-stack entry, so findFragmentByTag and
     * removeFragment can find it and Back undoes the add.
     */
    public static void addFragment(FragmentManager fragmentManager, int resId, Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .add(resId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * The tag comes from the fragment's simple class name, so two fragments of one class share a
     * tag; the four animations cover enter, exit, pop-enter and pop-exit.
     */
    public static void addFragmentWithAnimations(FragmentManager fragmentManager, int resId, Fragment fragment, boolean animation) {
        String TAG = fragment.getClass().getSimpleName();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (animation) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
        }
        fragmentTransaction.add(resId, fragment, TAG)
                .addToBackStack(TAG)
                .commit();
    }

    public static Fragment findFragmentByTag(FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Collects start (inclusive) and end (exclusive) offsets of whole-word matches. For keyword
     * "si" in "si sino si" it yields (0,2) and (8,10); "sino" is skipped because \b requires a
     * word boundary right after "si".
     */
    public static List<IndexWrapper> findIndexesForKeyword(String keyword, String fullText) {
        Pattern p = Pattern.compile("\\b" + keyword + "\\b");
        Matcher m = p.matcher(fullText);
        List<IndexWrapper> indexes = new ArrayList<>();
        while (m.find()) {
            int end = m.end();
            int start = m.start();
            indexes.add(new IndexWrapper(start, end));
        }
        return indexes;
    }

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder()
                .addTestDevice("F88CB7AEAFA854BD8FCB8199B83E5770")
                .addTestDevice("2D0E54DCED6293B476090A3928251A8B")
                .addTestDevice("79BC56FAB94194107992E3DF8B2E4034")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
    }

    /**
     * Falls back to an empty string if the context lookup throws.
     */
    public static String getPackageName() {
        try {
            return PseudocodeApp.getAppContext().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Raw versionName without prefix, the form parseVersionToInteger expects; "0" if the package
     * lookup fails.
     */
    public static String getRealVersionApp() {
        try {
            return PseudocodeApp.getAppContext().getPackageManager().getPackageInfo(PseudocodeApp.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Display form: versionName "1.4" becomes "v1.4".
     */
    public static String getVersionApp() {
        try {
            String version = PseudocodeApp.getAppContext().getPackageManager().getPackageInfo(PseudocodeApp.getAppContext().getPackageName(), 0).versionName;
            return "v" + version;
        } catch (Exception e) {
            e.printStackTrace();
            return "Sin versi\u00f3n";
        }
    }

    /**
     * Uses the currently focused view's window token; with no focused view getCurrentFocus returns
     * null and the resulting exception is caught and printed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes only when the DEBUG_MODE build flag is set; concatenating with "" turns a null
     * message into "null".
     */
    public static void log(Object msg) {
        if (BuildConfig.DEBUG_MODE) {
            Log.d(APP_NAME, msg + "");
        }
    }

    /**
     * Strips every dot and parses the rest, so "1.2.3" becomes "123" and returns 123; non-digit
     * content throws NumberFormatException.
     */
    public static int parseVersionToInteger(String version) {
        version = version.replaceAll("\\.", "");
        return Integer.parseInt(version);
    }

    /**
     * After committing the removal it pops the back stack at once, dropping the entry that
     * addFragment pushed; an unknown tag does nothing.
     */
    public static void removeFragment(FragmentManager fragmentManager, String fragmentTag) {
        try {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                fragmentManager.beginTransaction().
                        remove(fragment).
                        commit();
                fragmentManager.popBackStackImmediate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * No back-stack entry is added, so Back does not restore the replaced fragment.
     */
    public static void replaceFragment(FragmentManager fragmentManager, int resId, Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .replace(resId, fragment, tag)
                .commit();
    }

    /**
     * Same tag and animations as addFragmentWithAnimations, but without a back-stack entry.
     */
    public static void replaceFragmentWithAnimations(FragmentManager fragmentManager, int resId, Fragment fragment, boolean animation) {
        String TAG = fragment.getClass().getSimpleName();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (animation) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
        }
        fragmentTransaction.replace(resId, fragment, TAG)
                .commit();
    }


    /**
     * The "Action" button gets a null listener.
     */
    public static void showSnackMessage(String message, View view) {
        try {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises the snackbar text view to at most three lines so longer messages stay visible.
     */
    public static void showSnackMessageLong(String message, View view) {
        try {
            Snackbar snackbar =  Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setMaxLines(3);
            snackbar.setAction("Action", null).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastMessageLong(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * find accepts a match anywhere in line, not only a full-line match; the pattern is compiled
     * again on every call.
     */
    public static boolean validate(String line, String pattern) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(line);
        return m.find();
    }
}
