/*
 * Keeps one ComponentStorage from the componentstorage library for the app and, when constructed,
 * registers a factory for each feature's dependency component, both core and UI. Callers use it
 * only through IComponentStorageApi. Each get or release call is passed unchanged to the library
 * storage, which is the single piece of state they all share. Registration runs in init, so the
 * object can serve components as soon as construction finishes. releaseAllComponents empties the
 * storage's holders in one step.
 */
package ru.evdenia.mobileapp.features.core_ui.component_storage

import android.content.Context
import kotlin.reflect.KClass
import ru.evdenia.ecosystem.features.delivery_fuel.di.DeliveryFuelComponentFactory
import ru.evdenia.ecosystem.features.delivery_fuel_ui.di.DeliveryFuelUiComponentFactory
import ru.evdenia.ecosystem.features.fines.di.FinesComponentFactory
import ru.evdenia.ecosystem.features.fines_ui.di.FinesUiComponentFactory
import ru.evdenia.ecosystem.features.services_suite.di.ServiceSuiteComponentFactory
import ru.evdenia.ecosystem.features.services_suite_ui.di.ServicesSuiteUiComponentFactory
import ru.evdenia.mobileapp.features.ab_tests.di.AbTestComponentFactory
import ru.evdenia.mobileapp.features.accounts_ui.di.AccountsUiComponentFactory
import ru.evdenia.mobileapp.features.analytics.di.AnalyticsComponentFactory
import ru.evdenia.mobileapp.features.auth.di.AuthComponentFactory
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponentFactory
import ru.evdenia.mobileapp.features.bills_ui.di.ManagerBillsUiComponentFactory
import ru.evdenia.mobileapp.features.cards.di.CardsComponentFactory
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentFactory
import ru.evdenia.mobileapp.features.chat.di.ChatComponentFactory
import ru.evdenia.mobileapp.features.chat_ui.di.ChatUiComponentFactory
import ru.evdenia.mobileapp.features.cms.di.CmsComponentFactory
import ru.evdenia.mobileapp.features.cms_core.di.CmsCoreComponentFactory
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentFactory
import ru.evdenia.mobileapp.features.companies_catalog.di.CompaniesCatalogComponentFactory
import ru.evdenia.mobileapp.features.companies_catalog_ui.di.CompaniesCatalogUiComponentFactory
import ru.evdenia.mobileapp.features.core.di.factory.CoreComponentFactory
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentFactory
import ru.evdenia.mobileapp.features.employees.di.EmployeesComponentFactory
import ru.evdenia.mobileapp.features.employees_ui.di.EmployeesUiComponentFactory
import ru.evdenia.mobileapp.features.fcm.di.FcmComponentFactory
import ru.evdenia.mobileapp.features.fcm_core.di.FcmCoreComponentFactory
import ru.evdenia.mobileapp.features.feature_toggling.di.FeatureTogglingComponentFactory
import ru.evdenia.mobileapp.features.feedback.di.FeedbackComponentFactory
import ru.evdenia.mobileapp.features.feedback_ui.di.FeedbackUiComponentFactory
import ru.evdenia.mobileapp.features.files.di.FilesComponentFactory
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentFactory
import ru.evdenia.mobileapp.features.geo_objects_ui.di.GeoObjectsUiComponentFactory
import ru.evdenia.mobileapp.features.home_ui.anonymous.AnonymousUiComponentFactory
import ru.evdenia.mobileapp.features.home_ui.common.di.PprPayHistoryUiComponentFactory
import ru.evdenia.mobileapp.features.home_ui.employee.di.EmployeeUiComponentFactory
import ru.evdenia.mobileapp.features.home_ui.locator.di.LocatorUiComponentFactory
import ru.evdenia.mobileapp.features.home_ui.manager.di.ManagerUiComponentFactory
import ru.evdenia.mobileapp.features.home_ui.preclient.di.PreClientUiComponentFactory
import ru.evdenia.mobileapp.features.insurance.di.InsuranceComponentFactory
import ru.evdenia.mobileapp.features.insurance_ui.di.InsuranceUiComponentFactory
import ru.evdenia.mobileapp.features.locator.di.LocatorComponentFactory
import ru.evdenia.mobileapp.features.map.di.MapComponentFactory
import ru.evdenia.mobileapp.features.notice.di.NoticeComponentFactory
import ru.evdenia.mobileapp.features.notice_ui.di.NoticeUiComponentFactory
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentFactory
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponentFactory
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentFactory
import ru.evdenia.mobileapp.features.requests_ui.di.RequestsUiComponentFactory
import ru.evdenia.mobileapp.features.server_status_ui.di.ServerStatusUiComponentFactory
import ru.evdenia.mobileapp.features.services.di.ServicesComponentFactory
import ru.evdenia.mobileapp.features.services_ui.di.ServiceBarcodeUiComponentFactory
import ru.evdenia.mobileapp.features.services_ui.di.ServicesUiComponentFactory
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.updates.di.AppUpdateComponentFactory
import ru.evdenia.mobileapp.features.updates_ui.di.AppUpdatesUiComponentFactory
import ru.evdenia.mobileapp.features.utils.debug
import studio.inprogress.componentstorage.componentstorage.core.ComponentStorage
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

/**
 * appContext is a plain constructor parameter, not a field. It is read only in init to build
 * CoreComponentFactory, the only factory in the list that takes an argument.
 */
class ComponentStorageImpl(
    appContext: Context
) : IComponentStorageApi {

    /**
     * Private, and created once for each instance, so two ComponentStorageImpl objects would keep
     * separate component sets. Every method below reads and changes this one instance.
     */
    private val componentStorage: ComponentStorage = ComponentStorage()

    init {
        // Every factory goes in through one vararg call before the object is returned, so any
        // later getOrCreateComponent call sees the full list. A feature whose component is asked
        // for by class needs its factory listed here.
        componentStorage.registerComponentFactory(
            CoreComponentFactory(appContext),
            AppUpdateComponentFactory(),
            AppUpdatesUiComponentFactory(),
            AnalyticsComponentFactory(),
            CoreUiComponentFactory(),
            CardsComponentFactory(),
            AuthComponentFactory(),
            AuthUiComponentFactory(),
            AccountsUiComponentFactory(),
            FcmCoreComponentFactory(),
            FcmComponentFactory(),
            NoticeComponentFactory(),
            NoticeUiComponentFactory(),
            ServerStatusUiComponentFactory(),
            TransactionsComponentFactory(),
            EmployeeUiComponentFactory(),
            InsuranceComponentFactory(),
            InsuranceUiComponentFactory(),
            GeoObjectsComponentFactory(),
            GeoObjectsUiComponentFactory(),
            AbTestComponentFactory(),
            ServicesComponentFactory(),
            ServicesUiComponentFactory(),
            FilesComponentFactory(),
            PaymentsComponentFactory(),
            PaymentsUiComponentFactory(),
            RequestsComponentFactory(),
            RequestsUiComponentFactory(),
            ChatComponentFactory(),
            ChatUiComponentFactory(),
            CompaniesComponentFactory(),
            ManagerUiComponentFactory(),
            ManagerBillsUiComponentFactory(),
            ServerStatusUiComponentFactory(),
            AnonymousUiComponentFactory(),
            LocatorComponentFactory(),
            LocatorUiComponentFactory(),
            ServiceBarcodeUiComponentFactory(),
            PprPayHistoryUiComponentFactory(),
            MapComponentFactory(),
            FeedbackComponentFactory(),
            FeedbackUiComponentFactory(),
            CardsUiComponentFactory(),
            FeatureTogglingComponentFactory(),
            CmsComponentFactory(),
            ServiceSuiteComponentFactory(),
            ServicesSuiteUiComponentFactory(),
            EmployeesComponentFactory(),
            EmployeesUiComponentFactory(),
            TransactionsUiComponentFactory(),
            CompaniesCatalogComponentFactory(),
            CompaniesCatalogUiComponentFactory(),
            PreClientUiComponentFactory(),
            CmsCoreComponentFactory(),
            DeliveryFuelUiComponentFactory(),
            DeliveryFuelComponentFactory(),
            FinesComponentFactory(),
            FinesUiComponentFactory()
        )

        // Sends the library's log messages to the app's debug helper under the tag
        // "ComponentStorage".
        componentStorage.withLogger {
            this.debug(it, "ComponentStorage")
        }
    }

    /**
     * Lookup keyed by a Kotlin KClass. The T : Any bound is required because KClass accepts only
     * non-null types. This class caches nothing itself; the result comes straight from the library
     * storage.
     */
    override fun <T : Any> getOrCreateComponent(kClass: KClass<T>): T {
        return componentStorage.getOrCreateComponent(kClass)
    }

    /**
     * Overload for callers holding a Java Class. T has no upper bound here, since Class<T> allows
     * any type, and the call goes to the library's matching overload.
     */
    override fun <T> getOrCreateComponent(clazz: Class<T>): T {
        return componentStorage.getOrCreateComponent(clazz)
    }

    /**
     * Delegates the release of the component kept for this KClass to the library. A later
     * getOrCreateComponent for the same class goes back to the storage, because nothing is kept in
     * this class.
     */
    override fun <T : Any> releaseComponent(kClass: KClass<T>) {
        componentStorage.releaseComponent(kClass)
    }

    /**
     * Here the caller supplies the factory itself instead of a type, and the library storage gets
     * or builds the component from it.
     */
    override fun <T> getOrCreateComponent(componentFactory: IComponentFactory<T>): T {
        return componentStorage.getOrCreateComponent(componentFactory)
    }

    /**
     * Counterpart of the factory-taking getOrCreateComponent. The release is handed to the library
     * with the given factory.
     */
    override fun <T> releaseComponent(componentFactory: IComponentFactory<T>) {
        componentStorage.releaseComponent(componentFactory)
    }

    /**
     * Clears the library's holderStorage directly instead of releasing components one at a time
     * through releaseComponent, so every held component is dropped in a single call. After this,
     * getOrCreateComponent finds no held component in the storage.
     */
    override fun releaseAllComponents() {
        componentStorage.holderStorage.clear()
    }

}
