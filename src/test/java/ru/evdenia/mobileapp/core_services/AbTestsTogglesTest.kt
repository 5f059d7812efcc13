/*
 * Runs against the stub server. Signing in an employee whose company the server knows registers
 * that company for A/B tests. The A/B interactor then resolves each test's variant and falls back
 * to the type's default when the server runs no such test. A second test checks that every app
 * feature toggle is off on a fresh device.
 */
package ru.evdenia.mobileapp.core_services

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.ab_tests.di.AbTestComponentApi
import ru.evdenia.mobileapp.features.ab_tests.model.test_types.AbTestType
import ru.evdenia.mobileapp.features.feature_toggling.di.FeatureTogglingComponentApi
import ru.evdenia.mobileapp.features.feature_toggling.model.AppFeature
import stubs.server.CompanyRecord
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AbTestsTogglesTest {

    /**
     * These types exist only to query the interactor. Their codes must match the ones added on the
     * stub server, or not match them on purpose.
     */
    private object NewMapTest : AbTestType(code = "NEW_MAP", defaultVariantName = "old")
    private object UnknownTest : AbTestType(code = "NOT_ON_SERVER", defaultVariantName = "control")

    @Test
    fun signInRegistersCompanyForAbTestsAndLoadsItsVariant() = runBlocking {
        freshDevice()
        StubServer.state.addAbTest("NEW_MAP", "Новая карта", "A", "B")
        StubServer.state.addEmployee("9001112233", "Анна").company = CompanyRecord("70011", "ООО Ромашка")
        signInByPhone("9001112233")

        /**
         * The failure message prints the registered ids when the company code 70011 is missing.
         */
        assertTrue(StubServer.state.abUsers.toString(), "70011" in StubServer.state.abUsers)
        val interactor = App.get().componentStorage.getOrCreateComponent(AbTestComponentApi::class).provideAbTestServiceInteractor()
        /**
         * Either server variant passes, because the server may hand out A or B. The check only
         * proves that a server variant replaced the default "old".
         */
        assertTrue(interactor.getAbTest(NewMapTest).variantName in setOf("A", "B"))
        // A test the server does not run gives the type's default variant.
        assertEquals("control", interactor.getAbTest(UnknownTest).variantName)
    }

    /** The date-bounded banners: every end date has passed, so no banner is on. */
    @Test
    fun bannersPastTheirEndDateAreOff() {
        freshDevice()
        val toggles = App.get().componentStorage.getOrCreateComponent(FeatureTogglingComponentApi::class).provideFeatureTogglingInteractor()
        // Each toggle's key is the failure message, so a failure names the feature that is still
        // on.
        AppFeature.values().forEach { assertFalse(it.key, toggles.isFeatureAvailable(it)) }
    }
}
