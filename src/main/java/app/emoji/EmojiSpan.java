/*
 * Base for a replacement span that scales an emoji glyph so its height matches the text line it
 * sits in. The measurement pass in getSize sets scale, height and width, and getWidth reports what
 * that pass found. Subclasses supply the drawing.
 */
package app.emoji;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

public abstract class EmojiSpan extends ReplacementSpan {
    public final TypefaceEmojiRasterizer rasterizer;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Both are -1 until getSize first runs, and hold the scaled size truncated to a short
     * afterwards.
     */
    public short height = -1;
    public short width = -1;
    public float scale = 1;

    public EmojiSpan(@NonNull TypefaceEmojiRasterizer rasterizer) {
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    /**
     * Get the rasterizer instance used by this span.
     *
     */
    @NonNull
    public final TypefaceEmojiRasterizer getRasterizer() {
        return this.rasterizer;
    }

    /**
     * Returns the width of the span.
     *
     */
    public final int getWidth() {
        // Returns -1 if getSize has not run yet.
        return this.width;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
            @Nullable Paint.FontMetricsInt fontMetrics) {
        paint.getFontMetricsInt(this.fontMetrics);
        // Example: ascent -28 and descent 7 give a line height of 35; a glyph 70 high then gets
        // scale 0.5, and a glyph 80 wide gets width 40.
        float baselineHeight = Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent) * 1.0f;
        float glyphHeight = this.rasterizer.getHeight();
        this.scale = baselineHeight / glyphHeight;
        this.height = (short) (this.rasterizer.getHeight() * this.scale);
        this.width = (short) (this.rasterizer.getWidth() * this.scale);
        // The caller's metrics are given the paint's own ascent, descent, top and bottom, so the
        // span leaves the line height as it is.
        if (fontMetrics != null) {
            fontMetrics.ascent = this.fontMetrics.ascent;
            fontMetrics.descent = this.fontMetrics.descent;
            fontMetrics.top = this.fontMetrics.top;
            fontMetrics.bottom = this.fontMetrics.bottom;
        }
        return this.width;
    }
}
