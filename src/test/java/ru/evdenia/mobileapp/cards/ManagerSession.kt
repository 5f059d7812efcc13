package ru.evdenia.mobileapp.cards

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.employees.di.EmployeesComponentApi
import stubs.server.ManagerCardsState
import stubs.server.StubServer

/** A manager signed in through the app's own auth interactor, against a fresh server state. */
class ManagerSession(configure: ManagerCardsState.() -> Unit = {}) {
    val app: App
    val cabinet: ManagerCardsState

    init {
        StubServer.reset()
        app = Screen.prepareDevice()
        val state = StubServer.state
        cabinet = state.managerCards
        cabinet.configure()
        state.addManager(PHONE, LOGIN, PASSWORD, "Иван Петров")
        val auth = app.componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAuthInteractor()
        runBlocking {
            auth.checkPhone(PHONE)
            auth.confirmPhoneNumber(PHONE, state.smsCode(PHONE)!!)
            auth.setManagerLogin(LOGIN)
            auth.setManagerPassword(PASSWORD)
            auth.checkManagerCredentials()
            auth.authApp()
        }
    }

    val cards: CardsComponentApi get() = app.componentStorage.getOrCreateComponent(CardsComponentApi::class)
    val employees get() = app.componentStorage.getOrCreateComponent(EmployeesComponentApi::class).provideEmployeesInteractor()
    val account get() = app.componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAccountInteractor()

    /** A lifecycle owner in the resumed state, for the view models' observe calls. */
    val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    companion object {
        const val PHONE = "9001234567"
        const val LOGIN = "BOSS"
        const val PASSWORD = "secret-1"
    }
}
