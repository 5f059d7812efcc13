/*
 * Maps CMS service responses to ServiceDto, singly or as a list.
 */
@file:JvmName("ServiceDtoKt")

package ru.evdenia.ecosystem.features.services_suite.model.dto

import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse

/**
 * typeScreen takes only the first entry and throws if that list is empty.
 */
internal fun ServiceResponse.mapTo() = ServiceDto(
    id = id,
    transitId = this.transitId,
    shouldConnectService = this.shouldConnectService,
    title = this.title,
    imageId = this.imageId,
    typeScreen = this.typeScreen.first().mapTo(),
    backgroundColor = this.backgroundColor,
    badge = this.badge?.mapTo(),
)

/**
 * Keeps the input order.
 */
internal fun List<ServiceResponse>.mapTo() = map { it.mapTo() }
