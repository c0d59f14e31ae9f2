/*
 * A horizontal row of fifteen buttons, each labelled with a shortcut string: TAB, a double quote,
 * punctuation and operators. A click passes that button's label to the public listener. Every
 * constructor builds the row, first removing any existing children.
 */
package pe.gardano.pseudocode.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ShortcutsLinearView extends LinearLayout {

    /**
     * Set by the owner after construction; clicks made while it is null are ignored.
     */
    public ShortcutListener listener;

    public ShortcutsLinearView(Context context) {
        super(context);
        setupButtons();
    }

    public ShortcutsLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupButtons();
    }

    public ShortcutsLinearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupButtons();
    }

    private void setupButtons() {

        this.setOrientation(LinearLayout.HORIZONTAL);

        removeAllViews();

        this.setFocusable(false);

        final TypedValue value = new TypedValue();

        List<String> shortCutButtons = new ArrayList<>();

        shortCutButtons.add("TAB");
        shortCutButtons.add("\"");
        shortCutButtons.add(";");
        shortCutButtons.add("<");
        shortCutButtons.add(">");
        shortCutButtons.add("-");
        shortCutButtons.add("+");
        shortCutButtons.add("*");
        shortCutButtons.add("/");
        shortCutButtons.add("^");
        shortCutButtons.add("(");
        shortCutButtons.add(")");
        shortCutButtons.add("=");
        shortCutButtons.add("[");
        shortCutButtons.add("]");

        for (final String shortcut : shortCutButtons) {

            // Makes each button a square of 55 dp, since densityDpi/160 is the density scale; at
            // 320 dpi each side is 110 px.
            int buttonSize = (int) (getContext().getResources().getDisplayMetrics().densityDpi * 55 / 160f);

            Button button = new Button(getContext());
            button.setLayoutParams(new LayoutParams(buttonSize, buttonSize));
            button.setGravity(Gravity.CENTER);
            button.setText(shortcut);
            button.setTextSize(14);
            button.setAllCaps(true);
            button.setClickable(true);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The label string itself is sent, so the listener receives "TAB" for the
                        // tab button.
                        listener.onShortcutClick(shortcut);
                    }
                }
            });

            addView(button);
        }

    }

    public interface ShortcutListener {
        void onShortcutClick(String text);
    }

}
