/*
 * Lists the fines screens that the UI component can inject into, each through its own overload.
 */
package ru.evdenia.ecosystem.features.fines_ui.di

import ru.evdenia.ecosystem.features.fines_ui.fragments.FineImagesSliderFragment
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesDetailsFragment
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesFilterFragment
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesFlowFragment
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesHistoryFragment

/**
 * Dagger picks the injection target by the argument type, so each new fragment needs its own
 * inject overload here.
 */
interface FinesUiComponentApi {
    fun inject(finesFlowFragment: FinesFlowFragment)
    fun inject(finesDetailsFragment: FinesDetailsFragment)
    fun inject(fineImagesSliderFragment: FineImagesSliderFragment)
    fun inject(finesHistoryFragment: FinesHistoryFragment)
    fun inject(finesFilterFragment: FinesFilterFragment)
}
