/*
 * Walks the way in through taps and, on every screen it opens, checks each clickable control that
 * has an id. open builds a screen from a started intent and runs checkControls over its view tree.
 * next waits for the intent a screen starts and takes it. touch checks that a control is reachable
 * and then taps it. A control is reachable when it has a non-zero size and is fully visible after
 * its parents are asked to scroll it into view. The topmost clickable view under its centre must
 * also be the control, one of its ancestors or one of its descendants.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.WifiFeed.ap
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A person's way in on a 360 x 740 dp phone: from the launcher through the language and onboarding
 * screens to home, then each of home's entries, all by touches on the middle of the control. Every
 * control a screen shows must have a size, fit on the screen (after scrolling to it) and be what
 * a touch on it reaches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class WalkFromStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun everyScreenOfTheWayInCanBeSeenAndTouched() {
        WifiFeed.grantLocation()
        WifiFeed.location(true)
        val home = ap("Home", "02:00:00:00:00:01", 2412, -45)
        WifiFeed.feed(listOf(home, ap("Cafe", "02:00:00:00:00:02", 5180, -60)), connected = home)

        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val picker = open(next(splash))
        // The first row of the language list, whichever language it holds.
        touch(picker.findViewById<RecyclerView>(R.id.profile_list).getChildAt(0))
        touch(picker.findViewById(R.id.nameView))
        val onboarding = open(next(picker))
        // Two taps page forward and the third leaves onboarding.
        repeat(3) { touch(onboarding.findViewById(R.id.action_button)) }
        val main = open(next(onboarding))

        val entries = listOf(
            R.id.iconThree, R.id.iconOne, R.id.sectionOne, R.id.sectionTwo, R.id.sectionFour, R.id.sectionFive,
            R.id.sectionSix, R.id.sectionSeven, R.id.sectionEight, R.id.sectionNine, R.id.sectionTen,
            R.id.sectionEleven, R.id.sectionTwelve
        )
        // Each entry must start an activity. That activity is opened, checked and finished before
        // the next tap on the same home instance.
        for (entry in entries) {
            touch(main.findViewById(entry))
            open(next(main)).finish()
        }
    }

    /** Starts the screen, lets it settle and checks every control it shows. */
    private fun open(intent: Intent): Activity {
        // Loads the target class by name, so any screen reached in the walk can be built.
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // The condition never holds, so the wait only lets the screen's posted work run for the
        // whole allowance before the check.
        FakeWifi.idleUntil(1_000) { false }
        checkControls(activity.window.decorView, activity.javaClass.simpleName)
        return activity
    }

    private fun next(activity: Activity): Intent {
        // peek leaves the intent in place. nextStartedActivity then consumes it, so the next call
        // sees only later starts.
        FakeWifi.idleUntil(10_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull("${activity.javaClass.simpleName} opened nothing", started)
        return started
    }

    /** Scrolls to [view] and taps its middle, after checking that the tap lands on it. */
    private fun touch(view: View) {
        assertReachable(view, name(view))
        FakeWifi.tap(view)
    }

    private fun checkControls(view: View, screen: String) {
        // Hidden views are skipped together with their subtrees, and so are lists and adapter
        // views with their rows.
        if (view.visibility != View.VISIBLE || view is RecyclerView || view is AdapterView<*>) return
        // Only clickable views with an id count as controls. Other views are not checked
        // themselves, but their children still are.
        if (view.isClickable && view.id != View.NO_ID) {
            val name = "$screen/" + name(view)
            assertReachable(view, name)
            assertTrue("$name shows neither a word nor a shape", shows(view))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) checkControls(view.getChildAt(i), screen)
    }

    /**
     * True when the view is visible and has a background, non-blank text or a compound drawable,
     * an image, or a child that shows something. A visible layout that is empty and has no
     * background fails.
     */
    private fun shows(view: View): Boolean = view.visibility == View.VISIBLE && (view.background != null ||
        view is TextView && (view.text.isNotBlank() || view.compoundDrawables.any { it != null }) ||
        view is ImageView && view.drawable != null ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it)) })

    private fun assertReachable(view: View, name: String) {
        assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
        // immediate = true asks scrolling ancestors to bring the whole view into sight at once, so
        // the check below sees its final place.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val shown = Rect()
        // The visible rect must match the view's full size, so a control cut by the screen edge or
        // by a parent's clip fails.
        assertTrue(
            "$name is off the screen",
            view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height
        )
        // Hit-tests from the root at the centre of the visible part, where a finger would land.
        val hit = touched(view.rootView, shown.centerX(), shown.centerY())
        assertTrue("a touch on $name reaches ${hit?.javaClass?.simpleName}", hit != null && related(hit, view))
    }

    /** The view that takes a touch at (x, y): the topmost clickable one there, as touch dispatch goes. */
    private fun touched(view: View, x: Int, y: Int): View? {
        val bounds = Rect()
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return null
        // Tries children from last to first, because later children are drawn on top and take the
        // touch first.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) touched(view.getChildAt(i), x, y)?.let { return it }
        // If no child claims the point, a clickable container takes it. A non-clickable one
        // returns null so a clickable parent can take it.
        return if (view.isClickable) view else null
    }

    /**
     * Controls without an id fall back to the class name, so failure messages still name what was
     * touched.
     */
    private fun name(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /**
     * True when one view contains the other. A tap that lands on a clickable child inside the
     * control, or on a clickable wrapper around it, still counts.
     */
    private fun related(a: View, b: View) = generateSequence(a) { it.parent as? View }.any { it === b } ||
        generateSequence(b) { it.parent as? View }.any { it === a }
}
