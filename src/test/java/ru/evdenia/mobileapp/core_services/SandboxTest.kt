/*
 * Drives the sandbox validator demo. The fragment replaces the launched activity's content, every
 * field gets a valid value, and the validate button yields the success toast. Then only the
 * Latin-letters field is broken, so no toast appears and that field's input layout shows an error.
 */
package ru.evdenia.mobileapp.core_services

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.sandbox_ui.SandboxFragment

@RunWith(RobolectricTestRunner::class)
class SandboxTest {

    @Test
    fun validatorDemoAcceptsValidFormAndMarksWrongField() {
        val activity = Screen.launch().get() as FragmentActivity
        // commitNow runs synchronously, so the fragment's views exist before the lookups below.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, SandboxFragment()).commitNow()
        Screen.settle()
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        type(R.id.companyNameEditText, "Ромашка")
        type(R.id.innEditText, "7707083893")
        type(R.id.phoneEditText, "9001234567")
        type(R.id.emailEditText, "info@romashka.ru")
        type(R.id.digitsAndLatinsEditText, "abc123")
        type(R.id.rangeLengthEditText, "abc")
        type(R.id.latinsEditText, "abc")
        Screen.tap(activity.findViewById(R.id.validateButton))
        assertEquals("Форма валидная", ShadowToast.getTextOfLatestToast())

        // The digit makes this field invalid while every other field stays valid.
        type(R.id.latinsEditText, "abc1")
        // Clears the first toast, so a null below means this tap produced no toast.
        ShadowToast.reset()
        Screen.tap(activity.findViewById(R.id.validateButton))
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.latinsInputLayout).error)
    }
}
