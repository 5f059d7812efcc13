/*
 * Converts CMS detail-service responses into DetailServiceDto and picks one connection step by
 * role and connection state. mapTo copies the scalar fields and delegates nested parts to their
 * own mapTo extensions.
 */
@file:JvmName("DetailServiceDtoKt")

package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.mobileapp.features.cms.model.response.DetailServiceCmsResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles

/**
 * A null advantages list becomes an empty list, while a null stepsConnection stays null.
 */
internal fun DetailServiceCmsResponse.mapTo() = DetailServiceDto(
    id = this.id,
    shouldConnectService = shouldConnectService,
    title = title,
    description = description,
    advantagesTitle = advantagesTitle,
    advantages = this.advantages?.map { it.text } ?: emptyList(),
    imageId = imageId,
    backgroundColor = backgroundColor,
    badge = badge?.mapTo(),
    banner = banner?.mapTo(),
    stepsConnection = stepsConnection?.map { it.mapTo() },
)

/**
 * Returns the first step whose role and connection flag both match, or null when none does or the
 * list is empty.
 */
internal fun List<StepConnectionDto>.findSteps(
    serviceRoles: ServiceRoles,
    isConnected: Boolean
): StepConnectionDto? {
    return this.find { it.serviceRoles == serviceRoles && it.isServiceConnected == isConnected }
}
