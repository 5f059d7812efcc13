/*
 * Walks every layout resource in R.layout. For each one with a view binding class in either of two
 * binding packages, it inflates the layout through that class, under the app theme, into a
 * throwaway FrameLayout. Failures are collected instead of thrown, so one run reports every broken
 * layout.
 */
package ru.evdenia.mobileapp

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every layout that has a binding class inflates and binds through that class's inflate(). */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(Screen.prepareDevice(), R.style.MaterialAppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            // Derives the binding class name from the resource name; for example, item_bill_row
            // becomes ItemBillRowBinding.
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            val binding = listOf("ru.evdenia.mobileapp.databinding.", "ru.evdenia.design_system.databinding.")
                .firstNotNullOfOrNull { runCatching { Class.forName(it + name) }.getOrNull() } ?: continue
            val parent = FrameLayout(context)
            try {
                // Uses the three-argument inflate (inflater, parent, attachToParent false) when
                // the binding has one; otherwise it falls back to the two-argument form that
                // bindings of merge-rooted layouts offer.
                val three = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (three != null) three.invoke(null, inflater, parent, false)
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                bound++
            } catch (e: Exception) {
                // Reflection wraps the real error, so the test reports the deepest cause together
                // with its first stack frame in an ru. class.
                val cause = generateSequence<Throwable>(e) { it.cause }.last()
                failures += "${field.name}: $cause at ${cause.stackTrace.firstOrNull { it.className.startsWith("ru.") }}"
            }
        }
        // The message joins every failure, so a failing run names all broken layouts at once.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        println("$bound layouts inflated through their bindings")
    }
}
