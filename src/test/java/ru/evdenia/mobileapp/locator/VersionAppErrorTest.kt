/*
 * Starts VersionAppError straight from Robolectric after the device is prepared, then taps its
 * store button. The started intent must be ACTION_VIEW with the R.string.Old_version_link URI.
 * Pressing back must then finish the activity.
 */
package ru.evdenia.mobileapp.locator

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.driver.main.versionApp.VersionAppError

@RunWith(RobolectricTestRunner::class)
class VersionAppErrorTest {

    /** Nothing in the app starts it: started directly, it sends to the store link and back leaves the app. */
    @Test
    fun oldVersionScreenOpensTheStoreLinkAndBackClosesTheTask() {
        Screen.prepareDevice()
        val activity = Robolectric.buildActivity(VersionAppError::class.java).setup().get()

        Screen.tap(activity.findViewById(R.id.GoToGooglePlay))
        // nextStartedActivity takes the intent the shadow recorded for the button's startActivity
        // call. It would be null if the tap started nothing.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(activity.getString(R.string.Old_version_link), sent.data.toString())

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
