/*
 * An EditText for pseudocode that colours keywords, comments and quoted strings and draws line
 * numbers in a left gutter. Each text change cancels any pending highlight and schedules
 * highlightSyntax 900 ms later, so highlighting runs once typing pauses. highlightSyntax removes
 * all colour spans and marks the keywords of the language held in CodeSession in blue. It then
 * recolours comments light grey and strings magenta, line by line. The text size also comes from
 * CodeSession. Only the two-argument constructor sets up the paint, the gutter width, the text
 * watcher and the text size.
 */
package pe.gardano.pseudocode.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.EditText;

import java.io.Serializable;
import java.util.List;

import pe.gardano.pseudocode.core.generated.english.pseintGrammarEnglishParser;
import pe.gardano.pseudocode.core.generated.portuguese.pseintGrammarPortugueseParser;
import pe.gardano.pseudocode.core.generated.spanish.pseintGrammarParser;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.model.CodeSession;
import pe.gardano.pseudocode.util.Helper;
import pe.gardano.pseudocode.util.IndexWrapper;

public class MyCodeEditorText extends EditText implements Serializable {

    /**
     * Paint for the line numbers and the gutter divider: black fill, 14 sp text.
     */
    private Paint paint;

    /**
     * X position of the gutter divider in pixels: 35 dp rounded, e.g. 70 px at density 2.0.
     */
    private int gutterWidth;

    /**
     * Tied to the thread that builds the view, so highlightRunnable runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Highlights the text as it is when the runnable runs, not as it was when it was scheduled.
     */
    Runnable highlightRunnable = new Runnable() {
        @Override
        public void run() {
            highlightSyntax(getEditableText());
        }
    };

    public MyCodeEditorText(Context context) {
        super(context);
    }

    public MyCodeEditorText(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);

        final float scale = getResources().getDisplayMetrics().density;
        gutterWidth = (int) (35 * scale + 0.5f);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending runnable first keeps at most one highlight queued. A burst
                // of typing therefore delays highlighting until 900 ms after the last change.
                handler.removeCallbacks(highlightRunnable);
                handler.postDelayed(highlightRunnable, 900);
            }
        });

        applyTextSize();

    }

    /**
     * Removes the colour spans that overlap start..end, so a comment or string colour replaces
     * keyword colours instead of sitting beside them.
     */
    private void clearColorSpans(int start, int end) {
        ForegroundColorSpan[] spans = getEditableText().getSpans(start, end, ForegroundColorSpan.class);
        for (int i = 0; i < spans.length; i++) {
            getEditableText().removeSpan(spans[i]);
        }
    }

    public MyCodeEditorText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * A stored size of 0 is taken as unset and falls back to 14 sp; any other value is used
     * directly as sp.
     */
    public final void applyTextSize() {
        long textSize = CodeSession.getInstance().getTextSizeEditor();
        if (textSize == 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

    }


    public final void highlightSyntax(Editable editable) {

        try {

            // Keywords are searched in an upper-cased copy, and the offsets found there are
            // applied to the editable directly.
            String textString = editable.toString().toUpperCase();

            String[] lines = textString.split("\\r?\\n");

            // All colour spans are removed first, so each pass starts from uncoloured text and old
            // keyword colours do not survive edits.
            ForegroundColorSpan[] spans = getEditableText().getSpans(0, getText().length(), ForegroundColorSpan.class);
            for (int i = 0; i < spans.length; i++) {
                getEditableText().removeSpan(spans[i]);
            }

            // The language type picks which parser's token names count as keywords; any value
            // other than Spanish or Portuguese uses the English list.
            if (CodeSession.getInstance().getLanguageType() == CodePreference.LanguageType.LANGUAGE_SPANISH.getValue()) {
                String[] tokenNames = pseintGrammarParser.tokenNames;
                for (int i = 0; i < 79; i++) {
                    String tokenName = tokenNames[i];
                    if (tokenName != null) {
                        // Each match's column is used as the span start and its row as the span
                        // end.
                        List<IndexWrapper> realLocations = Helper.findWordIndexes(tokenName, textString);
                        if (realLocations.size() > 0) {
                            for (IndexWrapper indexWrapper : realLocations) {
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
                                editable.setSpan(colorSpan
                                        , indexWrapper.column
                                        , indexWrapper.row
                                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            } else if (CodeSession.getInstance().getLanguageType() == CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue()) {
                String[] tokenNames = pseintGrammarPortugueseParser.tokenNames;
                for (int i = 0; i < 80; i++) {
                    String tokenName = tokenNames[i];
                    if (tokenName != null) {
                        List<IndexWrapper> realLocations = Helper.findWordIndexes(tokenName, textString);
                        if (realLocations.size() > 0) {
                            for (IndexWrapper indexWrapper : realLocations) {
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
                                editable.setSpan(colorSpan
                                        , indexWrapper.column
                                        , indexWrapper.row
                                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            } else {
                String[] tokenNames = pseintGrammarEnglishParser.tokenNames;
                for (int i = 0; i < 83; i++) {
                    String tokenName = tokenNames[i];
                    if (tokenName != null) {
                        List<IndexWrapper> realLocations = Helper.findWordIndexes(tokenName, textString);
                        if (realLocations.size() > 0) {
                            for (IndexWrapper indexWrapper : realLocations) {
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
                                editable.setSpan(colorSpan
                                        , indexWrapper.column
                                        , indexWrapper.row
                                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }

            // The offset of the current line's first character within the whole text.
            int start = 0;
            for (String line : lines) {

                // Only the first // and the first and last double quotes of each line are
                // considered.
                int indexComent = line.indexOf("//");
                int indexQuote1 = line.indexOf("\"");
                int indexQuote2 = line.lastIndexOf("\"");


                // The grey runs from // to the end of the line. For the line "x <- 1 // set" at
                // offset 10, // is at 7, so the span covers 17..23.
                if (indexComent >= 0) {
                    clearColorSpans(indexComent + start, line.length() + start);
                    editable.setSpan(new ForegroundColorSpan(Color.LTGRAY), indexComent + start, line.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // A string is coloured only when the line has no comment or the comment starts
                // after the last quote. For example, in "Escribir \"hola\" // x" the quotes sit at
                // 9 and 14 and the comment at 16, so both colours apply.
                if (indexComent < 0 || (indexComent >= 0 && indexComent > indexQuote2)) {
                    // A string needs two distinct quotes, so a lone quote colours nothing; the end
                    // is +1 so the span includes the closing quote.
                    if (indexQuote1 != indexQuote2 && indexQuote1 >= 0 && indexQuote2 >= 0) {
                        clearColorSpans(start + indexQuote1, start + indexQuote2 + 1);
                        editable.setSpan(new ForegroundColorSpan(Color.MAGENTA), indexQuote1 + start, indexQuote2 + start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    }
                }

                // The +1 accounts for the newline that split removed.
                start += line.length() + 1;

            }
        } catch (Exception ex) {
            // Any exception is printed, and the spans already set stay in place.
            ex.printStackTrace();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int firstBaseline = getBaseline();

        Rect drawingRect = new Rect();
        Rect bounds = new Rect();

        SparseArray<Integer> lines = new SparseArray<>();

        super.onDraw(canvas);

        //Get the number of lines of text in the View.
        int lineCount = getLineCount();

        //Get the vertical coordinates of the View.
        getDrawingRect(drawingRect);

        Layout layout = getLayout();
        if (layout != null) {
            lines.clear();

            String[] realParagraphicLineText = getText().toString().replace("\n", "\n ").split("\n");

            int realParagraphicIndex = 1;
            lines.put(0, realParagraphicIndex);
            int counter = realParagraphicIndex;
            for (int i = 0; i < realParagraphicLineText.length; i++) {
                String lineText = realParagraphicLineText[i];

                int lineIndex = layout.getLineForOffset(counter);
                lines.put(lineIndex, (i + 1));

                counter += lineText.length();

            }
        }

        float leftOffset = drawingRect.left;

        float textSize = getTextSize();

        getLineBounds(0, bounds);
        int firstLineBottom = bounds.bottom;
        int firstLineTop = bounds.top;

        getLineBounds(lineCount - 1, bounds);
        int lastLineBottom = bounds.bottom;
        int lastLineTop = bounds.top;

        int startLine = 0;
        int endLine = lineCount;

        // using interpolation we get the first and last line

        if (lineCount > 1 && lastLineBottom > firstLineBottom && lastLineTop > firstLineTop) {

            // Estimates the first visible layout line from the scroll rectangle, assuming evenly
            // spaced lines. With 20 lines, a first bottom of 50, a last bottom of 1000 and a top
            // of 500, the result is 450*19/950 = 9.
            startLine = Math.max(startLine, (drawingRect.top - firstLineBottom) * (lineCount - 1)
                    / (lastLineBottom - firstLineBottom));

            // With a drawing bottom of 1100, a first top of 0 and a last top of 950 over 20 lines,
            // the result is 1100*19/950+1 = 23, capped to 20.
            endLine = Math.min(lineCount, ((drawingRect.bottom - firstLineTop)
                    * (lineCount - 1) / (lastLineTop - firstLineTop)) + 1);
        }

        // Height of the divider: line height times endLine+1, e.g. 50*21 = 1050 px.
        int realTextY = getLineHeight() * (endLine + 1);

        //Draw line number text.
        for (int i = startLine; i < endLine; i++) {

            //Get the vertical coordinate of the baseline
            // of the i-th line of text.
            int baseline = getLineBounds(i, bounds);

            //Draw the line number text.
            Integer currentLine = lines.get(i);

            // Layout lines with no map entry, which are continuations of a wrapped line, get no
            // number.
            if (currentLine != null)
                canvas.drawText("" + currentLine,
                        leftOffset + 15,
                        baseline,
                        paint);

        }

        //Draw a line to separate the line number text.
        canvas.drawLine(gutterWidth, 0, gutterWidth,
                realTextY,
                paint);


        super.onDraw(canvas);
    }
}
