// Stand-in for the map SDK's com.yandex.runtime.ui_view.ViewProvider (not served by any registry): called members only.
package com.yandex.runtime.ui_view

import android.view.View

/** A marker drawn from an android View. */
class ViewProvider(val view: View)
