/*
 * Plain JVM tests of SearchPointFilter. map applies builder calls, builds the filter and returns
 * getRequestMap, the key-value request the locator sends. Each case compares the keys and joined
 * values produced by one set of choices.
 */
package ru.evdenia.mobileapp.locator

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter

/** The point search request the locator builds from the filter choices. */
class SearchPointFilterRulesTest {

    private fun map(build: SearchPointFilter.Builder.() -> Unit) = SearchPointFilter.Builder().apply(build).build().getRequestMap()

    @Test
    fun noChoiceSendsOnlyAnEmptyCardAndHiddenDisabledPoints() {
        // With no choice made, the request holds only two keys: card, left empty, and
        // showDisabledPoints set to "0". Every other key is left out.
        assertEquals(mapOf("card" to "", "showDisabledPoints" to "0"), map {})
    }

    @Test
    fun quickFiltersGoToTheirPointTypesAndPaymentKeys() {
        val request = map {
            setAzsGazStation(true); setCarWash(true); setTireService(true); setPprCarPay(true); setBarCodePay(true)
        }
        // The five quick filters split between two type keys: pointTypes gets 8 and 10, and
        // addedPointTypes gets 9 and 22. The two PPR Pay choices each set their own flag to "1".
        assertEquals("8;10", request["pointTypes"])
        assertEquals("9;22", request["addedPointTypes"])
        assertEquals("1", request["onlyWithAbilityRefuelAtTrkPPay"])
        assertEquals("1", request["onlyWithAbilityPPay"])
    }

    @Test
    fun extendedChoicesAreDeduplicatedAndJoined() {
        val request = map {
            setHasCoupon(true); setFuelFilterIds(listOf("5", "413", "5")); setBrandFilterIds(listOf("10", "11"))
            setCarWashServiceFilterIds(listOf("1", "2", "1")); setCarWashAbilityFilterIds(listOf("3"))
            setTireTypePassengerCar(true); setTireTypeSpecialEquipment(true); setTireServiceSeasonStorage(true)
            setIsWorkingNow(true); setMinGateHeightId(3); setWriteChangesOnCard(true); setShowDisabledPoints(true)
        }
        // Duplicates are dropped and the rest joined with ";". Fuel ids 5, 413, 5 must give
        // "413;5", and wash services 1, 2, 1 must give "1;2". Both match ids kept once each and
        // ordered as strings.
        assertEquals("413;5", request["services"])
        assertEquals("10;11", request["brands"])
        assertEquals("1;2", request["washServices"])
        assertEquals("3", request["washAbilities"])
        // Passenger car and special equipment give tyre types "1;3", and season storage gives
        // tireServices "1". isWorkingNow is sent as "true", while the other flags are sent as "1".
        assertEquals("1;3", request["tireTypes"])
        assertEquals("1", request["tireServices"])
        assertEquals("true", request["isWorkingNow"])
        assertEquals("3", request["minGateHeight"])
        assertEquals("1", request["onlyWithManageCardSrv"])
        assertEquals("1", request["showDisabledPoints"])
    }

    @Test
    fun theFilterCountCountsEachListOnceAndTheTyreTypesTogether() {
        val filter = SearchPointFilter.Builder().setFuelFilterIds(listOf("1", "2")).setTireTypeTruck(true)
            .setTireTypePassengerCar(true).setShowDisabledPoints(true).build()
        // Two fuel ids count as one filter, and truck plus passenger car count as one together.
        // With showDisabledPoints also set, the total must still be 2.
        assertEquals(2, filter.getFiltersCount())
    }
}
