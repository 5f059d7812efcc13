/*
 * Builds the services-suite view models from one set of interactors and SharedPreferences that the
 * factory holds. The lifecycle library calls create with the class it wants. The when then tests
 * each known view model class in turn and constructs the first match with only the dependencies
 * that view model needs. Every view model made by one factory shares the same dependency
 * instances. A class that matches no branch ends in IllegalArgumentException.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor
import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServiceDetailsViewModel
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServiceRoadsideAssistanceViewModel
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServiceWebViewModel
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServicesSuiteViewModel
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

class ServiceSuiteViewModelFactory(
    private val servicesInformationInteractor: IServicesInformationInteractor,
    private val accountsInteractor: IAccountInteractor,
    private val servicesInteractor: IServicesInteractor,
    private val requestsInteractor: IRequestEcoSystemInteractor,
    private val sharedPreferences: SharedPreferences,
    private val cmsInteractor: ICmsInteractor,
    private val locationPointsFilterInteractor: ILocationPointsFilterInteractor
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because isAssignableFrom is true only when modelClass is the built
     * class or one of its supertypes, so the built instance is always a valid T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // Branches are tried in order, so a requested supertype shared by several of these
            // classes is answered by the first branch whose class extends it.
            modelClass.isAssignableFrom(ServicesSuiteViewModel::class.java) ->
                ServicesSuiteViewModel(servicesInformationInteractor, servicesInteractor, accountsInteractor, locationPointsFilterInteractor)
            // The web view model needs none of the factory's dependencies.
            modelClass.isAssignableFrom(ServiceWebViewModel::class.java) ->
                ServiceWebViewModel()
            modelClass.isAssignableFrom(ServiceDetailsViewModel::class.java) ->
                ServiceDetailsViewModel(servicesInformationInteractor, accountsInteractor, requestsInteractor, sharedPreferences, cmsInteractor)
            modelClass.isAssignableFrom(ServiceRoadsideAssistanceViewModel::class.java) ->
                ServiceRoadsideAssistanceViewModel(accountsInteractor, requestsInteractor)
            else -> throw IllegalArgumentException()
        } as T
}
