/*
 * Contract for storing the preclient and opportunity ids, a flag that they were sent, and a reset.
 * Both id getters may return null.
 */
package ru.evdenia.mobileapp.features.analytics.preferences

interface IAnalyticsPreferences {

    fun updatePreclientInfo(
        preclientId: String,
        opportunityId: String
    )

    fun getPreclientId(): String?
    fun getOpportunityId(): String?

    fun isPreclientOpportunityIdSent(): Boolean
    fun setPreclientOpportunityIdAsSent()

    fun clear()
}
