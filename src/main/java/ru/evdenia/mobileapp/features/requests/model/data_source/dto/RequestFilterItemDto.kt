/*
 * Sealed wrapper letting author, status and type entries share one list, so a when over it can be
 * exhaustive.
 */
package ru.evdenia.mobileapp.features.requests.model.data_source.dto

sealed class RequestFilterItemDto {

    class RequestAuthorItem(
        val requestAuthor: RequestOwner
    ) : RequestFilterItemDto()

    class RequestStatusItem(
        val requestStatus: RequestState
    ) : RequestFilterItemDto()

    class RequestTypeItem(
        val requestType: RequestType
    ): RequestFilterItemDto()
}
