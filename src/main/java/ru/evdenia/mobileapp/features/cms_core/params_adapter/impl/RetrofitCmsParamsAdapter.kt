/*
 * Turns a CmsRequest into a path plus an insertion-ordered map of string query parameters for a
 * Retrofit call.
 */
package ru.evdenia.mobileapp.features.cms_core.params_adapter.impl

import ru.evdenia.mobileapp.features.cms_core.model.CmsRequest
import ru.evdenia.mobileapp.features.cms_core.model.CmsSort
import ru.evdenia.mobileapp.features.cms_core.params_adapter.ICmsParamsAdapter

class RetrofitCmsParamsAdapter : ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams> {
    override fun adapt(cmsRequest: CmsRequest): RequestParams {
        val queryMap = LinkedHashMap<String, String>()
        // Full field names are joined with commas under one fields[] key; for example, names a and
        // b give fields[]=a,b.
        queryMap["fields[]"] = cmsRequest.fields.joinToString(",") { it.getFullName() }
        cmsRequest.filters.forEach { filter ->
            val filterKey = "filter${filter.field.getFullName("][", "[", "]")}[${filter.name}]"
            queryMap[filterKey] = filter.values.joinToString(",")
        }
        cmsRequest.sorting.forEachIndexed { i, sort ->
            val fieldFullName = sort.field.getFullName()
            val sortKey = "sort[${i}]"
            // Only Asc sorts stay unprefixed, and any other CmsSort gets a leading minus. The
            // index keeps the priority order as sort[0], sort[1] and so on.
            val value = when (sort) {
                is CmsSort.Asc -> "$fieldFullName"
                else -> "-$fieldFullName"
            }
            queryMap[sortKey] = value
        }
        return RequestParams(
            path = cmsRequest.path,
            queryMap = queryMap,
        )
    }

    data class RequestParams(
        val path: String,
        val queryMap: Map<String, String>,
    )
}
