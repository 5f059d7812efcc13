/*
 * Declares suspend operations that each send one kind of request on behalf of an Account and
 * return the resulting CreatedRequestResponse.
 */
package ru.evdenia.ecosystem.features.services_suite.interactor

import android.net.Uri

import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.services.model.data_source.remote.dto.RepairRequestContactsDto

interface IRequestEcoSystemInteractor {

    suspend fun sendUserSrn(textSrn: String, account: Account): CreatedRequestResponse

    suspend fun createRepairConnectionRequest(
        requestData: RepairRequestContactsDto,
        account: Account
    ): CreatedRequestResponse

    suspend fun createCascoRequest(serviceName: String, account: Account): CreatedRequestResponse

    /**
     * fileUriList defaults to an empty list, so callers without attachments can leave it out.
     */
    suspend fun createServiceConnectionRequest(
        serviceName: String,
        account: Account,
        fileUriList: List<Uri> = listOf()
    ): CreatedRequestResponse
}
