/*
 * Caches CMS service responses in SharedPreferences as Gson JSON, one entry per service. Each key
 * is a fixed prefix, then the service id, then the role's text. The list save writes summary
 * entries and the single save writes a detail entry under the same key shape, so a list item and a
 * detail with the same id and role share one key, and the later write wins. The list read scans
 * every stored key, while the detail read looks up one exact key.
 */
package ru.evdenia.mobileapp.features.cms.data_source.local

import android.content.SharedPreferences
import com.google.gson.Gson
import ru.evdenia.mobileapp.features.cms.model.response.DetailServiceCmsResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceResponse
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles

class CmsPreferences(
    private val sharedPreferences: SharedPreferences,
) : ICmsPreferences {

    private val gson = Gson()

    override fun saveCmsResponsesToSharedPreferences(
        cmsResponses: List<ServiceResponse>,
        serviceRoles: ServiceRoles,
    ) {
        // Each item gets its own editor and apply call, so entries are written one at a time. An
        // empty list writes nothing, and no earlier entries are removed.
        cmsResponses.forEach {
            sharedPreferences.edit()
                .putString("$CMS_RESPONSE_DATA${it.id}$serviceRoles", gson.toJson(it))
                .apply()
        }
    }

    override fun saveCmsResponseToSharedPreferences(
        cmsResponse: DetailServiceCmsResponse,
        serviceRoles: ServiceRoles,
    ) {
        sharedPreferences.edit()
            .putString("$CMS_RESPONSE_DATA${cmsResponse.id}$serviceRoles", gson.toJson(cmsResponse))
            .apply()
    }

    override fun getCmsResponsesFromSharedPreferences(serviceRoles: ServiceRoles): List<ServiceResponse> {
        // Keys are matched by substring, so any key containing both the prefix and the role text
        // is read back. Values that parse to null are dropped, and the result is sorted by
        // sortOrder.
        return sharedPreferences.all.keys
            .filter { it.contains(CMS_RESPONSE_DATA) && it.contains(serviceRoles.toString()) }
            .map { gson.fromJson(sharedPreferences.getString(it, null), ServiceResponse::class.java) }
            .filterNotNull()
            .sortedBy { it.sortOrder }
    }

    /**
     * For id 42 and a role whose text is R, the key read is CMS_RESPONSE_DATA42R. A missing key
     * gives a null string, and Gson's fromJson returns null for it, so the method returns null.
     */
    override fun getCmsResponseFromSharedPreferences(
        serviceCmsId: String,
        serviceRoles: ServiceRoles,
    ): DetailServiceCmsResponse? {
        return gson.fromJson(
            sharedPreferences.getString(
                "$CMS_RESPONSE_DATA$serviceCmsId$serviceRoles",
                null
            ),
            DetailServiceCmsResponse::class.java
        )
    }

    companion object {
        /**
         * This prefix starts every key the class writes. The list read finds its entries by
         * searching for this text.
         */
        private const val CMS_RESPONSE_DATA = "CMS_RESPONSE_DATA"
    }

}
