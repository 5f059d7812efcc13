/*
 * Converts a CMS BannerResponse into a ServicePromotionalBanner. Text fields are copied as they
 * are, and startDate and endDate are parsed with the yyyy_MM_dd_T_HH_mm_ss pattern; a null date
 * stays null and is never parsed.
 */
@file:JvmName("ServicePromotionalBannerKt")

package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.mobileapp.features.cms.model.response.BannerResponse
import ru.evdenia.mobileapp.utils.DatePattern
import ru.evdenia.mobileapp.utils.toDate

internal fun BannerResponse.mapTo(): ServicePromotionalBanner {
    return ServicePromotionalBanner(
        title = title,
        dateStart = startDate?.toDate(DatePattern.yyyy_MM_dd_T_HH_mm_ss),
        dateEnd = endDate?.toDate(DatePattern.yyyy_MM_dd_T_HH_mm_ss),
        imageId = imageId,
        backgroundColor = backgroundColor,
        description = description
    )
}
