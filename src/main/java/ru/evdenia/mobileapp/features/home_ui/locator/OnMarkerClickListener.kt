/*
 * Callback that receives the Point behind a tapped map placemark.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import ru.evdenia.mobileapp.driver.data.entity.Point

interface OnMarkerClickListener {
    fun onMarkerClick(point: Point)
}
