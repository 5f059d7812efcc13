/*
 * Exercises the app's component storage directly. Components are fetched either by API class or by
 * a factory instance, then released and fetched again. assertSame and assertNotSame then show
 * whether a stored instance survived the release. JUnit 4 builds a new test instance for each test
 * method, so each test gets the storage of a freshly prepared device.
 */
package ru.evdenia.mobileapp.core

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.employees_ui.di.EmployeesUiComponentApi
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentFactory

/** The app's container creates a component once, hands out the same one, and releases only what may be released. */
@RunWith(RobolectricTestRunner::class)
class ComponentStorageTest {

    private val storage = Screen.prepareDevice().componentStorage

    @Test
    fun aComponentIsCreatedOnceAndKeptWhenItsFactoryForbidsRelease() {
        // One factory overrides the property forms of name and isReleasable, the other the function forms.
        val auth = storage.getOrCreateComponent(AuthUiComponent::class)
        val employees = storage.getOrCreateComponent(EmployeesUiComponentApi::class)
        // Release is asked for on both components, yet the asserts below expect the very same
        // instances back, so both factories refuse release.
        storage.releaseComponent(AuthUiComponent::class)
        storage.releaseComponent(EmployeesUiComponentApi::class)
        assertSame(auth, storage.getOrCreateComponent(AuthUiComponent::class))
        assertSame(employees, storage.getOrCreateComponent(EmployeesUiComponentApi::class))
    }

    @Test
    fun perCardComponentsAreSeparateAndReleasedAlone() {
        val shared = storage.getOrCreateComponent(TransactionsComponentApi::class)
        // Factories with different card numbers give different components. A new factory built
        // with the same number finds the stored one, so equal arguments map to the same stored
        // entry rather than to the factory object.
        val first = storage.getOrCreateComponent(TransactionsComponentFactory("1111"))
        val second = storage.getOrCreateComponent(TransactionsComponentFactory("2222"))
        assertNotSame(first, second)
        assertSame(first, storage.getOrCreateComponent(TransactionsComponentFactory("1111")))

        // Releasing the 1111 component drops only that one, so a later fetch builds a new instance
        // while 2222 stays the same. The shared component is also kept despite its own release
        // call.
        storage.releaseComponent(TransactionsComponentFactory("1111"))
        storage.releaseComponent(TransactionsComponentApi::class)
        assertNotSame(first, storage.getOrCreateComponent(TransactionsComponentFactory("1111")))
        assertSame(second, storage.getOrCreateComponent(TransactionsComponentFactory("2222")))
        assertSame(shared, storage.getOrCreateComponent(TransactionsComponentApi::class))
    }
}
