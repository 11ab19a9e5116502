/*
 * Each draw runs the parent onDraw twice with the same paint: first a stroke in outlineColor, then
 * a fill in the saved text colours. drawingOutline stays set across both colour changes.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that draws its text with an outline: a stroke pass in [outlineColor] under the normal
 * fill pass.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var outlineColor: Int = currentTextColor
    var outlineWidth: Float = resources.displayMetrics.density * 2f

    private var drawingOutline = false

    /**
     * setTextColor invalidates; skipping that while onDraw swaps colours keeps one draw from
     * scheduling another.
     */
    override fun invalidate() {
        if (!drawingOutline) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Kept as a ColorStateList so that pressed or disabled colours survive the swap.
        val fillColors = textColors
        drawingOutline = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        setTextColor(outlineColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        drawingOutline = false
        super.onDraw(canvas)
    }
}
