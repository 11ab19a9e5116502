package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    private fun assertBound(binding: ViewBinding) {
        binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach {
            assertNotNull("${binding.javaClass.simpleName}.${it.name}", it.get(binding))
        }
    }

    @Test
    fun numericIdBindingsInflate() {
        assertBound(CardButtonBinding.inflate(inflater))
        assertBound(RatingItemBinding.inflate(inflater, null, false))
        assertBound(PagerButtonBinding.inflate(inflater, null, false))
        assertBound(ScrollResultBinding.inflate(inflater, null, false))
    }

    @Test
    fun includeBindingsInflate() {
        val web = WebProgressBinding.inflate(inflater, null, false)
        assertBound(web)
        assertBound(web.includedLayout)
        val card = CardLayoutBinding.inflate(inflater, null, false)
        assertBound(card)
        assertBound(card.thumbnail)
        val settings = SettingsListBinding.inflate(inflater, null, false)
        assertBound(settings)
        assertBound(DetailsBinding.inflate(inflater))
        val toolbar = IncludedBinding.inflate(inflater)
        assertSame(toolbar.root, toolbar.captionText.parent)
    }
}
