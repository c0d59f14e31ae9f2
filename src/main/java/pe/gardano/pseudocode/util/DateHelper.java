/*
 * Converts between Date and String using SimpleDateFormat patterns such as those in Constants. The
 * two-step helpers chain the single-step ones and return null when the parse step fails.
 */
package pe.gardano.pseudocode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

    /**
     * Formats with the first pattern and then parses with the second. With DATE_FORMAT_HUMAN for
     * both, the time of day is dropped and the result is midnight of the same date.
     */
    public static Date fromDateToDate(Date originalDate, String formatOriginalStyle, String formatStyle) {
        String stringDate = fromDateToString(originalDate, formatOriginalStyle);
        if(stringDate != null) return fromStringToDate(stringDate, formatStyle);
        return null;
    }

    public static String fromDateToString(Date originalDate, String formatStyle) {
        // A new SimpleDateFormat on each call avoids sharing that non-thread-safe class between
        // callers.
        SimpleDateFormat format = new SimpleDateFormat(formatStyle);
        return format.format(originalDate);
    }

    public static String fromStringDateToString(String originalDate, String formatOriginalStyle, String formatStyle) {
        Date date = fromStringToDate(originalDate, formatOriginalStyle);
        if(date != null) return fromDateToString(date, formatStyle);
        return null;
    }

    public static Date fromStringToDate(String originalDate, String formatStyle) {
        SimpleDateFormat format = new SimpleDateFormat(formatStyle);
        // Text that does not match the pattern prints a stack trace and yields null instead of
        // throwing.
        try {
            return format.parse(originalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

}
