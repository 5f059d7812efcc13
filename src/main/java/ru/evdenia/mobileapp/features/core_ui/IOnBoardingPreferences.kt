/*
 * Contract for reading and clearing per-type onboarding flags, plus a separate tariffs onboarding
 * flag.
 */
package ru.evdenia.mobileapp.features.core_ui

interface IOnBoardingPreferences {
    fun needShowOnBoardingType(onBoardingType: OnBoardingType): Boolean
    fun disableOnBoardingType(onBoardingType: OnBoardingType)
    fun setNeedShowTariffsOnboarding(needShow: Boolean)
    fun needShowTariffsOnboarding(): Boolean
}
