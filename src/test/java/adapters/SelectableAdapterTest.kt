/*
 * Checks under Robolectric that the adapter starts with the first language selected. It then
 * checks that clicking the second row reports position 1 to the listener and makes "de" the
 * selected value.
 */
package adapters

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Language
import app.prefs.AppPreferences
import listeners.AdEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

@RunWith(RobolectricTestRunner::class)
class SelectableAdapterTest {
    @Test
    fun tapSelectsTheRowAndReportsItsPosition() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = SelectableAdapter(AppPreferences(activity))
        val tapped = mutableListOf<Int>()
        adapter.setListener(object : AdEventListener {
            override fun onRefresh(position: Int, adType: Any?, value: Any?, extra: Any?) {
                tapped += position
            }
        })
        adapter.submitList(listOf(Language("English", "English", "en"), Language("German", "Deutsch", "de")))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // The list is attached to a window at 1000 by 2000 so it lays out rows and
        // findViewHolderForAdapterPosition can return the second one.
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1000, 2000) })
        // Idling the main looper runs queued work, such as the layout pass, before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("en", adapter.selectedValue)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Idling again lets any work the click posted run before tapped and selectedValue are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1), tapped)
        assertEquals("de", adapter.selectedValue)
    }
}
