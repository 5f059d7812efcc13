package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * Данный код приходит, когда аккаунт не имеет привязанных карт
 */
class AccountHasNoAttachedCardsApiError : ApiError(
    "У аккаунта нет привязанных карт. Обратитесь к своему руководителю."
)
