/*
 * Flattens a ServiceAggregationRule into the id of its packed service plus the list of services
 * that the rule groups together.
 */
package ru.evdenia.mobileapp.features.cards.model.repository.impl

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.cards.model.dto.ServiceAggregationRule

class AggregationRuleEntry(rule: ServiceAggregationRule) {
    val packedServiceId: Long = rule.packedService.serviceId
    val services: List<Service> = rule.services
}
