/*
 * Document type constants, each carrying a display label read from string resources.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager

enum class CarDocumentType(val description: String) {
    /**
     * Labels are read once, when the enum class initialises.
     */
    STS(ResourceManager.getString(R.string.osago_sts)),
    PTS(ResourceManager.getString(R.string.osago_pts)),
    EPTS(ResourceManager.getString(R.string.osago_epts)),
    PSM(ResourceManager.getString(R.string.osago_psm))
}
