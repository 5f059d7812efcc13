/*
 * Declares one non-suspending call that returns the Casco cars response as a whole.
 */
package ru.evdenia.ecosystem.features.services_suite.repository

import ru.evdenia.ecosystem.features.services_suite.model.data_source.response.GetCascoCarsResponse

interface ICascoInsuranceRepository {
    fun getCars(): GetCascoCarsResponse
}
