/*
 * Edit text for fixed-length codes that draws its own slots instead of the usual background: one
 * underline per character, an extra gap after each full group, and each typed character centred
 * above its line. The code length comes from android:maxLength, defaulting to 4. Spacing and group
 * size come from custom attributes. Once the text reaches the code length, a ShowKeyboardRunnable
 * is posted on the view.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.attrs.Attributes;
import de.zalnolor.incontrol.R;
import app.navigation2.ShowKeyboardRunnable;

public class CodeInputEditText extends AppCompatEditText {

    private int codeLength;
    private float charSpacing;

    private Paint linePaint;
    private Paint highlightPaint;
    private Paint textPaint;

    private ColorStateList textColors;
    private int groupSize;
    private boolean initialized = false;

    public CodeInputEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Removes the default edit-text background so that only the drawn lines show.
        this.setBackgroundResource(0);
        if (attrs != null) {
            final String androidNamespace = "http://schemas.android.com/apk/res/android";
            // Read straight from the android namespace, so the same maxLength that limits input
            // also sets the number of slots.
            this.codeLength = attrs.getAttributeIntValue(androidNamespace, "maxLength", 4);
            this.textColors = this.getTextColors();
            TypedArray attr = this.getContext().obtainStyledAttributes(attrs, R.styleable.CodeInputEditText, 0, 0);
            try {
                // Spacing defaults to 24 px; a negative value switches to gaps as wide as a
                // character, as handled in getCharSize.
                charSpacing = attr.getDimension(1, 24);
                // Without the group attribute the whole code forms one group, so no extra gaps are
                // added.
                groupSize = attr.getInteger(0, codeLength);// 0 is group square divisor

            } finally {
                attr.recycle();
            }
        }

        this.linePaint = new Paint(this.getPaint());
        this.linePaint.setStrokeWidth(2.0F);
        // Lines use the text color list's color for the empty state, falling back to light gray.
        this.linePaint.setColor(textColors.getColorForState(new int[0], Color.LTGRAY));

        textPaint = new Paint(getPaint());
        textPaint.setTextSize(getTextSize());
        textPaint.setTypeface(getTypeface());
        textPaint.setColor(getCurrentTextColor());

        this.highlightPaint = new Paint(linePaint);
        // The highlight paint is used only in the layout editor preview, where isInEditMode is
        // true.
        this.highlightPaint.setColor(Color.GREEN);

        // Set last, so onTextChanged calls made during super construction do not post the
        // runnable.
        this.initialized = true;
    }

    private int getAvailableWidth() {

        // Counts the gaps between groups; for example, a code length of 6 in groups of 3 gives 1
        // extra charSpacing to subtract.
        int numberofSpaces = codeLength / groupSize - 1;
        if (numberofSpaces < 0) {
            numberofSpaces = 0;
        }
        final float totalPadding = getPaddingRight() + getPaddingLeft() + charSpacing * numberofSpaces;

        return (int) (this.getWidth() - totalPadding);
    }

    private float getCharSize() {
        final int availableWidth = getAvailableWidth();
        if (charSpacing < 0) {
            // With negative spacing, n slots and n-1 equal gaps share the width; for example, 4
            // digits over 280 px gives 280 / 7 = 40 px each.
            return availableWidth / (2f * codeLength - 1);
        } else {
            // For example, a width of 300, spacing of 24 and length of 4 give (300 - 72) / 4 = 57
            // px per slot.
            return (availableWidth - (charSpacing * (codeLength - 1))) / codeLength;
        }
    }

    public int getCodeLength() {
        return codeLength;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The text color is refreshed on each draw so that state changes show up.
        textPaint.setColor(getCurrentTextColor());

        final float charSize2 = getCharSize();
        final int height = getHeight();
        int startX = getPaddingLeft();
        int bottom = height - getPaddingBottom();

        // Draw each line.
        float[] textWidths = new float[getText().length()];
        // Per-character widths let each glyph be centred in its own slot.
        textPaint.getTextWidths(getText(), 0, getText().length(), textWidths);
        for (int i = 0; i < codeLength; i++) {
            canvas.drawLine(startX, bottom, startX + charSize2, bottom,
                    isInEditMode() ? highlightPaint : linePaint);

            // Slots past the typed text show only their underline.
            if (getText().length() > i) {
                // Draws character i centred on its slot, with the baseline a quarter of the font
                // spacing above the underline.
                canvas.drawText(getText(),
                        i,
                        i + 1,
                        startX + charSize2 / 2 - textWidths[i] / 2,
                        bottom - textPaint.getFontSpacing() * 0.25f,
                        textPaint);
            }

            final float spacing = charSpacing < 0 ? charSize2 : charSpacing;
            // Moves to the next slot by its width plus one gap, truncating to int.
            startX = (int) (startX + charSize2 + spacing);
            // Adds one more gap after each full group; for example, with groups of 3 the gap
            // follows indices 2 and 5.
            if (i > 0 && ((i + 1) % groupSize) == 0) {
                startX = (int) (startX + spacing);
            }
        }
    }

    @Override
    protected void onFocusChanged(
            final boolean focused,
            final int direction,
            final Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    protected void onTextChanged(
            final CharSequence text,
            final int start,
            final int lengthBefore,
            final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires when the text reaches codeLength, and on every later change while the text stays
        // at or above it.
        if ((this.initialized) && (text.length() >= codeLength)) {
            this.post(new ShowKeyboardRunnable(this));
        }
    }
}
