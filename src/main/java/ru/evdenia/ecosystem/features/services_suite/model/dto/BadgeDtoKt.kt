/*
 * Maps a CMS badge response to a BadgeDto; the arguments are positional, so their order must
 * follow the constructor.
 */
@file:JvmName("BadgeDtoKt")

package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.mobileapp.features.cms.model.response.BadgeServiceCmsResponse

internal fun BadgeServiceCmsResponse.mapTo() = BadgeDto(
    text, backgroundColor, textColor, iconId
)
