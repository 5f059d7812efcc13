/*
 * Converts a CMS TypeScreenResponse into a TypeScreenDto by copying its service URL, and its
 * target screen into targetServiceScreen.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.mobileapp.features.cms.model.response.TypeScreenResponse

fun TypeScreenResponse.mapTo() =
    TypeScreenDto(
        urlService = this.urlService,
        targetServiceScreen = this.targetScreen
    )
