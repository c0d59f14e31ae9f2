/*
 * Builds a horizontal row of fifteen square buttons, one per shortcut label, that each report
 * their label to a single ShortcutListener when tapped. Every constructor runs configuration,
 * which clears the row and adds the buttons in list order.
 */
package pe.gardano.pseudocode.presentation.custom.codeEditor;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ShortcutsLinearView extends LinearLayout {

    private ShortcutListener shortcutListener;
    private TypedValue typedValue;

    public ShortcutsLinearView(Context context) {
        super(context);
        configuration();
    }

    public ShortcutsLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configuration();
    }

    public ShortcutsLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configuration();
    }

    /**
     * Builds the button for one label and passes it to ViewGroup's addView(View). The label is
     * shown in capitals, but the listener gets value as written, so the first button sends the
     * text TAB, not a tab character.
     */
    private void addView(final String value) {
        int sizeInDp = 55;
        int dimensionInPx = (int) ShortcutsLinearView.getSize(sizeInDp, getContext());

        Button myButton = new Button(getContext());
        myButton.setLayoutParams(new LayoutParams(dimensionInPx, dimensionInPx));
        myButton.setGravity(Gravity.CENTER);
        myButton.setText(value);
        // The size is in sp, the unit TextView.setTextSize(float) uses.
        myButton.setTextSize(14);
        myButton.setAllCaps(true);
        myButton.setClickable(true);

        myButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (shortcutListener != null)
                    shortcutListener.onShortcutSelected(value);
            }
        });

        addView(myButton);
    }

    private void configuration() {
        setOrientation(LinearLayout.HORIZONTAL);
        loadKeys();
    }

    public static float getSize(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Converts dp to px against the 160 dpi baseline: 55 dp at 480 dpi gives 165 px.
        return metrics.densityDpi * dp / 160f;
    }

    private void loadKeys() {
        // Clearing first keeps a repeated call from duplicating the buttons.
        removeAllViews();
        setFocusable(false);
        typedValue = new TypedValue();

        List<String> shortcuts = new ArrayList<>();

        shortcuts.add("TAB");
        shortcuts.add("\"");
        shortcuts.add(";");
        shortcuts.add("<");
        shortcuts.add(">");
        shortcuts.add("-");
        shortcuts.add("+");
        shortcuts.add("*");
        shortcuts.add("/");
        shortcuts.add("^");
        shortcuts.add("(");
        shortcuts.add(")");
        shortcuts.add("=");
        shortcuts.add("[");
        shortcuts.add("]");

        for (String shortcut : shortcuts) {
            addView(shortcut);
        }
    }

    public ShortcutListener getShortcutListener() {
        return shortcutListener;
    }

    /**
     * Replaces any previous listener, and null turns taps off.
     */
    public void setShortcutListener(ShortcutListener shortcutListener) {
        this.shortcutListener = shortcutListener;
    }

    public interface ShortcutListener {
        void onShortcutSelected(String shortcut);
    }
}
