package ru.evdenia.mobileapp.ecosystem

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ru.evdenia.mobileapp.home.Home
import stubs.server.CompanyRecord
import stubs.server.ManagerRecord
import stubs.server.StubServer

/** Shared steps of the ecosystem tests. */
object Ecosystem {

    /** Signs a manager of "ООО Ромашка" in through the app's interactors (Home.signIn). */
    fun signInManager() {
        StubServer.state.addManager(Home.PHONE, "ivanov", "Secret-123", "Иван Иванов")
        StubServer.state.home.managers["IVANOV"] =
            ManagerRecord(mutableListOf(CompanyRecord("C1", "ООО Ромашка")), permissions = mutableListOf("MAIN_PAGE"))
        Home.signIn(login = "ivanov", password = "Secret-123")
    }

    /** A resumed lifecycle for observing a view model's LiveData. */
    class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
}
