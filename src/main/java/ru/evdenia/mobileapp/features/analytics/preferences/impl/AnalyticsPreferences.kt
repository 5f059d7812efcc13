/*
 * Keeps the analytics preferences in one SharedPreferences instance under three fixed keys.
 * updatePreclientInfo writes both ids and the getters read them back. The sent flag is tracked on
 * its own until clear wipes everything.
 */
package ru.evdenia.mobileapp.features.analytics.preferences.impl

import android.content.SharedPreferences

import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class AnalyticsPreferences(private val sharedPreferences: SharedPreferences) : IAnalyticsPreferences {

    override fun updatePreclientInfo(
        preclientId: String,
        opportunityId: String
    ) {
        // Each id is written in its own edit. apply updates the in-memory values at once and saves
        // to disk in the background, so a read made right after already sees the new values.
        sharedPreferences.edit().putString(SP_PRECLIENT_ID, preclientId).apply()
        sharedPreferences.edit().putString(SP_OPPORTUNITY_ID, opportunityId).apply()
    }

    override fun getPreclientId() = sharedPreferences.getString(SP_PRECLIENT_ID, null)

    override fun getOpportunityId() = sharedPreferences.getString(SP_OPPORTUNITY_ID, null)

    /**
     * Defaults to false, so a fresh install or a cleared store reads as not sent.
     */
    override fun isPreclientOpportunityIdSent() =
        sharedPreferences.getBoolean(SP_PRECLIENT_OPPORTUNITY_ID_SENT, false)

    override fun setPreclientOpportunityIdAsSent() {
        sharedPreferences.edit().putBoolean(SP_PRECLIENT_OPPORTUNITY_ID_SENT, true).apply()
    }

    override fun clear() {
        // Editor.clear removes every key in this SharedPreferences, not only the three below.
        // commit writes synchronously before it returns.
        sharedPreferences.edit().clear().commit()
    }

    companion object {

        private const val SP_PRECLIENT_ID = "SP_PRECLIENT_ID"
        private const val SP_OPPORTUNITY_ID = "SP_OPPORTUNITY_ID"
        private const val SP_PRECLIENT_OPPORTUNITY_ID_SENT = "SP_PRECLIENT_OPPORTUNITY_ID_SENT"
    }
}
