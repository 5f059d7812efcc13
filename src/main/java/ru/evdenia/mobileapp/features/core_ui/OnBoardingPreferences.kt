/*
 * Keeps onboarding flags in SharedPreferences: each OnBoardingType reads its own key and falls
 * back to its predicate until disableOnBoardingType stores false.
 */
package ru.evdenia.mobileapp.features.core_ui

import android.content.SharedPreferences

class OnBoardingPreferences(
    private val sharedPreferences: SharedPreferences
) : IOnBoardingPreferences {

    override fun needShowOnBoardingType(onBoardingType: OnBoardingType): Boolean {
        // The predicate runs on every read while the key is absent; once a value is stored, that
        // value wins.
        return sharedPreferences.getBoolean(onBoardingType.key, onBoardingType.predicate())
    }

    override fun disableOnBoardingType(onBoardingType: OnBoardingType) {
        sharedPreferences.edit()
            .putBoolean(onBoardingType.key, false)
            .apply()
    }

    override fun setNeedShowTariffsOnboarding(needShow: Boolean) {
        // commit writes synchronously, while disableOnBoardingType uses apply, which writes in the
        // background.
        sharedPreferences.edit()
            .putBoolean(NEED_SHOW_TARIFFS_ONBOARDING, needShow)
            .commit()
    }

    override fun needShowTariffsOnboarding(): Boolean {
        // Absent key means true, so the tariffs onboarding shows until set false.
        return sharedPreferences.getBoolean(NEED_SHOW_TARIFFS_ONBOARDING, true)
    }

    companion object {
        private const val NEED_SHOW_TARIFFS_ONBOARDING = "NEED_SHOW_TARIFFS_ONBOARDING"
    }
}
