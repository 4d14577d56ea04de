package com.torvenix.retro

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingInflateTmpTest {
    @Test
    fun inflatesAll() {
        val ctx = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(ctx)
        val lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        val problems = mutableListOf<String>()
        for (i in 0 until lookup.size()) {
            val id = lookup.keyAt(i)
            val name = ctx.resources.getResourceEntryName(id)
            try {
                val parent = FrameLayout(ctx)
                val b: ViewDataBinding = DataBindingUtil.inflate(inflater, id, parent, false, null)
                if (b.root.tag !== b) problems += "$name: root tag"
                for (f in b.javaClass.superclass.declaredFields) {
                    if (!View::class.java.isAssignableFrom(f.type)) continue
                    if (f.get(b) == null) problems += "$name: ${f.name} null"
                }
                b.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                b.root.layout(0, 0, 1080, 1920)
            } catch (t: Throwable) {
                problems += "$name: $t ${t.cause ?: ""}"
            }
        }
        println(problems.joinToString("\n"))
        assertTrue(problems.joinToString("\n"), problems.isEmpty())
    }
}
