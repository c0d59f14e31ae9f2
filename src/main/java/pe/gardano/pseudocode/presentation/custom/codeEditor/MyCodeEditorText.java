/*
 * A pseudocode editor that draws logical line numbers and a vertical separator in its left margin
 * and recolors the text once typing pauses. Each edit restarts a 900 ms timer on a Handler. When
 * it fires, checkSyntaxColor removes all foreground spans and colors the keywords of the selected
 * language's ANTLR vocabulary blue. It then scans each line, coloring a // comment gray and a
 * quoted stretch magenta after clearing the keyword spans under them. Text size and language come
 * from the cached CodePreference. Only the two-argument constructor, the one used for XML
 * inflation, creates the paint and registers the watcher.
 */
package pe.gardano.pseudocode.presentation.custom.codeEditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import pe.gardano.pseudocode.core.generated.english.pseintGrammarEnglishParser;
import pe.gardano.pseudocode.core.generated.portuguese.pseintGrammarPortugueseParser;
import pe.gardano.pseudocode.core.generated.spanish.pseintGrammarParser;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.util.Helper;

public class MyCodeEditorText extends AppCompatEditText implements Serializable {

    /**
     * Draws both the line numbers and the separator line, in 14 sp black.
     */
    private Paint paint;
    private int marginLineVertical;

    public MyCodeEditorText(Context context) {
        super(context);
    }

    public MyCodeEditorText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // 35 dp converted to pixels and truncated after adding 0.5: at density 2.0 that gives 70.5
        // and then 70 px.
        marginLineVertical = (int) ((35 * getResources().getDisplayMetrics().density) + 0.5f);
        onChangeListenerEditor();
        setCurrentTextSize();
    }

    public MyCodeEditorText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bound to the constructing thread's looper, so a view built on the main thread highlights
     * there, where its Editable may be changed.
     */
    private Handler mHandler = new Handler();
    Runnable highlightRunnable = new Runnable() {
        public void run() {
            checkSyntaxColor(getEditableText());
        }
    };

    // PARA QUE SE CARGUE LOS NUMEROS
    @Override
    protected void onDraw(Canvas canvas) {
        Rect boundsRect = new Rect();
        Rect bounds = new Rect();
        // Maps a layout line index to the logical line number shown beside it. Wrapped
        // continuation lines get no entry, so they show no number.
        SparseArray<Integer> lineNumbers = new SparseArray<>();
        int baseline = this.getBaseline();
        super.onDraw(canvas);
        int lineCount = this.getLineCount();
        this.getDrawingRect(boundsRect);
        Layout layout = this.getLayout();
        if (layout != null) {
            lineNumbers.clear();
            lineNumbers.put(0, 1);
            int lineStartIndex = 1;
            String lines = this.getText().toString().replace("\n", "\n ");
            String[] res = lines.split("\n");
            for (int i = 0; i < res.length; i++) {
                String s = res[i];
                int lineNumber = layout.getLineForOffset(lineStartIndex);
                lineNumbers.put(lineNumber, (i + 1));
                lineStartIndex += s.length();
            }
        }
        int left = boundsRect.left;
        int pleft = (int) this.getTextSize();
        int first_top = 0, last_bottom = 0, last_top = 0;
        this.getLineBounds(0, bounds);
        first_top = bounds.bottom;
        int first_bp = bounds.top;
        this.getLineBounds(lineCount - 1, bounds);
        last_bottom = bounds.bottom;
        last_top = bounds.top;
        int start = 0;
        int end = lineCount;
        // Estimates the visible line range by placing the drawing rect, which includes the scroll
        // offset, between the first and last line positions. With one line or degenerate bounds,
        // every line is drawn.
        if (lineCount > 1 && last_bottom > first_top && last_top > first_bp) {
            start = Math.max(start, (boundsRect.top - first_top) * (lineCount - 1)
                    / (last_bottom - first_top));
            end = Math.min(end, (boundsRect.bottom - first_bp) * (lineCount - 1)
                    / (last_top - first_bp) + 1);
        }
        int y = 0;
        // The separator reaches one line height past the last drawn line.
        y = (end + 1) * this.getLineHeight();
        for (int i = start; i < end; i++) {
            // getLineBounds returns line i's baseline, so each number sits level with its line's
            // text, 15 px in from the left edge.
            baseline = this.getLineBounds(i, bounds);
            if (lineNumbers.get(i) != null) {
                String textToDraw = "" + lineNumbers.get(i);
                canvas.drawText(textToDraw, boundsRect.left + 15, baseline, paint);
            }
        }
        canvas.drawLine(marginLineVertical, 0, marginLineVertical, y, paint);
        super.onDraw(canvas);
    }

    private void onChangeListenerEditor() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                mHandler.removeCallbacks(highlightRunnable);
                // Removing the pending run first debounces: only the last edit in a burst triggers
                // highlighting, 900 ms after it.
                mHandler.postDelayed(highlightRunnable, 900);
            }
        });
    }

    public void checkSyntaxColor(Editable e) {
        // Any exception is printed and swallowed, leaving whatever spans were already set.
        try {
            List<IndexWrapper> wordsIndexes;
            String string = e.toString();
            // Upper-cased with the root locale, so matching does not depend on the device
            // language. The indexes found are applied to the Editable unchanged.
            string = string.toUpperCase(Locale.ROOT);
            String[] saltos = string.split("\\r?\\n");

            // Clearing every earlier span first returns text that is no longer a keyword, comment
            // or string to the default color.
            clearSpans();

            CodePreference codePreference = CacheManager.getConfiguration();
            // words
            if (codePreference.getLanguageTypeSelected() == CodePreference.LanguageType.LANGUAGE_SPANISH.getValue()) {
                // ANTLR leaves null symbolic names in its VOCABULARY for tokens without a symbolic name.
                // Any language other than Spanish or Portuguese uses the English names.
                for (int i = 0; i <= pseintGrammarParser.VOCABULARY.getMaxTokenType(); i++) { String keyword = pseintGrammarParser.VOCABULARY.getSymbolicName(i);
                    if (keyword != null) {
                        wordsIndexes = Helper.findIndexesForKeyword(keyword, string);
                        if (wordsIndexes != null && wordsIndexes.size() > 0) {
                            for (IndexWrapper wrapper : wordsIndexes) {
                                e.setSpan(new ForegroundColorSpan(Color.BLUE),
                                        wrapper.getStart(), wrapper.getEnd(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            } else if (codePreference.getLanguageTypeSelected() == CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue() ){
                for (int i = 0; i <= pseintGrammarPortugueseParser.VOCABULARY.getMaxTokenType(); i++) { String keyword = pseintGrammarPortugueseParser.VOCABULARY.getSymbolicName(i);
                    if (keyword != null) {
                        wordsIndexes = Helper.findIndexesForKeyword(keyword, string);
                        if (wordsIndexes != null && wordsIndexes.size() > 0) {
                            for (IndexWrapper wrapper : wordsIndexes) {
                                e.setSpan(new ForegroundColorSpan(Color.BLUE),
                                        wrapper.getStart(), wrapper.getEnd(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i <= pseintGrammarEnglishParser.VOCABULARY.getMaxTokenType(); i++) { String keyword = pseintGrammarEnglishParser.VOCABULARY.getSymbolicName(i);
                    if (keyword != null) {
                        wordsIndexes = Helper.findIndexesForKeyword(keyword, string);
                        if (wordsIndexes != null && wordsIndexes.size() > 0) {
                            for (IndexWrapper wrapper : wordsIndexes) {
                                e.setSpan(new ForegroundColorSpan(Color.BLUE),
                                        wrapper.getStart(), wrapper.getEnd(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }

            // The offset of the current line's first character within the whole text.
            int savedIndexAcumulated = 0;
            for (String s : saltos) {
                int indexStartComments = s.indexOf("//");
                int indexAcumulatedStartQuotes = s.indexOf("\"");
                int indexAcumulatedEndQuotes = s.lastIndexOf("\"");
                // comment
                if (indexStartComments >= 0) {
                    // Keyword spans from // to the line end are removed first, so the comment
                    // shows in a single gray.
                    clearSpansForIndexes(savedIndexAcumulated + indexStartComments, s.length() + savedIndexAcumulated);
                    e.setSpan(new ForegroundColorSpan(Color.LTGRAY),
                            savedIndexAcumulated + indexStartComments, s.length() + savedIndexAcumulated,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // string
                if (((indexStartComments < 0)
                        || ((indexStartComments >= 0)
                        && (indexStartComments > indexAcumulatedEndQuotes))) &&
                        (indexAcumulatedStartQuotes != indexAcumulatedEndQuotes) &&
                        indexAcumulatedStartQuotes >= 0 && indexAcumulatedEndQuotes >= 0) {
                    // Applied only when the line has two distinct quote positions and no // before
                    // the last quote. For X <- "hi" // note the quotes are at 5 and 8 and the
                    // comment at 10, so [5,9) turns magenta and from 10 on turns gray. The span
                    // runs from the first quote to the last, so two strings on one line form one
                    // magenta run.
                    clearSpansForIndexes(savedIndexAcumulated + indexAcumulatedStartQuotes, savedIndexAcumulated + indexAcumulatedEndQuotes + 1);
                    e.setSpan(new ForegroundColorSpan(Color.MAGENTA),
                            (indexAcumulatedStartQuotes + savedIndexAcumulated), indexAcumulatedEndQuotes + savedIndexAcumulated + 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Se suma más uno del salto de línea
                savedIndexAcumulated += s.length() + 1;
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    private void clearSpans() {
        // Only ForegroundColorSpans are removed, and other span types on the text are left in
        // place.
        ForegroundColorSpan[] spans = getEditableText().getSpans(0, getText().length(), ForegroundColorSpan.class);
        for (int i = 0; i < spans.length; i++) {
            getEditableText().removeSpan(spans[i]);
        }
    }

    private void clearSpansForIndexes(int startIndex, int endIndex) {
        // getSpans returns every span overlapping the range, so a keyword span straddling a
        // comment or string boundary is removed whole.
        ForegroundColorSpan[] spans = getEditableText().getSpans(startIndex, endIndex, ForegroundColorSpan.class);
        for (int i = 0; i < spans.length; i++) {
            getEditableText().removeSpan(spans[i]);
        }
    }

    public void setCurrentTextSize() {
        CodePreference codePreference = CacheManager.getConfiguration();
        long size = codePreference.getEditorSizeText();
        // A stored size of 0 means none was chosen, so the 14 sp default applies.
        if (size == 0){
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }


}
