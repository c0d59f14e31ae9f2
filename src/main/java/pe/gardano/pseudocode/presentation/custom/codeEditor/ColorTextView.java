/*
 * Shows a sequence of text fragments, each in its own foreground color, joined into one spannable
 * string. Fragments come from up to ten text/color pairs in XML attributes, read once in setup, or
 * from addTextColor at runtime, and both paths share one filter and one list. The text changes
 * only when setColorWords runs. apply() calls it from the view's queue and then scrolls to the
 * last line, while clear and clearWithHint empty the list, redraw and scroll back to the top. The
 * spaces flag is applied when a fragment is added, not when it is drawn.
 */
package pe.gardano.pseudocode.presentation.custom.codeEditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.gardano.pseudocode.R;

public class ColorTextView extends AppCompatTextView {

    /**
     * Fragments in drawing order. It is created lazily by getTxtColors, so the one-argument
     * constructor, which skips setup, leaves it null until first use.
     */
    private List<ColoredWord> mTxtColors;
    /**
     * When true, each fragment added afterwards gets a leading space, and fragments already in the
     * list keep their form.
     */
    private boolean mSpaces;

    public class ColoredWord implements Cloneable {

        private String text;
        private int color;

        public ColoredWord(String text, int color) {
            this.text = text;
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    private List<ColoredWord> getTxtColors() {
        if (mTxtColors == null) {
            mTxtColors = new ArrayList<>();
        }
        return mTxtColors;
    }

    private void initAttributesArray(TypedArray a) {
        if (a == null)
            return;

        // Indexes into R.styleable.ColorTextViewAttrs: text/color pairs, then the spaces flag
        String txt1 = a.getString(0);
        // An unset text slot reads as null and is later dropped by addTextColor, while an unset
        // color falls back to black.
        int color1 = a.getColor(1, Color.BLACK);

        String txt2 = a.getString(2);
        int color2 = a.getColor(3, Color.BLACK);

        String txt3 = a.getString(4);
        int color3 = a.getColor(5, Color.BLACK);

        String txt4 = a.getString(6);
        int color4 = a.getColor(7, Color.BLACK);

        String txt5 = a.getString(8);
        int color5 = a.getColor(9, Color.BLACK);

        String txt6 = a.getString(10);
        int color6 = a.getColor(11, Color.BLACK);

        String txt7 = a.getString(12);
        int color7 = a.getColor(13, Color.BLACK);

        String txt8 = a.getString(14);
        int color8 = a.getColor(15, Color.BLACK);

        String txt9 = a.getString(16);
        int color9 = a.getColor(17, Color.BLACK);

        String txt10 = a.getString(18);
        int color10 = a.getColor(19, Color.BLACK);

        // Read before the pairs are added below, so the XML value decides whether those fragments
        // get a leading space.
        mSpaces = a.getBoolean(20, false);

        addTextColor(txt1, color1);
        addTextColor(txt2, color2);
        addTextColor(txt3, color3);
        addTextColor(txt4, color4);
        addTextColor(txt5, color5);
        addTextColor(txt6, color6);
        addTextColor(txt7, color7);
        addTextColor(txt8, color8);
        addTextColor(txt9, color9);
        addTextColor(txt10, color10);
    }

    private void scrollTextView() {
        try {
            // getLineTop(getLineCount()) is the bottom of the last line, so this is how far the
            // text overflows: 500 px of text in a 300 px view scrolls to 200. Before layout,
            // getLayout() is null and the caught exception leaves the scroll unchanged.
            int line = getLayout().getLineTop(getLineCount()) - getHeight();

            if (line > 0)
                scrollTo(0, line);
            else scrollTo(0, 0);
        } catch (Exception e) {e.printStackTrace();}
    }

    public void addTextColor(String txt, int color) {
        // Null or whitespace-only text and color 0 (fully transparent) are dropped silently, so an
        // empty attribute slot adds nothing.
        if (txt != null && txt.trim().length() > 0 && color != 0) {
            getTxtColors().add(new ColoredWord(isSpaces() ? " " + txt : txt, color));
        }
    }

    public void addTextColorRes(int stringId, int  colorId) {
        addTextColor(getContext().getString(stringId), ContextCompat.getColor(getContext(), colorId));
    }

    public void apply() {
        // Deferred to the view's message queue, so every word added before it runs is drawn in
        // that pass, with a layout available for scrolling.
        post(new Runnable() {
            @Override
            public void run() {
                // A copy is iterated because the words are appended to the same list. Adding while
                // iterating it directly would throw ConcurrentModificationException.
                List<ColoredWord> words = new ArrayList<>(getTxtColors());
                getTxtColors().clear();

                Iterator<ColoredWord> iterator = words.iterator();
                while (iterator.hasNext()) {
                    ColoredWord word = iterator.next();
                    // Each word was filtered and given its leading space when it was added, so it
                    // goes back unchanged and repeated apply() calls add no more spaces.
                    getTxtColors().add(word);
                }

                setColorWords();
                scrollTextView();
            }
        });
    }

    public void clear(String hint){
        getTxtColors().clear();
        setColorWords();
        // The hint is visible because setColorWords just set empty text.
        setHint(hint);
        resetScroll();
    }

    public void clearWithHint() {
        getTxtColors().clear();
        setColorWords();
        setHint("");
        resetScroll();
    }

    public boolean isSpaces() {
        return mSpaces;
    }

    public void resetScroll() {
        try {
            scrollTo(0, 0);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Joins all texts in list order; each span is placed with indexOf from the end of the previous
     * word. For example, "IF" and " x" give "IF x" with spans [0,2) and [2,4), and a repeated word
     * is colored where it stands.
     */
    public void setColorWords() {
        Iterator<ColoredWord> iterator = getTxtColors().iterator();
        String cadena = "";
        while (iterator.hasNext()) {
            cadena += iterator.next().getText();
        }

        Spannable wordToSpan = new SpannableString(cadena);

        int end = 0;
        for (ColoredWord word : getTxtColors()) {
            String string = word.getText();
            int color = word.getColor();
            if (!TextUtils.isEmpty(string)) {

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

                // The text is the concatenation in this same order and empty words add no
                // characters, so the search from end lands exactly on end and the spans are
                // contiguous.
                int start = cadena.indexOf(string, end);
                end = start + string.length();

                wordToSpan.setSpan(colorSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(wordToSpan, BufferType.SPANNABLE);
    }

    public void setSpaces(boolean spaces) {
        mSpaces = spaces;
    }

    public void setup(AttributeSet attrs) {
        // The array is recycled right after reading, as TypedArray requires, so it must not be
        // used after that.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ColorTextViewAttrs, 0, 0);

        initAttributesArray(a);

        a.recycle();

        setMovementMethod(new ScrollingMovementMethod());

        // Without this, the XML fragments stay invisible until apply or setColorWords runs.
        setColorWords();
    }
}
