// Stand-in for the map SDK's directions factory (not served by any registry): called members only.
package com.yandex.mapkit.directions

import android.content.Context

object DirectionsFactory {
    var initialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }
}
