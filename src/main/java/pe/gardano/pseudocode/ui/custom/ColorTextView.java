/*
 * A text view that shows a sequence of words, each in its own colour, taken from up to ten
 * text/colour attribute pairs or added at runtime. The words list is the only source of the
 * displayed text. addWord appends to it and resetWithHint empties it, but the screen changes only
 * when refreshText or refreshColors rebuilds the spannable from the list. refreshColors also
 * scrolls so that the last line sits at the bottom of the view.
 */
package pe.gardano.pseudocode.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import pe.gardano.pseudocode.R;

public class ColorTextView extends AppCompatTextView {

    /**
     * Created lazily by getWords, so the one-argument constructor, which reads no attributes,
     * still gets an empty list on first use.
     */
    private List<ColoredWord> words;
    /**
     * When true, addWord puts a space before each word. It is read before the attribute words are
     * added, so those words get the space too.
     */
    private boolean spaceBetweenWords;

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Even indices 0 to 18 hold the ten texts and the odd indices after them hold their colours;
     * index 20 is the spacing flag. A missing colour falls back to black, and addWord skips a
     * missing text.
     */
    private void readAttributes(AttributeSet attrs) {
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.ColorTextView, 0, 0);

        if (attributes != null) {
            final String text1 = attributes.getString(0);
            final int color1 = attributes.getColor(1,
                    Color.BLACK);
            final String text2 = attributes.getString(2);
            final int color2 = attributes.getColor(3,
                    Color.BLACK);
            final String text3 = attributes.getString(4);
            final int color3 = attributes.getColor(5,
                    Color.BLACK);
            final String text4 = attributes.getString(6);
            final int color4 = attributes.getColor(7,
                    Color.BLACK);
            final String text5 = attributes.getString(8);
            final int color5 = attributes.getColor(9,
                    Color.BLACK);
            final String text6 = attributes.getString(10);
            final int color6 = attributes.getColor(11,
                    Color.BLACK);
            final String text7 = attributes.getString(12);
            final int color7 = attributes.getColor(13,
                    Color.BLACK);
            final String text8 = attributes.getString(14);
            final int color8 = attributes.getColor(15,
                    Color.BLACK);
            final String text9 = attributes.getString(16);
            final int color9 = attributes.getColor(17,
                    Color.BLACK);
            final String text10 = attributes.getString(18);
            final int color10 = attributes.getColor(19,
                    Color.BLACK);

            spaceBetweenWords = attributes.getBoolean(20, false);

            addWord(text1, color1);
            addWord(text2, color2);
            addWord(text3, color3);
            addWord(text4, color4);
            addWord(text5, color5);
            addWord(text6, color6);
            addWord(text7, color7);
            addWord(text8, color8);
            addWord(text9, color9);
            addWord(text10, color10);
        }

        attributes.recycle();

        // Lets the text scroll by touch inside the view; the scrollTo calls elsewhere set the
        // position in code.
        setMovementMethod(new ScrollingMovementMethod());

        refreshText();

    }


    public List<ColoredWord> getWords() {
        if (words == null) {
            words = new ArrayList<>();
        }
        return words;
    }

    /**
     * Empties the word list and the text so that only the hint shows, then returns to the top.
     */
    public final void resetWithHint(String text) {
        getWords().clear();
        refreshText();
        setHint(text);
        scrollToTop();

    }

    public final void addWord(String text, int textColor) {

        // Null, empty or whitespace-only words are dropped, and so is colour 0 (fully
        // transparent). With the spacing flag on, "if" is stored as " if".
        if (text != null && text.trim().length() > 0 && textColor != 0) {
            getWords().add(new ColoredWord((spaceBetweenWords ? " " : "") + text, textColor));
        }
    }

    public final void refreshColors() {

        final ColorTextView textView = this;

        // Posted to the view's queue so getLayout and getHeight reflect the current layout when it
        // runs. If no layout exists yet, the exception is caught and printed.
        this.post(new Runnable() {
            @Override
            public void run() {
                List<ColoredWord> newWords = new ArrayList<>(getWords());
                getWords().clear();
                // Each word already holds its leading space, so it goes back unchanged.
                for (ColoredWord word : newWords) {
                    getWords().add(word);
                }
                refreshText();

                try {
                    // The text's total height minus the view height. For example, 900 px of text
                    // in a 600 px view scrolls to 300, bringing the last line to the bottom; text
                    // shorter than the view scrolls to 0.
                    int scrollAmount = getLayout().getLineTop(getLineCount()) - getHeight();
                    if (scrollAmount > 0)
                        textView.scrollTo(0, scrollAmount);
                    else
                        textView.scrollTo(0, 0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });


    }

    public final void scrollToTop() {
        try {
            scrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each span is placed at the match of its word that follows the previous word. With the words
     * "ab" and "b", the text is "abb" and the second word's colour lands on index 2.
     */
    public final void refreshText() {
        // The full text is exactly the words joined in list order, and the span offsets below
        // depend on that.
        String fullText = "";

        for (ColoredWord word : getWords()) {
            fullText += word.text;
        }

        Spannable spanText = new SpannableString(fullText);

        int wordEnd = 0;
        for (ColoredWord word : getWords()) {
            String wordText = word.text;
            int wordTextColor = word.color;

            if (!TextUtils.isEmpty(wordText)) {
                // Because fullText is the words joined in order and empty words are skipped
                // without moving wordEnd, the search from wordEnd finds the current word at its
                // own position.
                int wordStart = fullText.indexOf(wordText, wordEnd);
                wordEnd = wordStart + wordText.length();
                spanText.setSpan(new ForegroundColorSpan(wordTextColor),
                        wordStart,
                        wordEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        setText(spanText, BufferType.SPANNABLE);
    }

    /**
     * Pairs a word's text, including any leading space, with its colour.
     */
    private class ColoredWord implements Cloneable {

        String text;
        int color;

        public ColoredWord(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }
}
