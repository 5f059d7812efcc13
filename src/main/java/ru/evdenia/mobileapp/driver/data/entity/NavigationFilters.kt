/*
 * Bundles route-planning options: fuel volumes, consumption, a price cap, routing toggles, chosen
 * fuels and the map points to route through.
 */
package ru.evdenia.mobileapp.driver.data.entity

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

/**
 * maxPrice defaults to -1.0 and is the only parameter with a default; volumes and consumption stay
 * strings, so callers must parse them.
 */
class NavigationFilters(var startFuelVolume: String,
                        var fuelTankVolume: String,
                        var maxPrice: Double = -1.0,
                        var writeChangesToCard: Boolean,
                        var checkBoxRoad: Boolean,
                        var checkBoxRouteRight: Boolean,
                        var considerTraffic: Boolean,
                        var avoidTolls: Boolean,
                        var consumption: String,
                        var selectedFuel: List<Service>,
                        var pointsList: Array<com.yandex.mapkit.geometry.Point>,
                        var refuelAtTRKAvailable: Boolean,
                        var availablePPay: Boolean)
