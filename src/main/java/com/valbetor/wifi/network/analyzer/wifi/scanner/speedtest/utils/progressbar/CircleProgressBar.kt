/*
 * Every property setter calls invalidate, and onDraw recomputes the bounds and sweep from the
 * current size, progress and max, so nothing is cached between draws. One paint serves both
 * passes: its shader is cleared for the background ring, then set to a gradient for the arc.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.utils.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top with progress / max of its circle, shaded from
 * progressStartColor to progressEndColor over the ring progressBackgroundColor.
 */
class CircleProgressBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var max = 100
        set(value) { field = value; invalidate() }
    /**
     * Clamped when set; lowering max later leaves progress as it was.
     */
    var progress = 0
        set(value) { field = value.coerceIn(0, max); invalidate() }
    var progressBackgroundColor = 0
        set(value) { field = value; invalidate() }
    var progressStartColor = 0
        set(value) { field = value; invalidate() }
    var progressEndColor = 0
        set(value) { field = value; invalidate() }

    private var drawBackgroundOutsideProgress = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()

    /** When true the background ring is drawn only where the progress arc is not. */
    fun setDrawBackgroundOutsideProgress(drawOutside: Boolean) {
        drawBackgroundOutsideProgress = drawOutside
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Moving half the stroke width in from each edge keeps the 12 dp stroke inside the view.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // Progress 25 of max 100 gives 90 degrees; a max of 0 or less draws no arc.
        val sweep = if (max > 0) 360f * progress / max else 0f
        paint.shader = null
        paint.color = progressBackgroundColor
        // Begins where the arc ends: with a sweep of 90 it starts at 0 degrees and covers the
        // other 270.
        if (drawBackgroundOutsideProgress) canvas.drawArc(bounds, -90f + sweep, 360f - sweep, false, paint)
        else canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.shader = SweepGradient(bounds.centerX(), bounds.centerY(), progressStartColor, progressEndColor)
        canvas.save()
        // SweepGradient and drawArc both start at 3 o'clock; turning the canvas back a quarter
        // turn moves arc and shading to 12 o'clock together.
        canvas.rotate(-90f, bounds.centerX(), bounds.centerY())
        canvas.drawArc(bounds, 0f, sweep, false, paint)
        canvas.restore()
    }
}
