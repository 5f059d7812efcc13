// Stand-in for the map SDK's com.yandex.runtime (not served by any registry): called members only.
package com.yandex.runtime

interface Error
