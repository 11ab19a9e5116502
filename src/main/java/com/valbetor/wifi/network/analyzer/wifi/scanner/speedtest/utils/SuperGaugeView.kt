/*
 * Animates a speedometer-style gauge in which a needle, two arc progress bars and seven tick
 * labels follow a value from 0 up to 120. setupGauge binds the views and paints the idle look.
 * reset then plays the intro: an arc fill, followed by a label sweep that reveals the needle and
 * recolors the primary arc. setValue moves the gauge after that. Every setValue run reuses one
 * shared ValueAnimator, and its last animated value becomes the start point of the next run. Each
 * frame of that animator passes through updateGauge, which reports to the listener and redraws.
 * The expected order is construction, setupGauge, reset, then setValue calls.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.utils.progressbar.CircleProgressBar

/**
 * Speedometer-style gauge built from speedometer_layout: a needle, seven tick labels and two arc
 * progress bars. Its view fields stay null until setupGauge runs, so animations before that only
 * update the listener.
 */
class SuperGaugeView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * onStart receives true when the intro arc fill begins, onProgress receives each setValue
     * frame before clamping, and onReset fires when the intro label sweep ends.
     */
    interface Listener {
        fun onStart(isStarting: Boolean)

        fun onProgress(value: Float)

        fun onReset()
    }

    private var listener: Listener? = null
    /**
     * Fallback for index 0 of the SuperGaugeView styleable, which becomes the setValue animation
     * length in milliseconds.
     */
    private val maxValue = 100
    /**
     * Filled by setupGauge from t0 to t6, so textViews[i] is lit or dimmed by comparing ticks[i]
     * with the current value.
     */
    private val textViews: Array<TextView?> = arrayOfNulls(7)

    private val animator: ValueAnimator


    /**
     * Thresholds for lighting labels; the last entry, 120, also sets the 121 end value of the
     * intro arc fill.
     */
    private val ticks = intArrayOf(0, 20, 40, 60, 80, 100, 120)

    private var needle: ImageView? = null
    private var inactiveTextColor = ContextCompat.getColor(context, R.color.colorNotSelected)
    private var sweepColor = ContextCompat.getColor(context, R.color.colordarkBlue)
    private var primaryProgress: CircleProgressBar? = null
    private var primaryArcColor = ContextCompat.getColor(context, R.color.colorouterArcNotSelected)

    private var secondaryProgress: CircleProgressBar? = null
    private var secondaryArcColor = ContextCompat.getColor(context, R.color.colorWhite)
    var textColor = ContextCompat.getColor(context, R.color.darkBlue)

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.speedometer_layout, this)

        // With a single value the animator runs from 0 to that end value, here 121. setValue
        // replaces these values before every run.
        animator = ValueAnimator.ofFloat((ticks[ticks.lastIndex] + 1).toFloat())
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { value: ValueAnimator ->
            updateGauge(
                value
            )
        }

        animator.duration = 100
        // This replaces the INFINITE set above, so each setValue plays once.
        animator.repeatCount = 0
        setupAttributes(attrs)
    }

    private fun updateGauge(value: ValueAnimator?) {
        // The cast holds because the shared animator was built with ofFloat. The listener gets the
        // raw value, so 150 reaches onProgress while the needle and arcs stop at the 120 clamp
        // below.
        var mValue = value!!.animatedValue as Float
        listener?.onProgress(mValue)
        if (mValue > 120) mValue = 120f
        // the needle sweeps 263 degrees over the 0..120 range
        needle?.rotation = (mValue * 2.19166667).toFloat()
        // Both bars get max 165 in setupGauge, so a clamped 120 fills 120 of the bar's 165 steps.
        primaryProgress?.progress = mValue.toInt()
        secondaryProgress?.progress = mValue.toInt()

        // A label lights only when its tick is strictly below the value. At 50, the labels for 0,
        // 20 and 40 take textColor and 60 through 120 are dimmed; at exactly 0, none are lit.
        for (i in 0 until ticks.size) {
            if (ticks[i] < mValue) {
                textViews[i]?.setTextColor(textColor)
            } else {
                textViews[i]?.setTextColor(inactiveTextColor)
            }
        }
    }

    /**
     * Drives only the primary arc during the reset fill; the Int cast matches progressAnimator
     * being built with ofInt.
     */
    private fun updateProgress(value: ValueAnimator?) {
        val value = value!!.animatedValue as Int
        primaryProgress?.progress = value

    }

    /**
     * The animated int is used as a label index, so each step lights one label and dims the one
     * before it, making a single highlight walk across. At 3, textViews[3] lights and textViews[2]
     * dims.
     */
    private fun updateTicks(value: ValueAnimator?) {
        val value = value!!.animatedValue as Int
        // The sweep ends at ticks.size (7), one past the last index, so that final step lights
        // nothing and only dims textViews[6].
        if (value >= 0 && value < ticks.size) {
            textViews[value]?.setTextColor(textColor)
        }

        if (value > 0) {
            textViews[value - 1]?.setTextColor(inactiveTextColor)
        }

        // On the final step the needle appears at 0 and the primary arc switches from its idle
        // colors to primaryArcColor behind a sweepColor fill, emptied to 0, ready for setValue.
        if (value == ticks.size) {
            needle?.visibility = View.VISIBLE
            needle?.rotation = 0f
            primaryProgress?.setDrawBackgroundOutsideProgress(true)
            primaryProgress?.progressBackgroundColor = primaryArcColor
            primaryProgress?.progressStartColor = sweepColor
            primaryProgress?.progressEndColor = sweepColor
            primaryProgress?.progress = 0
        }
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // Reads the SuperGaugeView styleable with no default style; the local maxValue below
        // shadows the field, which only serves as the fallback.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SuperGaugeView, 0, 0
        )

        val maxValue = a.getInteger(0, maxValue)

        // The attribute value is used directly as milliseconds for every setValue run.
        animator.duration = maxValue.toLong()
        // The TypedArray is returned to the system once the single integer has been read.
        a.recycle()

    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Returns 0 when disabled, so setValue with highlight false animates the gauge back down to
     * zero.
     */
    fun valueIfEnabled(value: Float, enabled: Boolean): Float {
        return if (enabled) value else 0f
    }

    /**
     * Call after construction and before reset. The needle starts hidden and the labels
     * transparent until the intro sweep reveals them.
     */
    fun setupGauge(context: Context, labels: Boolean) {
        needle = findViewById(R.id.needleView)
        textViews[0] = findViewById(R.id.t0)
        textViews[1] = findViewById(R.id.t1)
        textViews[2] = findViewById(R.id.t2)
        textViews[3] = findViewById(R.id.t3)
        textViews[4] = findViewById(R.id.t4)
        textViews[5] = findViewById(R.id.t5)
        textViews[6] = findViewById(R.id.t6)

        // With labels true the texts run from -120 up to 0, but coloring still uses ticks 0..120
        // by position, so the leftmost label lights first either way.
        if (labels) {
            textViews[0]?.text = "-120"
            textViews[1]?.text = "-100"
            textViews[2]?.text = "-80"
            textViews[3]?.text = "-60"
            textViews[4]?.text = "-40"
            textViews[5]?.text = "-20"
            textViews[6]?.text = "0"
        }

        primaryProgress = findViewById(R.id.speedometerProgress)
        secondaryProgress = findViewById(R.id.secondarySpeedometerProgress)

        if (primaryProgress != null) {
            // Both bars share a max of 165, which the 0..121 intro fill and the 0..120 clamp in
            // updateGauge stay below.
            primaryProgress?.max = 165

            // Idle look: colorWhiteLess background with a primaryArcColor fill; updateTicks later
            // swaps these for the active colors.
            primaryProgress!!.setDrawBackgroundOutsideProgress(true)
            primaryProgress!!.progressBackgroundColor =
                ContextCompat.getColor(context, R.color.colorWhiteLess)
            primaryProgress!!.progressStartColor = primaryArcColor
            primaryProgress!!.progressEndColor = primaryArcColor
            primaryProgress!!.progress = 0
        }

        if (secondaryProgress != null) {
            secondaryProgress?.max = 165
            secondaryProgress?.progress = 0

            secondaryProgress!!.progressBackgroundColor = secondaryArcColor
            secondaryProgress!!.progressStartColor = secondaryArcColor
            secondaryProgress!!.progressEndColor = secondaryArcColor
        }

        // Hidden until updateTicks reaches its last step during reset.
        needle?.visibility = View.INVISIBLE

        for (item in textViews) {
            item?.setTextColor(Color.TRANSPARENT)
        }
    }

    fun setValue(value: Float, highlight: Boolean) {
        val currentValue = valueIfEnabled(value, highlight)

        // Stopping any running animation first leaves animatedValue at the point the gauge has
        // reached, and that point is the start of the next run.
        animator.cancel()

        val lastValue = animator.animatedValue as Float
        // Rising values play forward from lastValue. Falling ones are stored low-to-high and
        // reversed, so with last 80 and new 30 the values become (30, 80) and the run goes 80 down
        // to 30, ending with animatedValue at 30.
        if (currentValue > lastValue) {
            animator.setFloatValues(lastValue, currentValue)
            animator.start()
        } else {
            animator.setFloatValues(currentValue, lastValue)
            animator.reverse()
        }
    }

    /**
     * Intro sequence: the arc fills 0..121 over 1200 ms and onStart fires. After a 1500 ms delay
     * the labels sweep for 800 ms, then onReset fires.
     */
    fun reset() {
        //Start progress sweep
        val progressAnimator = ValueAnimator.ofInt(0, ticks[ticks.lastIndex] + 1)

        // Fills only the primary arc, from 0 to 121 out of its 165 max.
        progressAnimator.addUpdateListener { value: ValueAnimator ->
            updateProgress(
                value
            )
        }
        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                listener?.onStart(true)
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        progressAnimator.repeatCount = 0
        progressAnimator.duration = 1200
        progressAnimator.start()

        //Start ticks
        val animator = ValueAnimator.ofInt(0, ticks.size)
        // This local animator shadows the shared field, so the intro never disturbs the animator
        // setValue uses.
        animator.addUpdateListener { value: ValueAnimator ->
            updateTicks(
                value
            )
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // By this point updateTicks has shown the needle and restyled the arc, so listeners
            // may start calling setValue.
            override fun onAnimationEnd(animation: Animator) {
                listener?.onReset()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.repeatCount = 0
        animator.duration = 800
        // The arc fill takes 1200 ms, so the label sweep begins 300 ms after it finishes and ends
        // 2300 ms after reset is called.
        animator.startDelay = 1500
        animator.start()
    }
}
