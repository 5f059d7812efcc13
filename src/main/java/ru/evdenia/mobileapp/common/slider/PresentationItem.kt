/*
 * Holds optional integer title, description and icon values for a slider item, each null unless
 * passed to the constructor.
 */
package ru.evdenia.mobileapp.common.slider

class PresentationItem {
    var title: Int? = null
    var description: Int? = null
    var icon: Int? = null

    constructor(title: Int? = null, description: Int? = null, icon: Int? = null) {
        this.title = title
        this.description = description
        this.icon = icon
    }

    constructor() : this(null, null, null)
}
