/*
 * Splits a card's services into those with a matching limit and those without, either by service
 * id or by name, and maps a fuel group id to a display color. Both split functions return (bound,
 * unbound) lists in input order, and null services give two empty lists.
 */
package ru.evdenia.mobileapp.manager

import androidx.annotation.ColorInt
import kotlin.Pair
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.driver.other.network.jsonData.limit.Limit
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

object ServiceUtils {
    // Привязанные, непривязанные
    fun getServicesOnCard(services: List<Service>?, limits: List<Limit>?): Pair<List<Service>, List<Service>> {
        val boundServices: MutableList<Service> = mutableListOf()
        val unboundServices: MutableList<Service> = mutableListOf()

        // Each service lands in exactly one list: add returns true, so the elvis branch runs only
        // when no limit has the same serviceId. Null limits put every service into unbound.
        services?.forEach { service ->
            limits?.firstOrNull { limit -> limit.service.serviceId == service.serviceId }
                ?.let { limit -> boundServices.add(service) }
                ?: unboundServices.add(service)
        }
        return Pair(boundServices, unboundServices)
    }

    fun getServicesOnCardByName(services: List<Service>?, limits: List<Limit>?): Pair<List<Service>, List<Service>> {
        val boundServices: MutableList<Service> = mutableListOf()
        val unboundServices: MutableList<Service> = mutableListOf()

        // Matching is a case-insensitive substring test, so a service named "AI-95 Premium" is
        // bound by a limit whose service name is "ai-95".
        services?.forEach { service ->
            limits?.firstOrNull { limit -> service.name.contains(limit.service.name, ignoreCase = true) }
                ?.let { boundServices.add(service) }
                ?: unboundServices.add(service)
        }
        return Pair(boundServices, unboundServices)
    }

    @ColorInt
    fun getColorByGroup(group: Long?): Int =
        when (group) {
            // Group ids come from ServiceGroup; ANY, VISA, null and any unknown id all fall
            // through to the default color.
            ServiceGroup.A80.id -> ResourceManager.getColor(R.color.driver_services_a80_01)
            ServiceGroup.AI92.id -> ResourceManager.getColor(R.color.system_orange_dark)
            ServiceGroup.AI95.id -> ResourceManager.getColor(R.color.system_yellow_dark)
            ServiceGroup.AI98.id -> ResourceManager.getColor(R.color.driver_services_ai98_01)
            ServiceGroup.DT.id -> ResourceManager.getColor(R.color.label_primary_light)
            ServiceGroup.GAS.id -> ResourceManager.getColor(R.color.driver_services_gas_01)
            else -> ResourceManager.getColor(R.color.driver_services_default)
        }
}
