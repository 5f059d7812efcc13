/*
 * Gson model that pairs one aggregating Service, read into packedService, with the aggregated
 * Service list, read into services.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

data class ServiceAggregationRule(
    @SerializedName("aggregatingService") val packedService: Service,
    @SerializedName("aggregatedServices") val services: List<Service>
)
