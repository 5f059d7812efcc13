// Stand-in for the map SDK's com.yandex.mapkit.traffic (not served by any registry): called members only.
package com.yandex.mapkit.traffic

class TrafficLayer {
    var isTrafficVisible: Boolean = false
}
